package com.belrelix.dollarfix.basic.im

import android.content.Context
import com.belrelix.dollarfix.elm327.R
import com.belrelix.dollarfix.elm327.bean.IMBBase
import com.belrelix.dollarfix.elm327.bean.IMValueBean
import com.belrelix.dollarfix.elm327.bean.IVal
import com.belrelix.dollarfix.elm327.bean.PIDV
import com.belrelix.dollarfix.elm327.constant.Pid

/**
 * Turns one decoded item of the readiness PID (mode 01 PID 01) and one ECU's reading of it into a
 * smog test value.
 */
interface IMResolver {

    /**
     * @return the value, or null when this reading does not count (e.g. a reserved monitor)
     */
    fun resolve(context: Context, iVal: IVal, pidv: PIDV): IMValueBean?

    object Helper {
        /** MIL status (A7) and DTC count (A0-6). */
        private val other = object : IMResolver {
            override fun resolve(context: Context, iVal: IVal, pidv: PIDV): IMValueBean? {
                val typeExt = if (pidv.eid == "a7") IMBBase.typeExtMilStatus else IMBBase.typeExtDTCCount
                return IMValueBean(IMBBase.otherType, typeExt, pidv.title, iVal.value)
            }
        }

        /** A monitor whose value is complete / not complete / not supported. */
        private val readiness = object : IMResolver {
            override fun resolve(context: Context, iVal: IVal, pidv: PIDV): IMValueBean? {
                val type = when (iVal.value) {
                    context.getString(R.string.obd_complete) -> IMBBase.readyType
                    context.getString(R.string.obd_notcomplete) -> IMBBase.notReadyType
                    context.getString(R.string.obd_notsupport) -> IMBBase.notSupportType
                    else -> return null
                }
                return IMValueBean(type, pidv.title, iVal.value)
            }
        }

        private val readinessItems = setOf("b4", "b5", "b6", "d0", "d1", "d2", "d3", "d4", "d5", "d6", "d7")

        /**
         * The resolver of an item of PID 01 (pid, parentId = its byte group, eid), null for items
         * that are no smog test value.
         */
        @JvmStatic
        fun getResolver(pid: String?, parentId: String?, eid: String?): IMResolver? {
            if (pid != Pid.p01) {
                return null
            }
            return when {
                parentId == "a" && (eid == "a7" || eid == "a06") -> other
                (parentId == "b" || parentId == "d") && eid in readinessItems -> readiness
                else -> null
            }
        }
    }
}
