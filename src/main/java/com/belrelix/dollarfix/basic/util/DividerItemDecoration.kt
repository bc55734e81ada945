package com.belrelix.dollarfix.basic.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * A line between the items of a list: under each item for a vertical list (orientation 1), after
 * each item for a horizontal one (orientation 0). 1 dp of #404040 unless setHeight / setDrawable
 * say otherwise (a transparent drawable gives plain spacing).
 */
class DividerItemDecoration(context: Context?, private val orientation: Int) : RecyclerView.ItemDecoration() {
    private var size = SizeUtils.dp2px(1f)
    private var drawable: Drawable? = null
    private val paint = Paint().apply { color = 0xFF404040.toInt() }
    private var verticalRight = 0
    private var skip: ((adapterPosition: Int, itemCount: Int) -> Boolean)? = null

    /** What the line is drawn with. */
    fun setDrawable(drawable: Drawable) {
        this.drawable = drawable
    }

    /** Thickness of the line in pixels. */
    fun setHeight(height: Int) {
        size = height
    }

    /** For a vertical list: a gap of this many pixels also right of each item (grid columns). */
    fun setVerticalRight(right: Int) {
        verticalRight = right
    }

    /** Items for which [skip] answers true (by position and item count) get no line. */
    fun setUserContinueFun(skip: (adapterPosition: Int, itemCount: Int) -> Boolean) {
        this.skip = skip
    }

    private fun skipped(view: View, parent: RecyclerView): Boolean =
        skip?.invoke(parent.getChildAdapterPosition(view), parent.adapter?.itemCount ?: 0) == true

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val line = if (skipped(view, parent)) 0 else size
        if (orientation == VERTICAL) outRect.set(0, 0, verticalRight, line) else outRect.set(0, 0, line, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (skipped(child, parent)) continue
            val bounds = if (orientation == VERTICAL) {
                Rect(child.left, child.bottom, child.right, child.bottom + size)
            } else {
                Rect(child.right, child.top, child.right + size, child.bottom)
            }
            val d = drawable
            if (d != null) {
                d.bounds = bounds
                d.draw(c)
            } else {
                c.drawRect(bounds, paint)
            }
        }
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}
