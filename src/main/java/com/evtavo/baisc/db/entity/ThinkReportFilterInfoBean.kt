package com.evtavo.baisc.db.entity

/**
 * The report list's filter: vehicles, report types, whether reports of other vehicles count, and
 * the date range (milliseconds; an end of 0 is open).
 */
class ThinkReportFilterInfoBean {
    var vehicleNameList: MutableList<FilterVehicleNameBean> = ArrayList()
    var reportTypeList: MutableList<FilterReportTypeBean> = ArrayList()
    var isTypeContainsOther: Boolean = false
    var startDate: Long = 0
    var endDate: Long = 0
}
