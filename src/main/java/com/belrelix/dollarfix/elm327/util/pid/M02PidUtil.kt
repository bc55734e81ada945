package com.belrelix.dollarfix.elm327.util.pid

import android.content.Context
import com.belrelix.dollarfix.elm327.bean.PIDW
import com.belrelix.dollarfix.elm327.bean.SupportedPids
import com.belrelix.dollarfix.elm327.constant.OBDMode
import com.belrelix.dollarfix.elm327.constant.Pid

/**
 * Mode 02 (freeze frame 00): the same PIDs as mode 01, asked as 02XX00. PID 02 holds the DTC that
 * caused the freeze frame ("P0000": no freeze frame stored).
 */
object M02PidUtil {
    /** Filled by the support test (020000, 022000, ...). */
    val pids = SupportedPids(OBDMode.m02)

    /** The supported freeze frame PIDs. The same list instance is refilled. */
    val pidws: MutableList<PIDW> = ArrayList()

    @JvmStatic
    fun initPidws(context: Context) {
        val ctx = context.applicationContext ?: context
        val all = ArrayList<PIDW>()
        for (def in M01PidTable.defs) {
            // 01 and 41 are monitor states, not frozen values
            if (def.pid != Pid.p01 && def.pid != Pid.p41 && pids.isSupported(def.pid)) {
                all.add(PidTable.build(ctx, OBDMode.m02, def))
            }
        }
        synchronized(this) {
            pidws.clear()
            pidws.addAll(all)
        }
    }

    @JvmStatic
    fun getPIDW(pid: String): PIDW? = pidws.find { it.pid == pid }
}
