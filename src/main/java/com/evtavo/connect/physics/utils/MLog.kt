package com.evtavo.connect.physics.utils

import android.util.Log

/**
 * The link layer's log: error lines always, debug lines only in debug builds.
 */
object MLog {
    @JvmStatic
    val isDebug: Boolean = com.evtavo.baisc.BuildConfig.DEBUG

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (isDebug) Log.d(tag, msg)
    }
}
