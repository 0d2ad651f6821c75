/*
 * Hides the floating action button after enough downward scrolling and shows it again after enough
 * upward scrolling. onScrolled keeps a running sum of dy, counted only in the direction that would
 * flip the visible flag, and resets it on each flip. hideAction and showAction can be replaced to
 * change how the button is toggled.
 */
package com.pelmevex.basewheel.warp

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

class WarpFabAndRecyclerViewScrollListener(
        private val floatingActionButton: FloatingActionButton
) : RecyclerView.OnScrollListener() {
    private var scrollDistance = 0
    private var threshold = 10
    var showAction: (FloatingActionButton) -> Unit = ShowFabAction::showFab
    var hideAction: (FloatingActionButton) -> Unit = HideFabAction::hideFab
    var visible = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        when {
            scrollDistance > threshold && visible -> {
                visible = false
                hideAction.invoke(floatingActionButton)
                scrollDistance = 0
            }
            scrollDistance < -20 && !visible -> {
                visible = true
                showAction.invoke(floatingActionButton)
                scrollDistance = 0
            }
        }
        // The thresholds are checked before this addition, so with dy of 4 per call the sum is 12
        // after the third call and the hide happens on the fourth.
        if ((visible && dy > 0) || (!visible && dy < 0)) scrollDistance += dy
    }

    private object ShowFabAction {
        fun showFab(fab: FloatingActionButton) {
            fab.visibility = View.GONE
            fab.show()
        }
    }

    private object HideFabAction {
        fun hideFab(fab: FloatingActionButton) {
            fab.visibility = View.VISIBLE
            fab.hide()
        }
    }
}
