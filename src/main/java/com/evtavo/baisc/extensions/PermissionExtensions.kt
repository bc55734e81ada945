package com.evtavo.baisc.extensions

import android.Manifest
import android.os.Build
import com.belrelix.dollarfix.basic.event.permission.PermissionEvent
import com.bytedance.scene.Scene

/** What talking to the dongle over Bluetooth needs: scan and connect, or location before API 31. */
private val linkPermissions: Array<String>
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

/**
 * Runs [action] once the Bluetooth permissions are granted; the root screen asks for them, and
 * sends the user to the app's settings when they stay denied.
 */
fun Scene.preparePermissions(action: () -> Unit) {
    PermissionEvent(linkPermissions, true) { granted -> if (granted) action() }.post()
}

@JvmName("preparePermissionsOf")
fun preparePermissions(scene: Scene, action: () -> Unit) = scene.preparePermissions(action)
