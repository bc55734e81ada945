/*
 * Draws count concentric circles at the view centre, evenly spaced from just beyond minRadius out
 * to the shorter half-side. Each circle is filled, then outlined. Every setter changes a paint or
 * a size and invalidates the view, so the next onDraw uses the new value.
 */
package com.belrelix.dollarfix.basic.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The radar behind a device search: [count] rings around the centre, from the smallest radius out
 * to the view's edge, each filled and outlined.
 */
class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = Color.DKGRAY }
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.GRAY }
    private var minRadius = 0

    var count: Int = 5
        set(value) {
            field = value
            invalidate()
        }

    fun setFillColor(color: Int) {
        fill.color = color
        invalidate()
    }

    fun setStrokeWidth(width: Int) {
        stroke.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setMinRadius(radius: Int) {
        minRadius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A count of zero or less draws nothing, which also keeps step from dividing by zero.
        if (count <= 0) return
        val cx = width / 2f
        val cy = height / 2f
        val max = minOf(cx, cy)
        // E.g. a 200x300 view with minRadius 20 and count 5: max is 100, step is 16, and the radii
        // are 100, 84, 68, 52 and 36.
        val step = (max - minRadius) / count
        // The largest circle is drawn first, so each smaller fill is painted over the larger ones
        // and stays visible.
        for (i in count downTo 1) {
            val r = minRadius + step * i
            canvas.drawCircle(cx, cy, r, fill)
            canvas.drawCircle(cx, cy, r, stroke)
        }
    }
}
