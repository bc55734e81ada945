/*
 * Builds the mode 06 monitor tree from the support test's result and decodes replies into it.
 * initPidws turns each supported MID into a PIDW, so pids must be filled first, or pidws comes out
 * empty. Each PIDW's callback scans one ECU's replies for records of its own MID. Each record
 * becomes, or updates, a child PIDV keyed by its TID, holding that ECU's value, limits, unit and
 * pass or fail result. The scaling for each record comes from the shared scalings table.
 */
package com.belrelix.dollarfix.elm327.util.pid

import android.content.Context
import com.belrelix.dollarfix.elm327.R
import com.belrelix.dollarfix.elm327.bean.IVal
import com.belrelix.dollarfix.elm327.bean.PIDV
import com.belrelix.dollarfix.elm327.bean.PIDW
import com.belrelix.dollarfix.elm327.bean.SupportedPids
import com.belrelix.dollarfix.elm327.constant.OBDMode
import com.belrelix.dollarfix.elm327.util.ELMStringUtil
import com.belrelix.dollarfix.elm327.util.O2MidUtil
import java.util.Locale

/**
 * Mode 06 (on-board monitoring test results, CAN): one PIDW per supported monitor id (MID), its
 * children one test (TID) each with value, limits, unit and the pass / fail result.
 * Reply records: MID TID UASID value(2) min(2) max(2), scaled by the unit and scaling id (UASID).
 */
object M06PidUtil {
    /** Filled by the support test (0600, 0620, ...). */
    val pids = SupportedPids(OBDMode.m06)

    /** The supported monitors. The same list instance is refilled. */
    val pidws: MutableList<PIDW> = ArrayList()

    /** UASID → unit, scale per bit, offset, signed */
    private class Scaling(val unit: String?, val scale: Double, val offset: Double = 0.0, val signed: Boolean = false, val format: String = "0.###")

