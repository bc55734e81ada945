/*
 * Holds one user's vehicle record with selected and online flags; every field is mutable and has a
 * default, so a no-argument constructor works.
 */
package com.evtavo.baisc.db.entity

import kotlinx.serialization.Serializable

/**
 * Supports both kotlinx.serialization and java.io.Serializable, so either mechanism can encode
 * instances.
 */
@Serializable
data class UserVehicleEntity(
    var vin: String = "",
    var vehicleName: String = "",
    var year: String = "",
    var manufacturer: String = "",
    var vehicleModel: String = "",
    var vehicleType: String = "",
    /**
     * 是否被选中
     */
    var isSelect: Boolean = false,
    /**
     * 是否在线
     */
    var isOnline: Boolean = false,

    var id: Int = -1
) : java.io.Serializable
