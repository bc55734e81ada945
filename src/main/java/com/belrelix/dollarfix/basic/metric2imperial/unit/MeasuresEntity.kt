package com.belrelix.dollarfix.basic.metric2imperial.unit

/**
 * One measure (temperature, speed, ...): its metric unit, the imperial unit shown by default in
 * imperial mode, and every unit a value can be shown in (metric first).
 */
class MeasuresEntity(
    val metricUnit: String,
    val imperialUnit: String,
    private val conversions: LinkedHashMap<String, (Double) -> Double>,
) {
    /** The unit names to pick from, the metric unit first. */
    val units: List<String> = listOf(metricUnit) + conversions.keys

    /**
     * A metric value in [unit] (one of units, case-insensitive); null for a unit of another measure.
     */
    fun convert(metricValue: Double, unit: String): Double? {
        if (unit.equals(metricUnit, ignoreCase = true)) {
            return metricValue
        }
        val f = conversions.entries.firstOrNull { it.key.equals(unit, ignoreCase = true) }?.value ?: return null
        return f(metricValue)
    }

    fun hasUnit(unit: String?): Boolean = unit != null && units.any { it.equals(unit, ignoreCase = true) }
}