    /**
     * A UASID missing from this map is decoded as a raw unsigned integer with no unit (see
     * record). For example, 0x16 with raw 0x0190 = 400 gives 400 * 0.1 - 40 = 0 °C.
     */
    private val scalings: Map<Int, Scaling> = hashMapOf(
        0x01 to Scaling(null, 1.0, format = "0"),
        0x02 to Scaling(null, 0.1),
        0x03 to Scaling(null, 0.01),
        0x04 to Scaling(null, 0.001),
        0x05 to Scaling(null, 0.0000305, format = "0.#######"),
        0x06 to Scaling(null, 0.000305, format = "0.######"),
        0x07 to Scaling("rpm", 0.25, format = "0.##"),
        0x08 to Scaling("km/h", 0.01),
        0x09 to Scaling("km/h", 1.0, format = "0"),
        0x0A to Scaling("mV", 0.122),
        0x0B to Scaling("V", 0.001),
        0x0C to Scaling("V", 0.01),
        0x0D to Scaling("mA", 0.00390625, format = "0.####"),
        0x0E to Scaling("A", 0.001),
        0x0F to Scaling("A", 0.01),
        0x10 to Scaling("ms", 1.0, format = "0"),
        0x11 to Scaling("ms", 100.0, format = "0"),
        0x12 to Scaling("s", 1.0, format = "0"),
        0x13 to Scaling("mOhm", 1.0, format = "0"),
        0x14 to Scaling("Ohm", 1.0, format = "0"),
        0x15 to Scaling("kOhm", 1.0, format = "0"),
        0x16 to Scaling("°C", 0.1, -40.0, format = "0.#"),
        0x17 to Scaling("kPa", 0.01),
        0x18 to Scaling("kPa", 0.0117, format = "0.####"),
        0x19 to Scaling("kPa", 0.079),
        0x1A to Scaling("kPa", 1.0, format = "0"),
        0x1B to Scaling("kPa", 10.0, format = "0"),
        0x1C to Scaling("°", 0.01),
        0x1D to Scaling("°", 0.5, format = "0.#"),
        0x1E to Scaling(null, 0.0000305, format = "0.#######"),
        0x1F to Scaling(null, 0.05),
        0x20 to Scaling(null, 0.0039062, format = "0.#######"),
        0x21 to Scaling("mHz", 1.0, format = "0"),
        0x22 to Scaling("Hz", 1.0, format = "0"),
        0x23 to Scaling("kHz", 1.0, format = "0"),
        0x24 to Scaling(null, 1.0, format = "0"),
        0x25 to Scaling("km", 1.0, format = "0"),
        0x26 to Scaling("mV/ms", 0.1),
        0x27 to Scaling("g/s", 0.01),
        0x28 to Scaling("g/s", 1.0, format = "0"),
        0x29 to Scaling("Pa/s", 0.25),
        0x2A to Scaling("kg/h", 0.001),
        0x2B to Scaling(null, 1.0, format = "0"),
        0x2C to Scaling("g/cyl", 0.01),
        0x2D to Scaling("mg/stroke", 0.01),
        0x2E to Scaling(null, 1.0, format = "0"),
        0x2F to Scaling("%", 0.01),
        0x30 to Scaling("%", 0.001526, format = "0.####"),
        0x31 to Scaling("L", 0.001),
        0x32 to Scaling("mm", 0.0007747, format = "0.#####"),
        0x33 to Scaling(null, 0.00024414, format = "0.########"),
        0x34 to Scaling("min", 1.0, format = "0"),
        0x35 to Scaling("ms", 10.0, format = "0"),
        0x36 to Scaling("g", 0.01),
        0x37 to Scaling("g", 0.1),
        0x38 to Scaling("g", 1.0, format = "0"),
        0x39 to Scaling("%", 0.01, -327.68),
        0x3A to Scaling("g", 0.001),
        0x3B to Scaling("g", 0.0001, format = "0.####"),
        0x3C to Scaling("µs", 0.1),
        0x3D to Scaling("mA", 0.01),
        0x3E to Scaling("mm²", 0.00006103516, format = "0.########"),
        0x3F to Scaling("L", 0.01),
        0x40 to Scaling("ppm", 1.0, format = "0"),
        0x41 to Scaling("µA", 0.01),
        0x81 to Scaling(null, 1.0, signed = true, format = "0"),
        0x82 to Scaling(null, 0.1, signed = true),
        0x83 to Scaling(null, 0.01, signed = true),
        0x84 to Scaling(null, 0.001, signed = true),
        0x85 to Scaling(null, 0.0000305, signed = true, format = "0.#######"),
        0x86 to Scaling(null, 0.000305, signed = true, format = "0.######"),
        0x8A to Scaling("mV", 0.122, signed = true),
        0x8B to Scaling("V", 0.001, signed = true),
        0x8C to Scaling("V", 0.01, signed = true),
        0x8D to Scaling("mA", 0.00390625, signed = true, format = "0.####"),
        0x8E to Scaling("A", 0.001, signed = true),
        0x90 to Scaling("ms", 1.0, signed = true, format = "0"),
        0x96 to Scaling("°C", 0.1, signed = true, format = "0.#"),
        0x9C to Scaling("°", 0.01, signed = true),
        0x9D to Scaling("°", 0.5, signed = true, format = "0.#"),
        0xA8 to Scaling("g/s", 1.0, signed = true, format = "0"),
        0xA9 to Scaling("Pa/s", 0.25, signed = true),
        0xAD to Scaling("mg/stroke", 0.01, signed = true),
        0xAE to Scaling("mg/stroke", 0.1, signed = true),
        0xAF to Scaling("%", 0.01, signed = true),
        0xB0 to Scaling("%", 0.003052, signed = true, format = "0.####"),
        0xB1 to Scaling("mV/s", 2.0, signed = true, format = "0"),
        0xFC to Scaling("kPa", 0.01, signed = true),
        0xFD to Scaling("kPa", 0.001, signed = true),
        0xFE to Scaling("Pa", 0.25, signed = true),
    )

