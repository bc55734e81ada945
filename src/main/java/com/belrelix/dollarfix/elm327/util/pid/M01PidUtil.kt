package com.belrelix.dollarfix.elm327.util.pid

import android.content.Context
import com.belrelix.dollarfix.elm327.bean.PIDW
import com.belrelix.dollarfix.elm327.bean.SupportedPids
import com.belrelix.dollarfix.elm327.constant.OBDMode
import com.belrelix.dollarfix.elm327.constant.Pid

/**
 * Mode 01 (current powertrain data): the PIDs the vehicle supports and the PIDWs to read them.
 */
object M01PidUtil {
    /** Filled by the support test (0100, 0120, ...). */
    val pids = SupportedPids(OBDMode.m01)

    /** Every supported PID this app decodes (data stream). The same list instance is refilled. */
    val pidws: MutableList<PIDW> = ArrayList()

    /** The readiness PID (01) when supported, else empty. The same list instance is refilled. */
    val imPidws: MutableList<PIDW> = ArrayList()

    /**
     * Builds fresh PIDWs for the supported PIDs, titles in the context's language, into pidws and
     * imPidws (cleared first, never replaced).
     */
    @JvmStatic
    fun initPidws(context: Context) {
        val ctx = context.applicationContext ?: context
        val all = ArrayList<PIDW>()
        val im = ArrayList<PIDW>()
        for (def in M01PidTable.defs) {
            if (pids.isSupported(def.pid)) {
                val pidw = PidTable.build(ctx, OBDMode.m01, def)
                all.add(pidw)
                if (def.pid == Pid.p01) {
                    im.add(pidw)
                }
            }
        }
        synchronized(this) {
            M01PidTable.compression.clear()
            pidws.clear()
            pidws.addAll(all)
            imPidws.clear()
            imPidws.addAll(im)
        }
    }
}
