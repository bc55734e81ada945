package com.evtavo.connect.physics.downloadbin.util

/**
 * The dongle's binary (DPU) frame, the same both ways:
 *
 *     55 AA | LEN (2 bytes, big-endian) | CNT | CMD (2 bytes) | DATA ... | CS
 *
 * LEN counts CNT, CMD and DATA; CS is the XOR of every byte from LEN to the last DATA byte. An
 * answer carries the order's CNT and its command word with 0x40 set in the first byte (order 2501
 * is answered by 6501).
 */
object DpuFrame {
    const val HEAD_1 = 0x55
    const val HEAD_2 = 0xAA

    /** Bytes around LEN's count: the head, LEN itself and CS. */
    private const val OVERHEAD = 5

    /** The answer's command word for an order's. */
    fun answerOf(command: Int): Int = command or 0x4000

    fun build(counter: Int, command: Int, data: ByteArray): ByteArray {
        val len = 3 + data.size
        val frame = ByteArray(OVERHEAD + len)
        frame[0] = HEAD_1.toByte()
        frame[1] = HEAD_2.toByte()
        frame[2] = (len ushr 8).toByte()
        frame[3] = len.toByte()
        frame[4] = counter.toByte()
        frame[5] = (command ushr 8).toByte()
        frame[6] = command.toByte()
        data.copyInto(frame, 7)
        frame[frame.size - 1] = checksum(frame, 2, frame.size - 1)
        return frame
    }

    /** XOR of buf[from until to]. */
    fun checksum(buf: ByteArray, from: Int, to: Int): Byte {
        var cs = 0
        for (i in from until to) cs = cs xor (buf[i].toInt() and 0xFF)
        return cs.toByte()
    }

    /**
     * Where the first whole frame in buf[0 until size] lies: (start, end exclusive), or null while
     * none is whole yet. Bytes before a head are skipped.
     */
    fun find(buf: ByteArray, size: Int): IntRange? {
        var i = 0
        while (i + 1 < size) {
            if ((buf[i].toInt() and 0xFF) == HEAD_1 && (buf[i + 1].toInt() and 0xFF) == HEAD_2) {
                if (i + 4 > size) return null
                val len = ((buf[i + 2].toInt() and 0xFF) shl 8) or (buf[i + 3].toInt() and 0xFF)
                val end = i + OVERHEAD + len
                return if (end <= size) i until end else null
            }
            i++
        }
        return null
    }
}
