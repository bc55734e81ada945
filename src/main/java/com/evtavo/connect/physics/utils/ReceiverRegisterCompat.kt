package com.evtavo.connect.physics.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Registers a receiver of system (Bluetooth) broadcasts on every API level: from API 33 a
 * receiver must say whether other apps may reach it; the system's broadcasts need it exported.
 */
object ReceiverRegisterCompat {
    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }
}
