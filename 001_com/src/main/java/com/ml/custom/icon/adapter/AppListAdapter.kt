/*
 * A RecyclerView adapter for AppInfo rows that also serves as a PinyinIndexAdapter, giving section
 * headers grouped by each item's firstChar. ASCII letters form their own groups, and every other
 * character falls into '#'. selectedPosition marks at most one row as checked, and letters chosen
 * from the index are forwarded to charListener.
 */
package com.ml.custom.icon.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pinyin.model.PinyinIndexAdapter
import com.ml.custom.icon.R
import com.ml.custom.icon.databinding.ItemAppListBinding
import com.ml.custom.icon.db.AppInfo
import com.pelmevex.basewheel.adapter.BaseRVAdapter

class AppListAdapter(dataList: MutableList<AppInfo>) :
    BaseRVAdapter<AppInfo, ItemAppListBinding>(dataList), PinyinIndexAdapter<RecyclerView.ViewHolder> {
    /**
     * This defaults to a no-op, so onLetterSelected does nothing until a listener is assigned.
     */
    var charListener: (Char) -> Unit = {}

    override fun onLetterSelected(c: Char) {
        charListener(c)
    }

    /**
     * A value of -1 matches no position, so no row is checked.
     */
    var selectedPosition = -1

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemAppListBinding {
        return ItemAppListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

    }

    override fun bind(holder: ItemAppListBinding, data: AppInfo, position: Int) {
        holder.icon.setImageDrawable(data.appIcon)
        holder.appName.text = data.appName
        holder.root.isChecked = (selectedPosition == position)
    }


    /**
     * The group id is the character code of the letter or '#'. For example, 'A' gives 65, 'a'
     * gives 97 and a non-letter gives 35. Upper and lower case therefore form separate groups.
     */
    override fun getIndexId(i: Int): Long {
        val c = items[i].firstChar
        return (if (Regex("[a-zA-Z]+").matches("$c")) c else '#').code.toLong()
    }

    /**
     * The header view inflates item_export and gets its text in bindIndexViewHolder.
     */
    override fun createIndexViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_export, parent, false)
    ) {}


    /**
     * Uses the same letter-or-'#' rule as getIndexId so the header text matches its group.
     */
    override fun bindIndexViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val firstChar = items[position].firstChar
        val tip = (if (Regex("[a-zA-Z]+").matches("$firstChar")) firstChar else '#').toString()
        holder.itemView.findViewById<TextView>(R.id.tv_header).text = tip
    }
}
