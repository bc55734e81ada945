package com.evtavo.diagnosebase.utils

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

/** The action of the report file service (a service of another app on the phone). */
const val THINK_FILE_SERVICE = "com.evtavo.thinkfile.service.THINK_FILE_SERVICE"

private fun Context.serviceIntent(action: String): Intent {
    val intent = Intent(action)
    val info = packageManager.resolveService(intent, 0)?.serviceInfo
    return if (info != null) intent.setClassName(info.packageName, info.name) else intent.setPackage(packageName)
}

/** Starts the service [action] unless it runs; nothing happens when none is installed. */
@Suppress("DEPRECATION")
fun Context.startServiceWhenNotRunning(action: String) {
    val intent = serviceIntent(action)
    val service = packageManager.resolveService(intent, 0)?.serviceInfo ?: return
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    if (manager.getRunningServices(Int.MAX_VALUE).none { it.service.className == service.name }) {
        startService(intent)
    }
}

/**
 * Binds the service [action] and then runs [onBound]. When none can be bound [onBound] runs at
 * once: its calls then fail and the caller falls back to keeping the report itself.
 */
fun Context.bindService(action: String, onBound: () -> Unit) {
    val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) = onBound()
        override fun onServiceDisconnected(name: ComponentName?) {}
    }
    val bound = runCatching { bindService(serviceIntent(action), connection, Context.BIND_AUTO_CREATE) }.getOrDefault(false)
    if (!bound) onBound()
}
