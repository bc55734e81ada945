package com.evtavo.diagnosebase.chart.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * A panel over a chart whose children are cursors the user drags up and down, each within its
 * valid area. The chart it measures is [subject]; the observer hears each move (the cursor's top
 * as the step) and each size change.
 */
class SlideGaugeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var subject: MeasureSubject? = null
    private var observer: MeasureResultObserver? = null
    private val validAreas = HashMap<View, IntRange>()
    private val positions = HashMap<View, Int>()
    private var dragged: View? = null

    fun setMeasureResultObserver(observer: MeasureResultObserver) {
        this.observer = observer
    }

    /** Puts [child] with its top at [top] (kept in its valid area). */
    fun forceUpdateChildPosition(child: View, left: Int, top: Int) {
        val y = validAreas[child]?.let { top.coerceIn(it.first, maxOf(it.first, it.last)) } ?: top
        positions[child] = y
        child.translationY = y.toFloat()
        child.translationX = left.toFloat() - child.left
    }

    /** Where [child]'s top may be dragged: from [top] down to [bottom]. */
    fun setValidTopArea(child: View, top: Int, bottom: Int) {
        validAreas[child] = top..bottom
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        observer?.notifyCursorPanelSizeChanged(w, h, oldw, oldh)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> dragged = (0 until childCount).map { getChildAt(it) }.lastOrNull {
                it.visibility == View.VISIBLE && event.y.toInt() in (positions[it] ?: 0)..((positions[it] ?: 0) + it.height)
            }
            MotionEvent.ACTION_MOVE -> {
                val child = dragged ?: return false
                val chart = subject ?: return false
                forceUpdateChildPosition(child, child.left, event.y.toInt() - child.height / 2)
                observer?.notifyVerticalCursorChanged(chart, this, child, positions[child] ?: 0)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragged = null
        }
        return dragged != null || super.onTouchEvent(event)
    }
}
