package com.evtavo.diagnosebase.chart.widget

import android.view.View
import android.view.ViewGroup

/** Told when a cursor of a SlideGaugeLayout is dragged or the panel changes size. */
interface MeasureResultObserver {
    fun notifyHorizontalCursorChanged(subject: MeasureSubject, panel: ViewGroup, cursor: View, step: Int)
    fun notifyVerticalCursorChanged(subject: MeasureSubject, panel: ViewGroup, cursor: View, step: Int)
    fun notifyCursorPanelSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int)
}
