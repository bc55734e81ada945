/*
 * Serializable device record whose defaults let decoding skip absent fields and allow a
 * no-argument constructor.
 */
package com.evtavo.baisc.db.entity

import kotlinx.serialization.Serializable

@Serializable
data class DeviceListEntity(
    var deviceSn:String = "",
    var address:String = "",
    var deviceName:String = "",
    var type:Int = 0,
    var def:Int = 0,
    var id:Int = 0,
    var isOnline:Boolean = false,
)
