package com.evtavo.diagnosebase.utils

/** The normal range of each data stream item, by title, in the unit it is shown in. */
class StandardValueHelper {
    class StandardValue(var unit: String, var min: Double?, var max: Double?)

    private val values = HashMap<String, StandardValue>()

    fun get(title: String): StandardValue? = values[title]

    fun set(title: String, value: StandardValue) {
        values[title] = value
    }
}
