package com.evtavo.baisc.db.entity

/**
 * A user's alarm settings for a vehicle (alarm_management, one row per uid and VIN): over-speed
 * (km/h), coolant temperature (°C) and driving time, each on or off; id 0 until stored.
 */
data class AlarmManagementEntity(
    var id: Int = 0,
    var uid: String = "",
    var vin: String = "",
    var speedCheck: Boolean = false,
    var speedValue: Int = 0,
    var imperialSpeedUnit: String? = null,
    var imperialSpeedValue: String? = null,
    var tempCheck: Boolean = false,
    var tempValue: Int = 0,
    var imperialTempUnit: String? = null,
    var imperialTempValue: String? = null,
    var drivingCheck: Boolean = false,
    var drivingValue: Int = 0,
    var updateTime: Long = 0,
)
