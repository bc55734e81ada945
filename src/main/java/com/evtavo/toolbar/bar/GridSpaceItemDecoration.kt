package com.evtavo.toolbar.bar

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the cells of a grid of [spanCount] columns: [columnSpacingPx] between columns,
 * [rowSpacingPx] above every row but the first.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val rowSpacingPx: Int,
    private val columnSpacingPx: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        outRect.left = column * columnSpacingPx / spanCount
        outRect.right = columnSpacingPx - (column + 1) * columnSpacingPx / spanCount
        outRect.top = if (position >= spanCount) rowSpacingPx else 0
    }
}
