package com.belrelix.dollarfix.basic.util

import android.Manifest
import android.os.Build
import com.belrelix.dollarfix.basic.event.permission.PermissionEvent
import com.evtavo.baseres.R

/** The Bluetooth permissions: what each is for, and asking for them. */
object PermissionUtil {

    /** What the link needs: scan and connect, or location before API 31. */
    private val bluetoothPermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    /** The texts (string ids) saying what [permissions] are for, one per kind; null when none is known. */
    fun get(permissions: List<String>): List<Int>? {
        val texts = LinkedHashSet<Int>()
        for (p in permissions) {
            when (p) {
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN -> texts.add(R.string.nearby_devices)
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION -> texts.add(R.string.turn_on_location)
            }
        }
        return if (texts.isEmpty()) null else texts.toList()
    }

    /** Asks the root screen for the Bluetooth permissions (to the settings page when denied); runs [granted] once they are given. */
    fun requestBluetoothPermission(granted: () -> Unit) {
        PermissionEvent(bluetoothPermissions, true) { ok -> if (ok) granted() }.post()
    }
}
