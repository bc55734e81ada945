package com.belrelix.dollarfix.basic.metric2imperial.unit

/**
 * The measures whose metric values can be shown in imperial units.
 */
object Metric2ImperialUnits {

    private val measures: List<MeasuresEntity> = listOf(
        MeasuresEntity("°C", "°F", linkedMapOf("°F" to { c -> c * 9 / 5 + 32 })),
        MeasuresEntity("km/h", "mph", linkedMapOf("mph" to { v -> v / 1.609344 })),
        MeasuresEntity("km", "mile", linkedMapOf("mile" to { v -> v / 1.609344 })),
        MeasuresEntity("kPa", "psi", linkedMapOf("psi" to { v -> v * 0.1450377 }, "inHg" to { v -> v * 0.2952999 }, "bar" to { v -> v / 100 })),
        MeasuresEntity("Pa", "inH2O", linkedMapOf("inH2O" to { v -> v * 0.004014631 })),
        MeasuresEntity("g/s", "lb/min", linkedMapOf("lb/min" to { v -> v * 0.1322774 })),
        MeasuresEntity("L/h", "gal/h", linkedMapOf("gal/h" to { v -> v * 0.2641720 })),
        MeasuresEntity("L", "gal", linkedMapOf("gal" to { v -> v * 0.2641720 })),
        MeasuresEntity("Nm", "lb·ft", linkedMapOf("lb·ft" to { v -> v * 0.7375621 })),
        MeasuresEntity("L/100KM", "MPG", linkedMapOf("MPG" to { v -> if (v == 0.0) 0.0 else 235.2146 / v })),
    )

    /** Other spellings of the metric units. */
    private val aliases = mapOf("℃" to "°C", "kph" to "km/h", "N·m" to "Nm", "N.m" to "Nm")

    /**
     * Whether the value is a number and its unit a metric unit that can be converted.
     */
    @JvmStatic
    fun support(value: String?, unit: String?): Boolean {
        if (value == null || getMeasuresEntity(unit) == null) {
            return false
        }
        return value.trim().toFloatOrNull() != null
    }

    /**
     * The measure whose metric unit this is (case-insensitive), null when none.
     */
    @JvmStatic
    fun getMeasuresEntity(unit: String?): MeasuresEntity? {
        if (unit.isNullOrBlank()) {
            return null
        }
        val name = aliases[unit.trim()] ?: unit.trim()
        return measures.firstOrNull { it.metricUnit.equals(name, ignoreCase = true) }
    }
}
