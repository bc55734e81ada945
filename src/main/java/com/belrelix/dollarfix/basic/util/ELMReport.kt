/*
 * A plain Serializable holder: every field is a mutable var with a non-null default, so a report
 * built with no arguments has empty strings, both enums at UNDEFINED and dataVersion at "1".
 */
package com.belrelix.dollarfix.basic.util

import com.evtavo.baisc.api.thinkfile.enums.RepairState
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import java.io.Serializable

/**
 * An ELM327 report as it is opened offline (as JSON) and stored / uploaded as a ThinkReport.
 */
class ELMReport : Serializable {
    var id: String = ""
    var reportName: String = ""
    var reportTime: String = ""
    var reportType: ThinkReportType = ThinkReportType.UNDEFINED
    var sn: String = ""
    var vin: String = ""
    var softPackageId: String = ""
    var mileage: String = ""
    /**
     * The unit for mileage, kept as separate text beside the number.
     */
    var mileUnit: String = ""
    var userId: String = ""
    var brand: String = ""
    var model: String = ""
    var year: String = ""
    var dataJson: String = ""
    var customer: String = ""
    var dataVersion: String = "1"
    var displacement: String = ""
    var plate: String = ""
    var tester: String = ""
    var repairState: RepairState = RepairState.UNDEFINED
    var version: String = ""
}
