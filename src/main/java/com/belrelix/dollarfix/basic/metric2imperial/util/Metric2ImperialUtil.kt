package com.belrelix.dollarfix.basic.metric2imperial.util

import com.belrelix.dollarfix.basic.metric2imperial.unit.Metric2ImperialUnits
import com.blankj.utilcode.util.SPUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Converts a metric value for display: to the unit the user picked for it, else to the imperial
 * unit when the app is set to imperial (setting "Measuresion": 1 imperial, the default; 0 metric).
 */
abstract class Metric2ImperialUtil {

    /**
     * @param value        the metric value
     * @param unit         its metric unit
     * @param format       DecimalFormat pattern of the result ("0.##" when null)
     * @param imperialUnit the unit picked for this value, null to follow the setting
     * @param callback     (value text, unit) to show
     */
    fun setValue(value: Float, unit: String, format: String?, imperialUnit: String?, callback: (String, String) -> Unit) {
        val me = Metric2ImperialUnits.getMeasuresEntity(unit)
        if (me == null) {
            callback(format(value.toDouble(), format), unit)
            return
        }
        val target = when {
            imperialUnit != null && me.hasUnit(imperialUnit) -> imperialUnit
            isImperial() -> me.imperialUnit
            else -> unit
        }
        val converted = me.convert(value.toDouble(), target) ?: value.toDouble()
        callback(format(converted, format), if (target.equals(me.metricUnit, ignoreCase = true)) unit else target)
    }

    private fun isImperial(): Boolean {
        return try {
            SPUtils.getInstance().getInt("Measuresion", 1) == 1
        } catch (e: Exception) {
            true
        }
    }

    private fun format(value: Double, format: String?): String {
        val text = DecimalFormat(format ?: "0.##", DecimalFormatSymbols(Locale.US)).format(value)
        return if (text == "-0") "0" else text
    }
}
