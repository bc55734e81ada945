package com.evtavo.baisc

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import standin.backend.Backend

/**
 * The app as tests run it: the backend stand-in is started first and the base URL setting points
 * at it, then the app starts as usual.
 */
class StandInApplication : BaseApplication() {
    override fun onCreate() {
        Utils.init(this)
        backend?.close()
        val started = Backend("backend.example").start()
        backend = started
        SPUtils.getInstance().put(KEY_BASE_URL, started.url)
        super.onCreate()
    }

    companion object {
        var backend: Backend? = null
    }
}
