package com.evtavo.connect.physics.utils

/** Bytes as upper-case hex text without separators, and back. */
object ByteHexHelper {
    private const val DIGITS = "0123456789ABCDEF"

    /** [0x00, 0x0A] gives "000A"; null or empty gives "". */
    @JvmStatic
    fun bytesToHexString(bytes: ByteArray?): String {
        if (bytes == null) return ""
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val v = b.toInt() and 0xFF
            sb.append(DIGITS[v ushr 4]).append(DIGITS[v and 0x0F])
        }
        return sb.toString()
    }

    /** "00 0a" gives [0x00, 0x0A]; spaces are skipped, an odd last digit and non-hex text give what parsed before it. */
    @JvmStatic
    fun hexStringToBytes(hex: String?): ByteArray {
        if (hex == null) return ByteArray(0)
        val digits = hex.filterNot { it.isWhitespace() }
        val out = ArrayList<Byte>(digits.length / 2)
        var i = 0
        while (i + 1 < digits.length) {
            val hi = Character.digit(digits[i], 16)
            val lo = Character.digit(digits[i + 1], 16)
            if (hi < 0 || lo < 0) break
            out.add(((hi shl 4) or lo).toByte())
            i += 2
        }
        return out.toByteArray()
    }
}
