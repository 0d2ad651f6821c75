/*
 * A click listener bound to one holder that passes the view, the holder and its current adapter
 * position to the adapter's ItemEventCallback, and does nothing when no callback is set.
 */
package app.icons;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final ItemAdapter.ItemViewHolder holder;

    @Override
    public final void onClick(View v) {
        final ItemEventCallback cb = this.adapter.listener;
        // The position can be RecyclerView.NO_POSITION (-1) while a removed row still awaits
        // layout, so a receiver that indexes dataList has to check it.
        if (cb != null) {
            // The position comes from holder.getAdapterPosition() at the moment of the click.
            cb.onItemClick(v, holder, holder.getAdapterPosition());
        }
    }

    public ItemClickListener(ItemAdapter adapter, ItemAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
