package com.evtavo.baisc.api.diagnose.bean

/** A diagnosis log file, and the archive it is sent in. */
class DiagnoseLogFileInfo {
    var filename: String? = null
    var fullFilePath: String? = null
    var deviceSN: String? = null
    var make: String? = null
    var createDate: String? = null
    var zipFilePath: String? = null
}
