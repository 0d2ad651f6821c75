package com.ml.custom.pylibrary.py

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pinyin.model.PinyinIndexAdapter

/**
 * Draws a group header above each item whose index id differs from the item before it, and keeps
 * the header of the topmost visible group stuck to the top until the next group's header pushes
 * it up. Assumes a vertical list laid out in adapter order.
 */
class StickyHeaderDecoration(private val adapter: PinyinIndexAdapter<*>) : RecyclerView.ItemDecoration() {

    /**
     * One header per index id, bound once: every item of a group shares the same header.
     */
    private val headers = HashMap<Long, RecyclerView.ViewHolder>()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Only the first item of a group gets room above it for its header; an item with
        // NO_POSITION gets none.
        val top = if (position != RecyclerView.NO_POSITION && isGroupStart(position)) header(parent, position).height else 0
        outRect.set(0, top, 0, 0)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var previousId: Long? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val id = adapter.getIndexId(position)
            // Children are taken in layout order, so only each group's first visible child draws a
            // header.
            if (id == previousId) continue
            val header = header(parent, position)
            // Groups after the first draw their header in the gap that getItemOffsets left above
            // their first item.
            var top = child.top - header.height
            if (previousId == null) {
                // The first visible group: stick at the top, but stay above the next group's header.
                top = maxOf(top, parent.paddingTop)
                // For example, with a 40px header and the next group's first item at 100, that
                // group's header spans 60–100, so the stuck header's top is at most 20.
                nextGroupTop(parent, i, id)?.let { top = minOf(top, it - 2 * header.height) }
            }
            previousId = id
            // save and restore undo the translate before the next header is drawn.
            c.save()
            c.translate(0f, top.toFloat())
            header.draw(c)
            c.restore()
        }
    }

    private fun isGroupStart(position: Int) =
        position == 0 || adapter.getIndexId(position) != adapter.getIndexId(position - 1)

    /**
     * Top of the first child after index i that belongs to another group, or null when all the
     * children after it are in the same group.
     */
    private fun nextGroupTop(parent: RecyclerView, i: Int, id: Long): Int? {
        for (j in i + 1 until parent.childCount) {
            val child = parent.getChildAt(j)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && adapter.getIndexId(position) != id) return child.top
        }
        return null
    }

    private fun header(parent: RecyclerView, position: Int): View {
        val view = headers.getOrPut(adapter.getIndexId(position)) {
            adapter.createIndexViewHolder(parent).also { adapter.bindIndexViewHolder(it, position) }
        }.itemView
        // Measured against the list's width, again whenever that width changes.
        if (!view.isLaidOut || view.width != parent.width) {
            // An UNSPECIFIED height lets the header take the height it needs.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            // Laid out at the origin; onDrawOver moves it into place with translate.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        return view
    }
}
