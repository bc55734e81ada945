package com.belrelix.dollarfix.elm327.util

import java.util.Locale

/**
 * Diagnostic trouble codes as modes 03 / 07 / 0A (and mode 02 PID 02) report them: two bytes
 * each, the top two bits giving the system letter (P, C, B, U).
 */
object DtcUtil {
    private val systems = charArrayOf('P', 'C', 'B', 'U')

    /**
     * 0x01 0x43 → "P0143"; 0xC1 0x00 → "U0100".
     */
    @JvmStatic
    fun decode(a: Int, b: Int): String {
        return String.format(
            Locale.ROOT, "%c%d%X%02X",
            systems[(a shr 6) and 0x03], (a shr 4) and 0x03, a and 0x0F, b and 0xFF
        )
    }

    /**
     * The codes of one ECU's reply to mode 03 / 07 / 0A (response id 43 / 47 / 4A). CAN replies
     * carry a count byte before the codes (odd length after the id), the older protocols three
     * codes a message padded with 00 00. "P0000" pads are dropped, repeats kept once.
     */
    @JvmStatic
    fun parse(mode: String, messages: List<IntArray>?): List<String> {
        val sid = mode.toInt(16) + 0x40
        val dtcs = ArrayList<String>()
        messages?.forEach { msg ->
            if (msg.isEmpty() || msg[0] != sid) return@forEach
            var start = 1
            if ((msg.size - 1) % 2 == 1) {
                start = 2
            }
            var i = start
            while (i + 1 < msg.size) {
                if (msg[i] != 0 || msg[i + 1] != 0) {
                    val dtc = decode(msg[i], msg[i + 1])
                    if (!dtcs.contains(dtc)) {
                        dtcs.add(dtc)
                    }
                }
                i += 2
            }
        }
        return dtcs
    }
}
