/*
 * Receives click and long-click events for RecyclerView items; the long-click Boolean reports
 * whether the event was consumed.
 */
package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface ItemListener {
    fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int)

    fun onItemLongClick(
        view: View?,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ): Boolean
}
