package com.belrelix.dollarfix.elm327.util

import android.content.Context
import com.belrelix.dollarfix.elm327.R
import com.belrelix.dollarfix.elm327.bean.PIDV
import com.belrelix.dollarfix.elm327.bean.PIDW
import com.belrelix.dollarfix.elm327.constant.OBDMode
import com.blankj.utilcode.util.Utils
import java.util.Locale

/**
 * Monitor ids (MIDs) of the on-board tests. MIDs 01-10 are the oxygen sensors (bank 1 sensor 1
 * ... bank 4 sensor 4), numbered like the O2 sensors of mode 05; the others name the monitored
 * system (catalyst, EGR, EVAP, misfire, ...).
 */
object O2MidUtil {

    /**
     * The name of a MID ("01" → oxygen sensor monitor bank 1 sensor 1), in the app's language;
     * MIDs without a name give "manufacturer defined".
     */
    @JvmStatic
    fun getDesc(mid: String): String {
        val context = Utils.getApp()
        val key = try {
            String.format(Locale.ROOT, "obd_06p%02X_desc", mid.toInt(16))
        } catch (e: NumberFormatException) {
            return mid
        }
        return ELMStringUtil.string(context, key) ?: context.getString(R.string.manufacturer_defined)
    }

    /**
     * A mode 05 (O2 sensor monitoring, non-CAN) request: test [tid] of O2 sensor [mid], asked as
     * 05 TID O2S, answered 45 TID O2S value [min max]. TIDs 01-04, 07, 08 are voltages
     * (0.005 V), 05, 06 times (0.004 s), 09, 0A times (0.04 s).
     * pidw.mid is the sensor; its PIDV "a" has pid = sensor and mid = test.
     */
    @JvmStatic
    fun newPidw(context: Context, tid: String, mid: String): PIDW {
        val ctx = context.applicationContext ?: context
        val tidByte = tid.toInt(16)
        val midByte = mid.toInt(16)
        val title = ELMStringUtil.string(ctx, String.format(Locale.ROOT, "obd_o2c1p%02X_a_desc", tidByte))
            ?: ctx.getString(R.string.manufacturer_defined)
        val (unit, scale) = when (tidByte) {
            0x05, 0x06 -> "s" to 0.004
            0x09, 0x0A -> "s" to 0.04
            in 0x01..0x08 -> "V" to 0.005
            else -> null to 1.0
        }
        val format = "0.###"
        val pidw = PIDW(OBDMode.m05, tid, mid, title, OBDMode.m05 + tid + mid) { w, ecuId, messages ->
            val msg = messages.firstOrNull { it.size >= 4 && it[0] == 0x45 && it[1] == tidByte && it[2] == midByte }
                ?: return@PIDW
            val pidv = w.getPIDV("a") ?: return@PIDW
            val iVal = pidv.getIVal(ecuId)
            val value = msg[3] * scale
            iVal.value = ELMStringUtil.number(value, format)
            iVal.unit = unit
            iVal.valueFormat = format
            if (msg.size >= 6) {
                val min = msg[4] * scale
                val max = msg[5] * scale
                iVal.minValue = ELMStringUtil.number(min, format)
                iVal.maxValue = ELMStringUtil.number(max, format)
                iVal.testResult = value >= min && value <= max
            } else {
                iVal.minValue = null
                iVal.maxValue = null
                iVal.testResult = null
            }
        }
        pidw.addPIDV(PIDV(tid, mid, tid, "a", null, unit, title))
        return pidw
    }
}
