/*
 * Rebuilds the window from the current size on each draw and holds no other state.
 */
package com.evtavo.vinscanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Darkens the camera picture around the scan window, where the VIN is to be held, and frames it. */
class CameraMaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val mask = Paint().apply { color = Color.parseColor("#99000000") }
    private val frame = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1CD6B1")
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        // Example: a 1080 x 1920 view gives left 108, top 768, right 972, bottom 1056.
        val window = RectF(width * 0.1f, height * 0.4f, width * 0.9f, height * 0.55f)
        // Above, below, left and right of the window: the four rectangles tile the view without
        // overlap, so no band is darkened twice and the window stays clear.
        canvas.drawRect(0f, 0f, width.toFloat(), window.top, mask)
        canvas.drawRect(0f, window.bottom, width.toFloat(), height.toFloat(), mask)
        canvas.drawRect(0f, window.top, window.left, window.bottom, mask)
        canvas.drawRect(window.right, window.top, width.toFloat(), window.bottom, mask)
        canvas.drawRect(window, frame)
    }
}
