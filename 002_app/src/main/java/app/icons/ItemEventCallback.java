/*
 * Receives row clicks and long clicks; the long-click result says whether the press was consumed.
 */
package app.icons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemEventCallback {
    void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position);

    boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position);
}
