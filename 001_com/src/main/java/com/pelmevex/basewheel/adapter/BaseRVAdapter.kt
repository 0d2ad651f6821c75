/*
 * Base RecyclerView adapter that creates each holder from a view binding built by createBinding
 * and binds each position from the items list. Click and long-click handlers are attached once per
 * created holder and forwarded to the listener installed through config. Binding calls bind first,
 * then onBindItem.
 */
package com.pelmevex.basewheel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.listener.AbstractItemListener
import app.listener.ItemListener

/**
 * items is read directly on every bind, so replacing or mutating it needs a matching notify
 * call before RecyclerView sees the change.
 */
abstract class BaseRVAdapter<T, R : ViewBinding>(var items: MutableList<T> = ArrayList<T>()) :
    RecyclerView.Adapter<ViewHolder<R>>() {

    /**
     * Stays null until config is called, so clicks and long clicks before then do nothing.
     */
    private var itemListener: ItemListener? = null;

    abstract fun createBinding(parent: ViewGroup, viewType: Int): R;

    private var bindBlock: ((R, T, Int) -> Unit)? = null;

    open fun bind(holder: R, item: T, position: Int) {
        this.bindBlock?.invoke(holder, item, position);
    };

    override fun getItemCount(): Int {
        return items.size;
    }

    override fun onBindViewHolder(holder: ViewHolder<R>, position: Int) {
        // Both hooks get the same item and position, and bind runs first, so onBindItem can adjust
        // whatever bind set.
        bind(holder.viewBinding, items.get(position), position);
        onBindItem(holder.viewBinding, items.get(position), position);
    }

    open fun onBindItem(holder: R, item: T, position: Int) {

    };


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<R> {
        val viewHolder = ViewHolder(createBinding(parent, viewType))

        viewHolder.itemView.setOnClickListener {
            // The position is read when the click happens, not when the holder was bound, so it
            // follows later moves. It can be RecyclerView.NO_POSITION while the holder is being
            // removed.
            itemListener?.onItemClick(it, viewHolder, viewHolder.absoluteAdapterPosition);
        }

        viewHolder.itemView.setOnLongClickListener {
            // With no listener set, this returns false, so the long press is not consumed.
            itemListener?.onItemLongClick(it, viewHolder, viewHolder.absoluteAdapterPosition)
                ?: false;
        }
        return viewHolder
    }

    fun config(block: AbstractItemListener.() -> Unit): BaseRVAdapter<T, R> {
        // Each call builds a fresh Config and replaces any earlier listener. Returning this allows
        // chaining.
        val config = Config();
        block.invoke(config)
        itemListener = config;
        return this;
    }

    class Config : AbstractItemListener()


}
