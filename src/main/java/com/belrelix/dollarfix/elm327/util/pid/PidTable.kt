package com.belrelix.dollarfix.elm327.util.pid

import android.content.Context
import com.belrelix.dollarfix.elm327.bean.PIDV
import com.belrelix.dollarfix.elm327.bean.PIDW
import com.belrelix.dollarfix.elm327.util.ELMStringUtil

/**
 * One decoded item of a PID: a byte group ("a", "ab", ...) or, as a child of one, a single item
 * ("a7", "b0", ...). Texts are resource names (see ELMStringUtil).
 */
internal class PidItem(
    val eid: String,
    val title: String,
    val unit: String? = null,
    val format: String? = null,
    val min: String? = null,
    val max: String? = null,
    /** a title chosen from the reply (spark / compression variants); (ecuId, data) → name */
    val titleOf: ((String, IntArray) -> String)? = null,
    val children: List<PidItem> = emptyList(),
    /** the value from the data bytes (A = data[0]); null when the reply is too short */
    val decode: ((Context, String, IntArray) -> String?)? = null,
)

internal class PidDef(val pid: String, val items: List<PidItem>) {
    val title: String get() = "obd_p${pid}_desc"
}

/**
 * Builds PIDW trees from PidDefs and fills them from the replies of mode 01 / 02.
 */
internal object PidTable {

    /**
     * @param mode "01" (request 01XX, reply 41 XX data) or "02" (request 02XX00, reply 42 XX 00 data)
     */
    fun build(context: Context, mode: String, def: PidDef): PIDW {
        val request = if (mode == "02") mode + def.pid + "00" else mode + def.pid
        val sid = mode.toInt(16) + 0x40
        val pidByte = def.pid.toInt(16)
        val dataOffset = if (mode == "02") 3 else 2
        val pidw = PIDW(mode, def.pid, null, text(context, def.title), request) { w, ecuId, messages ->
            val msg = messages.firstOrNull {
                it.size > dataOffset && it[0] == sid && it[1] == pidByte && (mode != "02" || it[2] == 0)
            }
            if (msg != null) {
                val data = msg.copyOfRange(dataOffset, msg.size)
                for (item in def.items) {
                    val pidv = w.getPIDV(item.eid) ?: continue
                    fill(context, pidv, item, ecuId, data)
                }
            }
        }
        for (item in def.items) {
            val pidv = PIDV(def.pid, def.pid, null, item.eid, null, item.unit, text(context, item.title))
            pidv.valueFormat = item.format
            pidw.addPIDV(pidv)
            for (child in item.children) {
                val son = PIDV(item.eid, def.pid, null, child.eid, null, child.unit, text(context, child.title))
                son.valueFormat = child.format
                pidv.addPIDV(son)
            }
        }
        return pidw
    }

    private fun fill(context: Context, pidv: PIDV, item: PidItem, ecuId: String, data: IntArray) {
        item.titleOf?.let { pidv.title = text(context, it(ecuId, data)) }
        val iVal = pidv.getIVal(ecuId)
        val value = item.decode?.invoke(context, ecuId, data)
        if (item.decode != null && value == null) {
            iVal.value = context.getString(com.belrelix.dollarfix.elm327.R.string.obd_na)
            iVal.unit = null
        } else {
            iVal.value = value
            iVal.unit = item.unit
        }
        iVal.valueFormat = item.format
        iVal.minValue = item.min
        iVal.maxValue = item.max
        for (child in item.children) {
            val son = pidv.getPIDV(child.eid) ?: continue
            fill(context, son, child, ecuId, data)
        }
    }

    fun text(context: Context, name: String): String = ELMStringUtil.string(context, name) ?: name

    // ---- item helpers -------------------------------------------------------------------

    /** A number from the data: need = bytes used (A..), f = the J1979 formula. */
    fun num(
        eid: String, title: String, unit: String?, min: String, max: String, need: Int,
        format: String = "0.##", f: (IntArray) -> Double,
    ) = PidItem(eid, title, unit, format, min, max) { _, _, d ->
        if (d.size >= need) ELMStringUtil.number(f(d), format) else null
    }

    /** A word (resource name) from the data. */
    fun word(eid: String, title: String, need: Int, titleOf: ((String, IntArray) -> String)? = null, f: (String, IntArray) -> String?) =
        PidItem(eid, title, titleOf = titleOf) { ctx, ecuId, d ->
            if (d.size >= need) f(ecuId, d)?.let { text(ctx, it) } else null
        }

    /** Bit [bit] of byte [index]: on / off words. */
    fun bit(eid: String, title: String, index: Int, bit: Int, on: String = "obd_yes", off: String = "obd_no") =
        word(eid, title, index + 1) { _, d -> if (d[index] and (1 shl bit) != 0) on else off }

    /** A byte group holding single items. */
    fun group(eid: String, title: String, vararg children: PidItem) = PidItem(eid, title, children = children.toList())

    fun ab(d: IntArray) = d[0] * 256 + d[1]
    fun cd(d: IntArray) = d[2] * 256 + d[3]
    fun signed16(v: Int) = if (v >= 0x8000) v - 0x10000 else v
}
