/*
 * Turns the number kept in CloudData.type back into its kind; any unmatched number gives
 * UNKNOWN_TYPE.
 */
package com.evtavo.diagnosebase.utils.report

/** The kinds of report blocks. */
enum class CloudDataType(val type: Int) {
    BASE_INFO_TYPE(1),
    SYSTEM_INFO_TYPE(2),
    VEHICLE_INFO_TYPE(3),
    UNKNOWN_TYPE(0);

    companion object {
        fun toEnum(type: Int): CloudDataType = values().firstOrNull { it.type == type } ?: UNKNOWN_TYPE
    }
}
