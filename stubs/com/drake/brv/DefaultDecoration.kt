// Stand-in for BRV (com.drake.brv), not served: own code written from this project's call sites; only the members the project calls.
// Divider decoration made by RecyclerView.divider { } and dividerSpace(..): it leaves empty space of the
// divider's size between items (nothing is drawn). With no orientation it spaces both ways: between
// rows/columns along the scroll direction and, in a grid, between the spans of a row.
package com.drake.brv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration internal constructor() : RecyclerView.ItemDecoration() {

    /** null = both directions. */
    internal var orientation: DividerOrientation? = null

    private var size = 0

    /** Divider size in px. */
    fun setDivider(width: Int) {
        size = width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 0)
        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount
        if (size <= 0 || position == RecyclerView.NO_POSITION || count == 0) return

        var vertical = true
        var spanCount = 1
        var spanIndex = 0
        var spanSize = 1
        var group = position
        var lastGroup = count - 1
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                vertical = lm.orientation == RecyclerView.VERTICAL
                spanCount = lm.spanCount
                val lookup = lm.spanSizeLookup
                spanIndex = lookup.getSpanIndex(position, spanCount)
                spanSize = lookup.getSpanSize(position).coerceIn(1, spanCount)
                group = lookup.getSpanGroupIndex(position, spanCount)
                lastGroup = lookup.getSpanGroupIndex(count - 1, spanCount)
            }
            is LinearLayoutManager -> vertical = lm.orientation == RecyclerView.VERTICAL
        }

        // Lines across the scroll direction separate rows (vertical lists) or columns (horizontal lists).
        val betweenGroups = orientation == null ||
            orientation == (if (vertical) DividerOrientation.HORIZONTAL else DividerOrientation.VERTICAL)
        val betweenSpans = orientation == null ||
            orientation == (if (vertical) DividerOrientation.VERTICAL else DividerOrientation.HORIZONTAL)

        val mainEnd = if (betweenGroups && group < lastGroup) size else 0
        var crossStart = 0
        var crossEnd = 0
        if (betweenSpans && spanCount > 1) {
            // Each span gives up the same width, so the cells stay equal.
            crossStart = spanIndex * size / spanCount
            crossEnd = size - (spanIndex + spanSize) * size / spanCount
        }
        if (vertical) outRect.set(crossStart, 0, crossEnd, mainEnd) else outRect.set(0, crossStart, mainEnd, crossEnd)
    }
}
