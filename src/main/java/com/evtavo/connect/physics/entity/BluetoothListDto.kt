package com.evtavo.connect.physics.entity

/** A Bluetooth device a scan found. */
data class BluetoothListDto(
    var bluetoothName: String? = null,
    var bluetoothAddress: String? = null,
)
