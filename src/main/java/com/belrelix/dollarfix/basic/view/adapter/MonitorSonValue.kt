package com.belrelix.dollarfix.basic.view.adapter

/**
 * One test of a monitor (mode 06 TID): value and limits in [unit], [id] the TID in hex.
 */
class MonitorSonValue(
    val id: String,
    val title: String,
    val value: String,
    val unit: String,
    val minValue: String,
    val maxValue: String,
    val valueFormat: String?,
) {
    /** The value lies outside [minValue, maxValue]. */
    fun isTestFailure(): Boolean {
        val v = value.toDoubleOrNull() ?: return false
        val min = minValue.toDoubleOrNull() ?: return false
        val max = maxValue.toDoubleOrNull() ?: return false
        return v < min || v > max
    }

    /** The result cannot be told: value or limits are no numbers. */
    fun isTestUnknown(): Boolean {
        return value.toDoubleOrNull() == null || minValue.toDoubleOrNull() == null || maxValue.toDoubleOrNull() == null
    }
}
