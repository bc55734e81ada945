package com.evtavo.diagnosebase.bean

import java.util.Date

/** A saved sample data stream file and the vehicle system it was taken from. */
class SampleDSFileInfo(
    val fileName: String,
    val vehicleSoftName: String,
    val softPackageId: String,
    val model: String,
    val year: String,
    val sysName: String,
    val createDate: Date,
)
