package com.belrelix.dollarfix.elm327.util

import java.util.Locale

/**
 * Splits an ELM327 reply into the messages of each answering ECU.
 *
 * Handles CAN 11-bit ("7E8 06 41 0C 1A F8 ..") and 29-bit ("18 DA F1 10 ..") headers with ISO-TP
 * single/first/consecutive frames, the headers-off multi-frame form ("014", "0: ..", "1: .."),
 * and the legacy protocols with a 3-byte header and a trailing checksum ("48 6B 10 41 0C .. CS").
 * Prompt, SEARCHING..., BUS INIT and error words are skipped.
 */
object ELMResponseUtil {
    /** ECU id used when the reply carries no headers. */
    const val NO_HEADER_ECU = ""

    private val hexLine = Regex("^[0-9A-F: ]+$")
    private val lengthLine = Regex("^[0-9A-F]{3}$")
    private val segmentLine = Regex("^[0-9A-F]\\s*:(.*)$")

    /**
     * @param response the raw reply text, up to and including the '>' prompt
     * @param headers whether headers are on (ATH1)
     * @return ECU id ("7E8", "18DAF110", "10", or NO_HEADER_ECU) → its messages, each from the
     * response service id on, in the order the ECUs first answered
     */
    @JvmStatic
    fun parse(response: String?, headers: Boolean): LinkedHashMap<String, MutableList<IntArray>> {
        val result = LinkedHashMap<String, MutableList<IntArray>>()
        if (response == null) {
            return result
        }
        val buffers = LinkedHashMap<String, MutableList<Int>>()
        val expected = HashMap<String, Int>()
        // headers off: multi-frame collected here
        var segments: MutableList<Int>? = null
        var segmentsLength = 0

        fun add(ecu: String, bytes: List<Int>) {
            if (bytes.isNotEmpty()) {
                result.getOrPut(ecu) { mutableListOf() }.add(bytes.toIntArray())
            }
        }

        fun canFrame(ecu: String, bytes: List<Int>) {
            if (bytes.isEmpty()) return
            val pci = bytes[0]
            when (pci shr 4) {
                0 -> {
                    val len = pci and 0x0F
                    add(ecu, bytes.drop(1).take(len))
                }
                1 -> {
                    if (bytes.size < 2) return
                    expected[ecu] = ((pci and 0x0F) shl 8) or bytes[1]
                    buffers[ecu] = bytes.drop(2).toMutableList()
                }
                2 -> {
                    val buffer = buffers[ecu] ?: return
                    buffer.addAll(bytes.drop(1))
                    val len = expected[ecu] ?: buffer.size
                    if (buffer.size >= len) {
                        add(ecu, buffer.take(len))
                        buffers.remove(ecu)
                        expected.remove(ecu)
                    }
                }
                else -> add(ecu, bytes)
            }
        }

        val lines = response.uppercase(Locale.ROOT).replace(">", "").split('\r', '\n')
        for (raw in lines) {
            val line = raw.trim()
            if (line.isEmpty() || !hexLine.matches(line)) {
                continue
            }
            if (!headers) {
                val segment = segmentLine.find(line)
                when {
                    lengthLine.matches(line) -> {
                        segments = mutableListOf()
                        segmentsLength = line.toInt(16)
                    }
                    segment != null -> {
                        val list = segments ?: mutableListOf<Int>().also { segments = it; segmentsLength = Int.MAX_VALUE }
                        list.addAll(toBytes(segment.groupValues[1]))
                        if (list.size >= segmentsLength) {
                            add(NO_HEADER_ECU, list.take(segmentsLength))
                            segments = null
                        }
                    }
                    else -> add(NO_HEADER_ECU, toBytes(line))
                }
                continue
            }
            val tokens = tokens(line)
            if (tokens.isEmpty()) continue
            if (tokens[0].length == 3) {
                // CAN 11-bit: 7E8 PCI data..
                canFrame(tokens[0], tokens.drop(1).map { it.toInt(16) })
            } else if (tokens.size >= 5 && tokens[0] == "18" && (tokens[1] == "DA" || tokens[1] == "DB")) {
                // CAN 29-bit: 18 DA F1 10 PCI data..
                canFrame(tokens.take(4).joinToString(""), tokens.drop(4).map { it.toInt(16) })
            } else if (tokens.size >= 5) {
                // J1850 / ISO 9141 / KWP: priority, target, source, data.., checksum
                add(tokens[2], tokens.subList(3, tokens.size - 1).map { it.toInt(16) })
            }
        }
        // frames left incomplete are kept as far as they came
        for ((ecu, buffer) in buffers) {
            add(ecu, buffer)
        }
        segments?.let { add(NO_HEADER_ECU, it) }
        return result
    }

    /**
     * "41 0C 1A F8" or "410C1AF8" → [0x41, 0x0C, 0x1A, 0xF8]
     */
    @JvmStatic
    fun toBytes(hex: String): List<Int> {
        val compact = hex.replace(" ", "").replace(":", "")
        val bytes = ArrayList<Int>(compact.length / 2)
        var i = 0
        while (i + 1 < compact.length) {
            bytes.add(compact.substring(i, i + 2).toInt(16))
            i += 2
        }
        return bytes
    }

    private fun tokens(line: String): List<String> {
        if (line.contains(' ')) {
            return line.split(' ').filter { it.isNotEmpty() }
        }
        // spaces off (ATS0): an odd length means an 11-bit CAN header in front
        val tokens = ArrayList<String>()
        var start = 0
        if (line.length % 2 == 1) {
            tokens.add(line.substring(0, 3))
            start = 3
        }
        var i = start
        while (i + 1 < line.length) {
            tokens.add(line.substring(i, i + 2))
            i += 2
        }
        return tokens
    }
}
