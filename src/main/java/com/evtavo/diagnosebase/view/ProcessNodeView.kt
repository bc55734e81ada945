package com.evtavo.diagnosebase.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A step of a process: a dot on a line. The first step (STRONGER) has no line before it, the last
 * (WEAKER) none after it; [style] is the dot's diameter in dp.
 */
class ProcessNodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var position = NONE
    private var style = 8
    private var direction = HORIZONTAL

    fun setParams(position: Int, style: Int, color: Int, direction: Int) {
        this.position = position
        this.style = style
        this.direction = direction
        paint.color = color
        paint.strokeWidth = resources.displayMetrics.density * 2
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val before = position != STRONGER
        val after = position != WEAKER
        if (direction == HORIZONTAL) {
            if (before) canvas.drawLine(0f, cy, cx, cy, paint)
            if (after) canvas.drawLine(cx, cy, width.toFloat(), cy, paint)
        } else {
            if (before) canvas.drawLine(cx, 0f, cx, cy, paint)
            if (after) canvas.drawLine(cx, cy, cx, height.toFloat(), paint)
        }
        canvas.drawCircle(cx, cy, style * resources.displayMetrics.density / 2, paint)
    }

    companion object {
        const val NONE = 0
        const val STRONGER = 1
        const val WEAKER = 2
        const val VERTICAL = 1
        const val HORIZONTAL = 0
    }
}
