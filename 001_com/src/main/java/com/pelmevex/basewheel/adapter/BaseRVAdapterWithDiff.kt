/*
 * Creates holders and forwards clicks the same way as the list-backed adapter, but takes its items
 * from ListAdapter. ListAdapter diffs each submitted list against the previous one with the given
 * ItemCallback and dispatches only the changes. The bind hooks receive the whole ViewHolder, and a
 * bind block can be supplied from outside instead of subclassing.
 */
package com.pelmevex.basewheel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import app.listener.AbstractItemListener
import app.listener.ItemListener

/**
 * 提速 Adapter 的，支持DiffUtil 进行更新。
 */
abstract class BaseRVAdapterWithDiff<T, R : ViewBinding>(callback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, ViewHolder<R>>(callback) {

    private var itemListener: ItemListener? = null;

    abstract fun createBinding(parent: ViewGroup, viewType: Int): R;

    private var bindBlock: ((ViewHolder<R>, T, Int) -> Unit)? = null;

    open fun bind(holder: ViewHolder<R>, item: T, position: Int) {
        bindBlock?.invoke((holder), item, position);
    }

    /**
     * Replaces any earlier block. bind invokes it unless a subclass overrides bind without calling
     * super.
     */
    fun setBindBlock(block: (ViewHolder<R>, T, Int) -> Unit) {
        this.bindBlock = block;
    }

    override fun onBindViewHolder(holder: ViewHolder<R>, position: Int) {
        // getItem reads the most recently submitted list. Changes go through submitList so the
        // differ can compare the old and new lists.
        bind(holder, getItem(position), position);
        onBindItem(holder, getItem(position), position);
    }

    open fun onBindItem(holder: ViewHolder<R>, item: T, position: Int) {

    };


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<R> {
        val viewHolder = ViewHolder(createBinding(parent, viewType))
        viewHolder.itemView.setOnClickListener {
            // The position is resolved at click time and may be RecyclerView.NO_POSITION while the
            // holder is being removed.
            itemListener?.onItemClick(
                it,
                viewHolder,
                viewHolder.absoluteAdapterPosition
            );
        }
        viewHolder.itemView.setOnLongClickListener {
            itemListener?.onItemLongClick(it, viewHolder, viewHolder.absoluteAdapterPosition)
                ?: false;
        }
        return viewHolder
    }

    fun config(block: AbstractItemListener.() -> Unit): BaseRVAdapterWithDiff<T, R> {
        // Every call creates a new DiffConfig and replaces the previous listener.
        val config = DiffConfig();
        block.invoke(config)
        itemListener = config;
        return this;
    }

    class DiffConfig : AbstractItemListener()


}
