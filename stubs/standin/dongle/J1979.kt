// Stand-in for the OBD dongle and the vehicle behind it, not served/cannot be had: own code written from this project's call sites; only the members the project calls.
// SAE J1979 encodings the simulated ECUs answer with: mode 01 values, fault codes, bit maps of
// supported PIDs, the monitor status of PID 01.
package standin.dongle

import kotlin.math.roundToInt

internal object J1979 {

    /** The data bytes of mode 01 (or mode 02) PID [pid] for the value [v]; null for PIDs not known here. */
    fun encode(pid: Int, v: Double): IntArray? = when (pid) {
        0x04, 0x11, 0x2F -> byte(v * 255.0 / 100.0)
        0x05, 0x0F, 0x46, 0x5C -> byte(v + 40)
        0x06, 0x07, 0x08, 0x09 -> byte(v * 128.0 / 100.0 + 128)
        0x0A -> byte(v / 3.0)
        0x0B, 0x0D, 0x13, 0x1C, 0x30, 0x33, 0x51 -> byte(v)
        0x0C -> word(v * 4)
        0x0E -> byte((v + 64) * 2)
        0x10 -> word(v * 100)
        in 0x14..0x1B -> intArrayOf(clamp(v * 200, 255), 0xFF)
        0x1F, 0x21, 0x31 -> word(v)
        0x42 -> word(v * 1000)
        0x5E -> word(v * 20)
        else -> null
    }

    private fun clamp(v: Double, max: Int): Int = v.roundToInt().coerceIn(0, max)

    private fun byte(v: Double) = intArrayOf(clamp(v, 0xFF))

    private fun word(v: Double): IntArray {
        val w = clamp(v, 0xFFFF)
        return intArrayOf(w ushr 8, w and 0xFF)
    }

    /** "P0171" as two bytes: the letter (P, C, B, U) in bits 7-6, then the four digits. */
    fun dtcBytes(code: String): IntArray {
        val letter = "PCBU".indexOf(code[0].uppercaseChar()).coerceAtLeast(0)
        val digits = code.substring(1).toInt(16)
        return intArrayOf((letter shl 6) or ((digits ushr 8) and 0x3F), digits and 0xFF)
    }

    /**
     * The four bytes saying which of PIDs base+1 .. base+0x20 are supported; base+0x20 is set
     * when any PID above it is.
     */
    fun bitmap(base: Int, supported: Set<Int>): IntArray {
        val out = IntArray(4)
        val all = supported + supported.filter { it > base + 0x20 }.map { base + 0x20 }
        for (pid in all) {
            if (pid <= base || pid > base + 0x20) continue
            val n = pid - base - 1
            out[n / 8] = out[n / 8] or (0x80 ushr (n % 8))
        }
        return out
    }

    /** Whether the bitmap request for [base] is answered: base 00 always, others when some PID lies above base. */
    fun answersRange(base: Int, supported: Set<Int>): Boolean = base == 0 || supported.any { it > base }

    /** Bits of the readiness monitors in PID 01 byte B (continuous) and bytes C/D (spark ignition). */
    private val CONTINUOUS = listOf("MISFIRE", "FUEL", "COMPONENTS")
    private val NON_CONTINUOUS = listOf("CATALYST", "HEATEDCATALYST", "EVAP", "SECONDARYAIR", "ACREFRIGERANT", "O2", "O2HEATER", "EGR")

    /** PID 01: MIL and count of stored codes, then the monitors supported and not complete. */
    fun monitorStatus(mil: Boolean, storedCount: Int, supported: Set<String>, incomplete: Set<String>): IntArray {
        val a = (if (mil) 0x80 else 0) or storedCount.coerceAtMost(0x7F)
        var b = 0
        CONTINUOUS.forEachIndexed { i, m ->
            if (m in supported) {
                b = b or (1 shl i)
                if (m in incomplete) b = b or (1 shl (i + 4))
            }
        }
        var c = 0
        var d = 0
        NON_CONTINUOUS.forEachIndexed { i, m ->
            if (m in supported) {
                c = c or (1 shl i)
                if (m in incomplete) d = d or (1 shl i)
            }
        }
        return intArrayOf(a, b, c, d)
    }

    /** "ECM-EngineControl" as the 20 bytes of mode 09 PID 0A: acronym (4), '-', name (15), zero padded. */
    fun ecuName(name: String): IntArray {
        val acronym = name.substringBefore('-').take(4).padEnd(4, '\u0000')
        val text = name.substringAfter('-', "").take(15).padEnd(15, '\u0000')
        return (acronym + "-" + text).map { it.code }.toIntArray()
    }

    fun ascii(text: String, length: Int = text.length): IntArray =
        text.take(length).padEnd(length, '\u0000').map { it.code and 0xFF }.toIntArray()
}
