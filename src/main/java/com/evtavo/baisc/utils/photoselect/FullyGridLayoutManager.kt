package com.evtavo.baisc.utils.photoselect

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A grid whose height is that of all its rows, for a grid inside a scrolling page. */
class FullyGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {
    override fun canScrollVertically(): Boolean = false
}
