package com.evtavo.diagnosebase.chart.widget

/** A chart that measures: its value range and how values map to the height of its cursor panel. */
interface MeasureSubject {
    fun getValueByCursorY(y: Int): Double
    fun getCursorYByValue(value: Double): Double
    fun getMaxMeasureValue(): Double
    fun getMinMeasureValue(): Double
}
