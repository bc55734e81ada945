package com.belrelix.dollarfix.basic.manager

import com.evtavo.connect.physics.downloadbin.util.MyFactory
import com.evtavo.connect.physics.impl.IPhysics
import java.util.Locale

/** The two framings on the link, with tries and timeouts, and the reading of ELM327 replies. */
internal object LinkIO {
    const val ERROR_STOPPED = "STOPPED"
    const val ERROR_TIMEOUT = "TIMEOUT"
    const val ERROR_DISCONNECTED = "DISCONNECTED"

    /** Errors of the link or the job, not of the vehicle. */
    val LOCAL_ERRORS = setOf(ERROR_STOPPED, ERROR_TIMEOUT, ERROR_DISCONNECTED)

    /** The interpreter's error replies (a reply line equal to or starting with one of them). */
    private val ELM_ERRORS = listOf(
        "NO DATA", "UNABLE TO CONNECT", "?", "CAN ERROR", "BUS ERROR", "BUS BUSY", "DATA ERROR",
        "<DATA ERROR", "<RX ERROR", "FB ERROR", "BUFFER FULL", "STOPPED", "LV RESET", "ACT ALERT", "ERR",
    )

    /** The ELM327 set-up before OBD requests: echo and linefeeds off, spaces on, headers off, automatic protocol. */
    val PREPARE = listOf("ATE0", "ATL0", "ATS1", "ATH0", "ATSP0")

    /**
     * An ELM327 reply: its lines without echo, prompt and "SEARCHING...", [succ] when none is an
     * error; [errorCode] is the error line, or STOPPED / TIMEOUT / DISCONNECTED.
     */
    class ElmReply(val lines: List<String>, val succ: Boolean, val errorCode: String?) {
        val text: String?
            get() = if (lines.isEmpty()) null else lines.joinToString("\r")
    }

    /** Sends the DPU order up to [attempts] times until an intact answer comes; its data bytes, or null. */
    fun dpu(device: IPhysics, order: () -> ByteArray, timeoutMs: Int, attempts: Int, stop: () -> Boolean): ByteArray? {
        repeat(maxOf(1, attempts)) {
            if (stop() || !device.isConnected) return null
            val sent = order()
            val back = device.exchange(sent, IPhysics.Framing.DPU, timeoutMs.toLong()) ?: return@repeat
            val answer = MyFactory.creatorForAnalysis().analysis(sent, back)
            if (answer.state) return answer.data
        }
        return null
    }

    /** Sends an ELM327 command; a try without reply is repeated up to [attempts] tries in all. */
    fun elm(device: IPhysics, command: String, timeoutMs: Int, attempts: Int, repeatProtocol: Boolean, stop: () -> Boolean): ElmReply {
        repeat(maxOf(1, attempts)) { i ->
            if (stop()) return ElmReply(emptyList(), false, ERROR_STOPPED)
            if (!device.isConnected) return ElmReply(emptyList(), false, ERROR_DISCONNECTED)
            val line = if (i > 0 && repeatProtocol) "\r" else "$command\r"
            val raw = device.exchange(line.toByteArray(Charsets.ISO_8859_1), IPhysics.Framing.ELM327, timeoutMs.toLong())
            if (raw != null) return parse(command, raw)
        }
        return if (!device.isConnected) ElmReply(emptyList(), false, ERROR_DISCONNECTED)
        else if (stop()) ElmReply(emptyList(), false, ERROR_STOPPED)
        else ElmReply(emptyList(), false, ERROR_TIMEOUT)
    }

    fun parse(command: String, raw: ByteArray): ElmReply {
        val sent = command.filterNot { it.isWhitespace() }.uppercase(Locale.ROOT)
        val lines = String(raw, Charsets.ISO_8859_1).replace("\u0000", "")
            .split('\r', '\n')
            .map { it.trim() }
            .filter { it.isNotEmpty() && !it.startsWith("SEARCHING") }
            .filterIndexed { i, l -> !(i == 0 && l.filterNot { c -> c.isWhitespace() }.uppercase(Locale.ROOT) == sent) }
        val error = lines.firstOrNull { l ->
            val u = l.uppercase(Locale.ROOT)
            ELM_ERRORS.any { u == it || u.startsWith(it) } || (u.startsWith("BUS INIT") && u.contains("ERROR"))
        }
        return ElmReply(lines, error == null && lines.isNotEmpty(), error)
    }

    /** Runs [PREPARE]; true when every command was answered OK. */
    fun prepare(device: IPhysics, timeoutMs: Int, attempts: Int, stop: () -> Boolean): Boolean =
        PREPARE.all { cmd ->
            val reply = elm(device, cmd, timeoutMs, attempts, false, stop)
            reply.succ && reply.lines.lastOrNull().equals("OK", ignoreCase = true)
        }

    /** The data bytes after "<service+0x40> <pid>" on the first line answering them (headers off). */
    fun dataOf(reply: ElmReply, service: Int, pid: Int): IntArray? {
        if (!reply.succ) return null
        for (line in reply.lines) {
            val bytes = hexBytes(line) ?: continue
            if (bytes.size >= 2 && bytes[0] == service + 0x40 && bytes[1] == pid) return bytes.copyOfRange(2, bytes.size)
        }
        return null
    }

    /** The VIN in a "09 02" reply: one ISO-TP message ("014", "0: 49 02 01 ...") or single lines. */
    fun vinOf(reply: ElmReply): String? {
        if (!reply.succ) return null
        val all = ArrayList<Int>()
        for (line in reply.lines) {
            if (line.matches(Regex("^[0-9A-Fa-f]{3}$"))) continue
            val body = line.substringAfter(':', line)
            val bytes = hexBytes(body) ?: continue
            all.addAll(if (all.isNotEmpty() && !line.contains(':') && bytes.size >= 3 && bytes[0] == 0x49 && bytes[1] == 0x02) bytes.drop(3) else bytes.toList())
        }
        val at = (0 until all.size - 1).firstOrNull { all[it] == 0x49 && all[it + 1] == 0x02 } ?: return null
        val vin = all.drop(at + 3).map { it.toChar() }.filter { it.isLetterOrDigit() }.joinToString("")
        return if (vin.length >= 17) vin.takeLast(17).uppercase(Locale.ROOT) else null
    }

    /** "14.2V" gives "14.2". */
    fun voltageOf(reply: ElmReply): String? {
        if (!reply.succ) return null
        val m = Regex("(\\d+(?:\\.\\d+)?)\\s*V", RegexOption.IGNORE_CASE).find(reply.lines.last()) ?: return null
        return m.groupValues[1]
    }

    /** A protocol was found: "6", "A6" ... (0 or A0 means none). */
    fun protocolFound(reply: ElmReply): Boolean =
        reply.succ && reply.lines.last().trim().uppercase(Locale.ROOT).matches(Regex("^A?[1-9A-C]$"))

    private fun hexBytes(line: String): IntArray? {
        val digits = line.filterNot { it.isWhitespace() }
        if (digits.isEmpty() || digits.length % 2 != 0) return null
        val out = IntArray(digits.length / 2)
        for (i in out.indices) {
            val hi = Character.digit(digits[2 * i], 16)
            val lo = Character.digit(digits[2 * i + 1], 16)
            if (hi < 0 || lo < 0) return null
            out[i] = (hi shl 4) or lo
        }
        return out
    }
}
