/*
 * Pairs a ThinkReport with a vehicle name, serializable through both kotlinx and java.io.
 */
package com.evtavo.baisc.db.entity

import kotlinx.serialization.Serializable

@Serializable
data class ThinkReportWithVehicleBean(
    var report: ThinkReport = ThinkReport(),
    var vehicleName: String = ""
) : java.io.Serializable
