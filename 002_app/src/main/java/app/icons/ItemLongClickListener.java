/*
 * A long-click listener bound to one holder that forwards the event to the adapter's callback and
 * returns its answer.
 */
package app.icons;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ItemAdapter adapter;
    public final ItemAdapter.ItemViewHolder holder;

    @Override
    public final boolean onLongClick(View v) {
        // With no listener it returns false, so the long press is left unconsumed.
        return this.adapter.listener != null && this.adapter.listener.onItemLongClick(v, holder, holder.getAdapterPosition());
    }

    public ItemLongClickListener(ItemAdapter adapter, ItemAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
