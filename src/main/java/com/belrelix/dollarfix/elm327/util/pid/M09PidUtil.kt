package com.belrelix.dollarfix.elm327.util.pid

import android.content.Context
import com.belrelix.dollarfix.elm327.bean.PIDV
import com.belrelix.dollarfix.elm327.bean.PIDW
import com.belrelix.dollarfix.elm327.bean.SupportedPids
import com.belrelix.dollarfix.elm327.constant.OBDMode
import com.belrelix.dollarfix.elm327.util.ELMStringUtil
import java.util.Locale

/**
 * Mode 09 (vehicle information): VIN, calibration ids, CVNs, in-use performance counters, ECU
 * name, ESN, exhaust regulation / type approval number.
 *
 * Tree of each PIDW: PIDV "a" (the item's name) with one child per reported entry ("a1", "a2",
 * ...; for the counters of 08 / 0B one per counter), each holding one value per ECU.
 */
object M09PidUtil {
    /** Filled by the support test (0900). */
    val pids = SupportedPids(OBDMode.m09)

    /** The supported info items. The same list instance is refilled. */
    val pidws: MutableList<PIDW> = ArrayList()

    private enum class Kind { ASCII, HEX, COUNTER }

    /** pid → (kind, bytes an entry takes) */
    private val items = linkedMapOf(
        "02" to (Kind.ASCII to 17),
        "04" to (Kind.ASCII to 16),
        "06" to (Kind.HEX to 4),
        "08" to (Kind.COUNTER to 2),
        "0A" to (Kind.ASCII to 20),
        "0B" to (Kind.COUNTER to 2),
        "0D" to (Kind.ASCII to 17),
        "0F" to (Kind.ASCII to 17),
    )

    @JvmStatic
    fun initPidws(context: Context) {
        val ctx = context.applicationContext ?: context
        val all = ArrayList<PIDW>()
        for ((pid, item) in items) {
            if (pids.isSupported(pid)) {
                all.add(build(ctx, pid, item.first, item.second))
            }
        }
        synchronized(this) {
            pidws.clear()
            pidws.addAll(all)
        }
    }

    /** The PIDW of that PID in pidws, if supported and built. */
    @JvmStatic
    fun getPIDW(pid: String): PIDW? = pidws.find { it.pid == pid }

    private fun build(context: Context, pid: String, kind: Kind, size: Int): PIDW {
        val title = PidTable.text(context, "obd_09p${pid}_desc")
        val pidw = PIDW(OBDMode.m09, pid, null, title, OBDMode.m09 + pid) { w, ecuId, messages ->
            val entries = entries(pid.toInt(16), messages, kind, size)
            val parent = w.getPIDV("a") ?: return@PIDW
            parent.getIVal(ecuId)
            entries.forEachIndexed { index, bytes ->
                val eid = "a" + (index + 1)
                var son = parent.getPIDV(eid)
                if (son == null) {
                    son = PIDV("a", pid, null, eid, null, null, entryTitle(context, pid, kind, index, title))
                    parent.addPIDV(son)
                }
                son.getIVal(ecuId).value = when (kind) {
                    Kind.ASCII -> ascii(bytes)
                    Kind.HEX -> bytes.joinToString("") { String.format(Locale.ROOT, "%02X", it) }
                    Kind.COUNTER -> (bytes[0] * 256 + bytes[1]).toString()
                }
            }
        }
        pidw.addPIDV(PIDV(pid, pid, null, "a", null, null, title))
        return pidw
    }

    private fun entryTitle(context: Context, pid: String, kind: Kind, index: Int, title: String): String {
        if (kind == Kind.COUNTER) {
            return ELMStringUtil.string(context, "obd_09p${pid}_${index + 1}_desc") ?: "$title ${index + 1}"
        }
        return if (index == 0) title else "$title ${index + 1}"
    }

    /**
     * The entries of one ECU's reply. CAN: one message 49 PID count data (count entries).
     * Older protocols: one message per 4 data bytes, 49 PID sequence data; joined in sequence
     * order (VIN and ECU name come padded with leading 00).
     */
    private fun entries(pid: Int, messages: List<IntArray>, kind: Kind, size: Int): List<IntArray> {
        val mine = messages.filter { it.size > 3 && it[0] == 0x49 && it[1] == pid }
        if (mine.isEmpty()) return emptyList()
        val data: IntArray
        var entrySize = size
        if (mine.size == 1) {
            val msg = mine[0]
            val count = msg[2]
            data = msg.copyOfRange(3, msg.size)
            if (kind != Kind.COUNTER && count > 0 && data.size % count == 0 && data.size / count >= size) {
                entrySize = data.size / count
            }
        } else {
            data = mine.sortedBy { it[2] }.flatMap { it.copyOfRange(3, it.size).asList() }.toIntArray()
        }
        if (kind == Kind.ASCII && entrySize != 16 && data.size < 2 * entrySize) {
            // a single text (VIN, ECU name, ...): the whole data, padding dropped in ascii()
            return listOf(data)
        }
        val list = ArrayList<IntArray>()
        var i = 0
        while (i + entrySize <= data.size) {
            list.add(data.copyOfRange(i, i + entrySize))
            i += entrySize
        }
        return list
    }

    private fun ascii(bytes: IntArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            if (b in 0x20..0x7E) sb.append(b.toChar())
        }
        return sb.toString().trim()
    }
}
