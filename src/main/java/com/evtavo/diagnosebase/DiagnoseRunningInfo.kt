package com.evtavo.diagnosebase

/** What is known of the running diagnosis: the device, the software and the vehicle. */
class DiagnoseRunningInfo(
    var serialNum: String? = null,
    var softPackageid: String? = null,
    var softVersion: String? = null,
    var carSoftName: String? = null,
) {
    var brand: String? = null
    var car_series: String? = null
    var year: String? = null
    var plate: String? = null
}
