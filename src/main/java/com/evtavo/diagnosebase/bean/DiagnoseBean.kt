package com.evtavo.diagnosebase.bean

/** How a run is started: whether the device link is up. */
class DiagnoseBean {
    var driverConnStatus: Boolean = false
}
