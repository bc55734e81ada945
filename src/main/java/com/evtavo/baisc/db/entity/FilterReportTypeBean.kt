package com.evtavo.baisc.db.entity

import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType

/**
 * A report type in the report filter and whether it is checked.
 */
class FilterReportTypeBean {
    var reportType: ThinkReportType = ThinkReportType.UNDEFINED
    var isCheck: Boolean = false
}
