/*
 * Draws each series as a polyline across the view's width, mapping values to y through one shared
 * min..max range. The cursor panel reads that range through MeasureSubject to turn cursor heights
 * into values and back. Until setSeries runs, the range is 0..1 and nothing is drawn.
 */
package com.evtavo.diagnosebase.chart.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Line chart of data stream values read over time, one line per item, on a shared value range
 * that covers every value read (and the items' normal ranges).
 */
class LineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs), MeasureSubject {
    private val series = ArrayList<List<Double>>()
    private var min = 0.0
    private var max = 1.0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 2 * resources.displayMetrics.density
        style = Paint.Style.STROKE
    }

    /** Shows [lines] (values in the order read) over at least the range [floor]..[ceiling]. */
    fun setSeries(lines: List<List<Double>>, floor: Double, ceiling: Double) {
        series.clear()
        series.addAll(lines)
        val all = lines.flatten()
        // The range is widened to take in every value read, e.g. floor 10, ceiling 50 and values
        // 5..40 give min 5 and max 50; with no values the range is just floor..ceiling.
        min = minOf(floor, all.minOrNull() ?: floor)
        max = maxOf(ceiling, all.maxOrNull() ?: ceiling)
        // Keeps max - min above zero so that getCursorYByValue never divides by zero, e.g. floor =
        // ceiling = 3 with no values becomes 3..4.
        if (max <= min) max = min + 1
        invalidate()
    }

    override fun getValueByCursorY(y: Int): Double = max - (max - min) * y / height.coerceAtLeast(1)

    override fun getCursorYByValue(value: Double): Double = height * (max - value) / (max - min)

    override fun getMaxMeasureValue(): Double = max

    override fun getMinMeasureValue(): Double = min

    override fun onDraw(canvas: Canvas) {
        series.forEachIndexed { i, line ->
            paint.color = COLORS[i % COLORS.size]
            // A line of n values has n - 1 gaps spread over the width, e.g. 5 values on a
            // 400-pixel view step 100 pixels; a line of one value is drawn flat across the whole
            // width below instead.
            val step = width.toFloat() / (line.size - 1).coerceAtLeast(1)
            for (j in 1 until line.size) {
                canvas.drawLine((j - 1) * step, getCursorYByValue(line[j - 1]).toFloat(), j * step, getCursorYByValue(line[j]).toFloat(), paint)
            }
            if (line.size == 1) canvas.drawLine(0f, getCursorYByValue(line[0]).toFloat(), width.toFloat(), getCursorYByValue(line[0]).toFloat(), paint)
        }
    }

    private companion object {
        val COLORS = intArrayOf(Color.parseColor("#1CD6B1"), Color.parseColor("#FFCF24"), Color.parseColor("#FF5A5A"), Color.parseColor("#4DA6FF"))
    }
}
