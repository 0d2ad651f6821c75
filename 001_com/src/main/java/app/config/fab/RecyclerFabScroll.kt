package app.config.fab

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.pelmevex.basewheel.warp.WarpFabAndRecyclerViewScrollListener

object RecyclerFabScroll {
    /**
     * Hides the button while the list scrolls down and shows it again when it scrolls up.
     */
    fun attach(
        recyclerView: RecyclerView,
        floatingActionButton: FloatingActionButton,
        block: WarpFabAndRecyclerViewScrollListener.() -> Unit
    ) {
        // apply runs block before the listener is added, so its settings hold from the first
        // scroll. Each call adds one more listener.
        recyclerView.addOnScrollListener(WarpFabAndRecyclerViewScrollListener(floatingActionButton).apply(block))
    }
}
