/*
 * Lets callers supply item click and long-click handling as lambdas instead of overriding
 * ItemListener methods. Each doOn call replaces the earlier lambda, and an unset lambda makes its
 * event a no-op.
 */
package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractItemListener : ItemListener {
    private var onItemClickBlock: ((View?, RecyclerView.ViewHolder?, Int) -> Unit)? = null
    private var onItemLongClickBlock: ((View?, RecyclerView.ViewHolder?, Int) -> Boolean)? = null

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        onItemClickBlock?.invoke(view, holder, position)
    }

    override fun onItemLongClick(
        view: View?,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ): Boolean {
        // With no long-click lambda set, false reports the long click as not consumed.
        return onItemLongClickBlock?.invoke(view, holder, position) ?: false
    }

    fun doOnItemClick(block: (View?, RecyclerView.ViewHolder?, Int) -> Unit) {
        onItemClickBlock = block
    }

    fun doOnItemLongClick(block: (View?, RecyclerView.ViewHolder?, Int) -> Boolean) {
        onItemLongClickBlock = block
    }
}
