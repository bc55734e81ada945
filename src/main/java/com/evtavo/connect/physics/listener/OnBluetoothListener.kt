package com.evtavo.connect.physics.listener

import android.bluetooth.BluetoothAdapter
import com.evtavo.connect.physics.entity.BluetoothListDto

/** What a [com.evtavo.connect.physics.bluetooth.BluetoothScanManager] reports. */
interface OnBluetoothListener {
    fun onBluetoothScanStart()

    fun onBluetoothScanFinish()

    /**
     * A device was found: [state] is [com.evtavo.connect.physics.bluetooth.BluetoothScanManager.STATE_FOUND]
     * for one found by discovery or STATE_BONDED for a paired one, [list] holds every device found
     * so far in this scan and [result] the [android.bluetooth.BluetoothDevice] just found.
     */
    fun onBluetooth(mAdapter: BluetoothAdapter?, state: Int, list: ArrayList<BluetoothListDto>?, result: Any?)

    /** A device this scan reported connected (its link came up). */
    fun onBluetoothConnSuccess(address: String?)
}