    @JvmStatic
    fun initPidws(context: Context) {
        val ctx = context.applicationContext ?: context
        val all = ArrayList<PIDW>()
        // Only MIDs that are not multiples of 0x20 are built. "21" is 33 % 32 = 1, so it is built;
        // "40" is 64 % 32 = 0, so it is skipped.
        for (mid in pids.pids) {
            // 00, 20, 40, ... only say which MIDs are supported
            if (mid.toInt(16) % 0x20 != 0) {
                // The PIDWs, and their text lookups, are built before the lock, so the lock only
                // guards the swap below.
                all.add(build(ctx, mid))
            }
        }
        // Clearing and refilling keeps the same list instance, so anyone holding pidws sees the
        // new monitors.
        synchronized(this) {
            pidws.clear()
            pidws.addAll(all)
        }
    }

    private fun build(context: Context, mid: String): PIDW {
        // Parsed once per PIDW and compared with the first byte of every record in the callback.
        val midByte = mid.toInt(16)
        // The request is the mode followed by the MID. The callback gets one ECU's messages each
        // time it runs.
        return PIDW(OBDMode.m06, mid, mid, O2MidUtil.getDesc(mid), OBDMode.m06 + mid) { w, ecuId, messages ->
            for (msg in messages) {
                // Only messages whose first byte is 0x46 are parsed; empty messages and any other
                // first byte are skipped.
                if (msg.isEmpty() || msg[0] != 0x46) continue
                var i = 1
                // Records start after the service byte and only whole 9-byte records are read. A
                // 19-byte message gives records at 1 and 10, then stops because 28 > 19.
                while (i + 9 <= msg.size) {
                    // One reply can carry records of several MIDs, so each record's MID byte is
                    // checked.
                    if (msg[i] == midByte) {
                        record(context, w, ecuId, msg, i)
                    }
                    // The loop steps a full record whether or not it matched.
                    i += 9
                }
            }
        }
    }

    private fun record(context: Context, pidw: PIDW, ecuId: String, msg: IntArray, i: Int) {
        // The TID as two uppercase hex digits, used as the child's key.
        val tid = String.format(Locale.ROOT, "%02X", msg[i + 1])
        // The child is made on the first record of a TID and reused after that, so later reads
        // overwrite its values.
        var son = pidw.getPIDV(tid)
        if (son == null) {
            son = PIDV(pidw.pid, pidw.pid, tid, tid, null, null, tidDesc(context, msg[i + 1]))
            pidw.addPIDV(son)
        }
        // A UASID that is unknown falls back to a plain integer with no unit.
        val scaling = scalings[msg[i + 2]] ?: Scaling(null, 1.0, format = "0")
        fun value(hi: Int, lo: Int): Double {
            var raw = hi * 256 + lo
            // Two's complement for signed scalings: 0xFFFE is 65534 - 65536 = -2.
            if (scaling.signed && raw >= 0x8000) raw -= 0x10000
            // The offset is added after scaling. For 0x39, raw 0 gives -327.68 %.
            return raw * scaling.scale + scaling.offset
        }
        // Value, min and max are three consecutive high-byte-first words after the UASID.
        val value = value(msg[i + 3], msg[i + 4])
        val min = value(msg[i + 5], msg[i + 6])
        val max = value(msg[i + 7], msg[i + 8])
        // Each ECU keeps its own IVal under the same TID.
        val iVal: IVal = son.getIVal(ecuId)
        iVal.value = ELMStringUtil.number(value, scaling.format)
        iVal.minValue = ELMStringUtil.number(min, scaling.format)
        iVal.maxValue = ELMStringUtil.number(max, scaling.format)
        iVal.unit = scaling.unit
        iVal.valueFormat = scaling.format
        // The pass or fail result compares the unformatted doubles with inclusive limits. Value 5
        // with limits 0..10 passes, and a value equal to min also passes.
        iVal.testResult = value >= min && value <= max
    }

    /** Standard test ids 01-0C have a name, 80-FF are the maker's. */
    private fun tidDesc(context: Context, tid: Int): String {
        // TIDs 0x80 and above are never looked up in the resources.
        if (tid >= 0x80) {
            return context.getString(R.string.manufacturer_defined)
        }
        // TID 0x0A looks up "obd_06M0A_desc". A missing resource gives the undefined text.
        return ELMStringUtil.string(context, String.format(Locale.ROOT, "obd_06M%02X_desc", tid))
            ?: context.getString(R.string.undefined)
    }
}
