package com.evtavo.diagnosebase.bean

import com.evtavo.diagnosebase.utils.report.SystemFaultCode

/** The data_json of a diagnosis report: its fault codes and the report page's address. */
class UploadReportDetailsBean {
    var data: List<SystemFaultCode> = emptyList()
    var reportUrl: String = ""
}
