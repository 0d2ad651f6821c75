/*
 * Backs a list of IconComponentName rows held in BaseRVAdapter's items. Each row shows the entry's
 * short string. Tapping the text opens an input dialog that rewrites that same object in place.
 * The delete icon removes the entry from items.
 */
package com.ml.custom.icon.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.ml.custom.icon.databinding.ItemIconAdapterBinding
import com.ml.custom.icon.db.IconComponentName
import com.pelmevex.basewheel.adapter.BaseRVAdapter
import com.pelmevex.basewheel.dialog.InputDialogBuilder

class IconAdapter(val context: FragmentActivity) :
    BaseRVAdapter<IconComponentName, ItemIconAdapterBinding>() {

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemIconAdapterBinding {
        return ItemIconAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(holder: ItemIconAdapterBinding, data: IconComponentName, position: Int) {
        holder.tvText.text = data.toShortString()
        // A fresh listener is made at each bind and holds the bound object, so an edit changes the
        // entry shown in that row.
        holder.tvText.setOnClickListener(EditClickListener(data))
        holder.ivDelete.setOnClickListener {
            // The bind-time position goes stale once a row above is removed, so the entry's
            // current index is removed and animated (none once it is gone).
            val index = items.indexOfFirst { it === data }
            if (index >= 0) {
                items.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    /**
     * Marked inner so it can reach the activity for the dialog and call notifyDataSetChanged on
     * the adapter.
     */
    private inner class EditClickListener(private val name: IconComponentName) : View.OnClickListener {
        override fun onClick(v: View) {
            val input = InputDialogBuilder(context)
            input.setTitle("适配信息")
            input.setMessage("适配信息的增删改\n数据格式为{包名/启动类名}")
            input.setInputViewListener { textLayout, editText ->
                textLayout.isCounterEnabled = false
                editText.maxLines = 3
                // Prefills the field with the current value in the same short-string form that
                // parseShortString reads back.
                editText.setText(name.toShortString())
            }
            input.setPositiveListener { dialog: DialogInterface, which: Int ->
                val text = input.editText?.text
                // The parsed text overwrites the existing object rather than adding a new one.
                name.parseShortString(text.toString())
                dialog.dismiss()
                // A full refresh is used because the edited entry's position is not tracked.
                notifyDataSetChanged()
            }
            input.show()
        }
    }
}
