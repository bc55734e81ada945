/*
 * Draws the whole bar in onDraw from the values the setters store, and each setter asks for a
 * redraw. The top third of the height holds the track and the fill, and the labels sit on the
 * bottom edge.
 */
package com.evtavo.diagnosebase.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A horizontal progress bar with graduation labels and, optionally, its value as text. */
class ProgressbarGraduation @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1CD6B1") }
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 26f }
    private var max = 100
    private var min = 0
    private var progress = 0
    private var labelCount = 0
    private var showText = false

    fun setProgressMax(max: Int) { this.max = max; invalidate() }
    fun setProgressMin(min: Int) { this.min = min; invalidate() }
    fun setLabelCount(count: Int) { labelCount = count; invalidate() }
    fun setLabelTextSize(size: Int) { textPaint.textSize = size.toFloat(); invalidate() }
    fun setProgress(progress: Int) { this.progress = progress; invalidate() }
    fun setTextIsDisplayable(show: Boolean) { showText = show; invalidate() }

    override fun onDraw(canvas: Canvas) {
        // A max not above min counts as range 1, which avoids dividing by zero.
        val range = (max - min).coerceAtLeast(1)
        val barHeight = height / 3f
        canvas.drawRect(0f, 0f, width.toFloat(), barHeight, trackPaint)
        // The fill width is progress minus min, clamped to 0..range, divided by range. For
        // example, min 0, max 200, progress 50 and width 400 give 100 px.
        canvas.drawRect(0f, 0f, width * (progress - min).coerceIn(0, range) / range.toFloat(), barHeight, barPaint)
        for (i in 0..labelCount) {
            // A count of 0 draws no labels; otherwise count plus one labels run from the left edge
            // to the right edge.
            if (labelCount == 0) break
            val x = width * i / labelCount.toFloat()
            // Label values use integer division: min 0, range 100 and count 3 give 0, 33, 66, 100.
            canvas.drawText((min + range * i / labelCount).toString(), x, height.toFloat(), textPaint)
        }
        // The text starts at the centre x rather than being centred on it, and sits two bar
        // heights down.
        if (showText) canvas.drawText("$progress%", width / 2f, barHeight * 2, textPaint)
    }
}
