package com.evtavo.baisc.api.thinkfile.enums

/**
 * Keys of a report's dataJson object.
 */
enum class ThinkReportKey {
    IMAGE_PATH,
    PDF_PATH,
    ADAS,
    FAULT_CODE_LIST
}
