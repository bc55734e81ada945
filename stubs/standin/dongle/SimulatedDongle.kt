// Stand-in for the OBD dongle and the vehicle behind it, not served/cannot be had: own code written from this project's call sites; only the members the project calls.
// A DF51/ECHO-type dongle on a byte stream pair (its serial-port link): an ELM327 interpreter
// answering AT commands and OBD modes 01-0A from a VehicleProfile, and the DPU side answering the
// binary frames the app sends (run mode, switch to ELM327, reset, serial numbers, version).
package standin.dongle

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.Locale

/**
 * Plain JVM code; a test harness hands it the two ends of a Bluetooth socket.
 *
 * DPU frame (both ways): 55 AA | LEN (2) | CNT | CMD (2) | DATA | XOR of LEN..DATA. The answer
 * keeps CNT and sets 0x40 in CMD's first byte. Orders: 2501 run mode → [mode, 00] (08 ELM327,
 * 05 DPU, 02 boot loader); 2502 [mode] set run mode → 00 00 (00 01 from the boot loader);
 * 2505 reset → 00, then silence for bootMillis and the power-on mode; 2103 → letter SN 00 number
 * SN; 2105 → download version text; 2111 download probe → 00. The DPU side answers in every mode.
 *
 * ELM327 (in ELM327 mode only): lines end with CR; replies end with an empty line and '>'.
 */
class SimulatedDongle(val profile: VehicleProfile = VehicleProfile.loadDefault()) {

    /** While true the dongle takes everything in and answers nothing. */
    @Volatile
    var mute: Boolean = false

    /** The vehicle's mode 01 values, the profile's at first; they change as the vehicle is driven. */
    val pids: MutableMap<Int, Double> = Collections.synchronizedMap(HashMap(profile.pids))

    /** What the dongle received: text commands as sent (trimmed), DPU orders as "DPU 2501". */
    val heard: MutableList<String> = Collections.synchronizedList(ArrayList())

    // --- state, guarded by this
    private var runMode = profile.startMode
    private var bootUntil = 0L
    private var echo = true
    private var linefeeds = false
    private var headers = false
    private var spaces = true
    private var protocolAuto = true
    private var protocolFixed = 0
    private var protocolFound = false
    private var lastCommand: String? = null
    private val stored = ArrayList(profile.storedDtcs)
    private val pending = ArrayList(profile.pendingDtcs)
    private var milOn = profile.milOn
    private var freezeKept = profile.freezeDtc != null
    private val incomplete = HashSet(profile.readinessIncomplete)
    private var sinceClearKm = profile.pids[0x31]
    private var sinceClearWarmUps = profile.pids[0x30]

    /** One open link: the dongle reads [fromApp] and writes [toApp] on its own thread until either ends. */
    inner class Session internal constructor(private val fromApp: InputStream, private val toApp: OutputStream) {
        private val thread = Thread({ serve() }, "dongle-${profile.dongleName}").apply { isDaemon = true }

        @Volatile
        private var ended = false

        internal fun start(): Session = apply { thread.start() }

        /** Drops the link from the dongle's side: the app reads the end of its stream. */
        fun hangUp() {
            ended = true
            try { toApp.close() } catch (_: IOException) { }
            try { fromApp.close() } catch (_: IOException) { }
        }

        private fun serve() {
            val text = StringBuilder()
            var frame: ByteArrayBuilder? = null
            var sawHead = false
            try {
                while (!ended) {
                    val b = fromApp.read()
                    if (b < 0) break
                    if (booting()) continue
                    if (frame != null) {
                        frame.add(b)
                        if (frame.isWhole()) {
                            onFrame(frame.bytes())
                            frame = null
                        }
                        continue
                    }
                    if (sawHead) {
                        sawHead = false
                        if (b == 0xAA) {
                            frame = ByteArrayBuilder().apply { add(0x55); add(0xAA) }
                            continue
                        }
                        text.append('U')
                    }
                    when (b) {
                        0x55 -> sawHead = true
                        '\r'.code -> {
                            val line = text.toString()
                            text.setLength(0)
                            onLine(line)
                        }
                        '\n'.code, 0 -> {}
                        else -> if (b in 0x20..0x7E) text.append(b.toChar())
                    }
                }
            } catch (_: IOException) {
            }
            ended = true
        }

        private fun send(bytes: ByteArray) {
            if (mute || ended) return
            try {
                synchronized(toApp) {
                    toApp.write(bytes)
                    toApp.flush()
                }
            } catch (_: IOException) {
                ended = true
            }
        }

        private fun onFrame(frame: ByteArray) {
            val cmd = ((frame[5].toInt() and 0xFF) shl 8) or (frame[6].toInt() and 0xFF)
            heard.add("DPU %04X".format(cmd))
            if (xor(frame, 2, frame.size - 1) != (frame[frame.size - 1].toInt() and 0xFF)) return
            val data = frame.copyOfRange(7, frame.size - 1)
            val answer = answerDpu(cmd, data) ?: return
            val len = 3 + answer.size
            val out = ByteArray(5 + len)
            out[0] = 0x55
            out[1] = 0xAA.toByte()
            out[2] = (len ushr 8).toByte()
            out[3] = len.toByte()
            out[4] = frame[4]
            out[5] = ((cmd ushr 8) or 0x40).toByte()
            out[6] = cmd.toByte()
            answer.copyInto(out, 7)
            out[out.size - 1] = xor(out, 2, out.size - 1).toByte()
            send(out)
            if (cmd == 0x2505) restart()
        }

        private fun onLine(raw: String) {
            heard.add(raw.trim())
            val lines = synchronized(this@SimulatedDongle) {
                if (runMode != VehicleProfile.RunMode.ELM327) return
                answerText(raw)
            } ?: return
            val eol = if (linefeeds) "\r\n" else "\r"
            val sb = StringBuilder()
            if (echo) sb.append(raw).append(eol)
            for (l in lines) sb.append(l).append(eol)
            sb.append(eol).append('>')
            send(sb.toString().toByteArray(Charsets.ISO_8859_1))
        }
    }

    /** Opens a link on the given streams (app → dongle, dongle → app) and serves it. */
    fun attach(fromApp: InputStream, toApp: OutputStream): Session = Session(fromApp, toApp).start()

    private fun booting(): Boolean = synchronized(this) { System.currentTimeMillis() < bootUntil }

    private fun restart() = synchronized(this) {
        bootUntil = System.currentTimeMillis() + profile.bootMillis
        runMode = profile.startMode
        elmDefaults()
        lastCommand = null
    }

    private fun elmDefaults() {
        echo = true
        linefeeds = false
        headers = false
        spaces = true
        protocolAuto = true
        protocolFixed = 0
        protocolFound = false
    }

    // ------------------------------------------------------------------ DPU

    private fun answerDpu(cmd: Int, data: ByteArray): ByteArray? = synchronized(this) {
        when (cmd) {
            0x2501 -> byteArrayOf(modeByte(runMode).toByte(), 0)
            0x2502 -> {
                if (runMode == VehicleProfile.RunMode.BOOT) byteArrayOf(0, 1)
                else {
                    when (data.firstOrNull()?.toInt()?.and(0xFF)) {
                        0x08 -> runMode = VehicleProfile.RunMode.ELM327
                        0x05 -> runMode = VehicleProfile.RunMode.DPU
                        else -> return@synchronized byteArrayOf(0, 1)
                    }
                    byteArrayOf(0, 0)
                }
            }
            0x2505 -> byteArrayOf(0)
            0x2103 -> (profile.letterSn + "\u0000" + profile.numberSn).toByteArray(Charsets.ISO_8859_1)
            0x2105 -> profile.downloadVersion.toByteArray(Charsets.ISO_8859_1)
            0x2111 -> byteArrayOf(0)
            else -> null
        }
    }

    private fun modeByte(mode: VehicleProfile.RunMode): Int = when (mode) {
        VehicleProfile.RunMode.ELM327 -> 0x08
        VehicleProfile.RunMode.DPU -> 0x05
        VehicleProfile.RunMode.BOOT -> 0x02
    }

    // ------------------------------------------------------------------ ELM327

    /** The reply lines for one command line, or null to answer nothing. */
    private fun answerText(raw: String): List<String>? {
        var cmd = raw.filterNot { it == ' ' }.uppercase(Locale.ROOT)
        if (cmd.isEmpty()) cmd = lastCommand ?: return emptyList()
        lastCommand = cmd
        return if (cmd.startsWith("AT")) at(cmd.substring(2)) else obd(cmd)
    }

    private fun at(c: String): List<String> = when {
        c == "Z" || c == "WS" -> {
            elmDefaults()
            listOf("", profile.elmId)
        }
        c == "D" -> { elmDefaults(); listOf("OK") }
        c == "I" -> listOf(profile.elmId)
        c == "@1" -> listOf(profile.description)
        c == "RV" -> listOf(String.format(Locale.US, "%.1fV", profile.batteryVoltage))
        c == "E0" || c == "E1" -> { echo = c == "E1"; listOf("OK") }
        c == "L0" || c == "L1" -> { linefeeds = c == "L1"; listOf("OK") }
        c == "H0" || c == "H1" -> { headers = c == "H1"; listOf("OK") }
        c == "S0" || c == "S1" -> { spaces = c == "S1"; listOf("OK") }
        c.startsWith("SP") || c.startsWith("TP") -> setProtocol(c.substring(2))
        c == "DP" -> listOf(describeProtocol())
        c == "DPN" -> listOf(
            when {
                !protocolAuto -> protocolFixed.toString(16).uppercase(Locale.ROOT)
                protocolFound -> "A" + profile.protocol.toString(16).uppercase(Locale.ROOT)
                else -> "A0"
            }
        )
        c.matches(Regex("AT[0-2]|M[01]|CAF[01]|ST[0-9A-F]{2}|SH[0-9A-F]{3,8}|CRA[0-9A-F]*|AL|NL|PC|R[01]|V[01]")) -> listOf("OK")
        else -> listOf("?")
    }

    private fun setProtocol(arg: String): List<String> {
        val auto = arg.startsWith("A") || arg == "0"
        val p = arg.removePrefix("A").toIntOrNull(16) ?: return listOf("?")
        if (p !in 0..0xC) return listOf("?")
        protocolAuto = auto
        protocolFixed = if (auto) 0 else p
        protocolFound = false
        return listOf("OK")
    }

    private fun describeProtocol(): String {
        val name = PROTOCOLS[profile.protocol] ?: "?"
        return when {
            !protocolAuto -> PROTOCOLS[protocolFixed] ?: "?"
            protocolFound -> "AUTO, $name"
            else -> "AUTO"
        }
    }

    /** An OBD request: hex pairs, with an optional response-count digit at the end. */
    private fun obd(hex: String): List<String> {
        var h = hex
        if (h.length % 2 == 1) h = h.dropLast(1)
        if (h.isEmpty() || !h.all { it in "0123456789ABCDEF" }) return listOf("?")
        val req = IntArray(h.length / 2) { h.substring(2 * it, 2 * it + 2).toInt(16) }
        val lines = ArrayList<String>()
        if (protocolAuto && !protocolFound) lines.add("SEARCHING...")
        if (!profile.ignitionOn || (!protocolAuto && protocolFixed != profile.protocol)) {
            lines.add("UNABLE TO CONNECT")
            return lines
        }
        protocolFound = true
        val answers = ArrayList<Pair<Int, IntArray>>()
        engine(req)?.let { answers.add(0 to it) }
        if (profile.tcmName.isNotEmpty()) tcm(req)?.let { answers.add(1 to it) }
        if (answers.isEmpty()) lines.add("NO DATA")
        for ((ecu, msg) in answers) lines.addAll(format(ecu, msg))
        return lines
    }

    private fun enginePids(): Set<Int> {
        val s = HashSet<Int>(pids.keys)
        s.add(0x01)
        return s
    }

    /** The engine ECU's answer to [req], or null when it does not answer. */
    private fun engine(req: IntArray): IntArray? {
        val mode = req[0]
        return when (mode) {
            0x01 -> mode01(req, enginePids()) { pid -> engine01(pid) }
            0x02 -> mode02(req)
            0x03 -> dtcMessage(0x43, stored)
            0x04 -> {
                stored.clear()
                pending.clear()
                milOn = false
                freezeKept = false
                incomplete.clear()
                incomplete.addAll(profile.readinessSupported.filter { it !in CONTINUOUS_MONITORS })
                sinceClearKm = if (profile.pids.containsKey(0x31)) 0.0 else null
                sinceClearWarmUps = if (profile.pids.containsKey(0x30)) 0.0 else null
                intArrayOf(0x44)
            }
            0x06 -> mode06(req)
            0x07 -> dtcMessage(0x47, pending)
            0x08 -> mode08(req)
            0x09 -> mode09(req, engine = true)
            0x0A -> dtcMessage(0x4A, profile.permanentDtcs)
            else -> null // mode 05 (not on CAN): no answer
        }
    }

    /** Mode 08: the bit map (00) and the EVAP leak test (01), started or refused as the profile says. */
    private fun mode08(req: IntArray): IntArray? {
        if (req.size < 2 || profile.evapLeakTest == "none") return null
        return when (req[1]) {
            0x00 -> intArrayOf(0x48, 0x00) + J1979.bitmap(0, setOf(0x01))
            0x01 -> if (profile.evapLeakTest == "started") intArrayOf(0x48, 0x01, 0, 0, 0, 0) else intArrayOf(0x7F, 0x08, 0x22)
            else -> null
        }
    }

    private fun engine01(pid: Int): IntArray? = when (pid) {
        0x01 -> J1979.monitorStatus(milOn, stored.size, profile.readinessSupported, incomplete)
        0x21 -> profile.pids[0x21]?.let { J1979.encode(pid, if (milOn) it else 0.0) }
        0x30 -> sinceClearWarmUps?.let { J1979.encode(pid, it) }
        0x31 -> sinceClearKm?.let { J1979.encode(pid, it) }
        else -> pids[pid]?.let { J1979.encode(pid, it) }
    }

    /** The transmission ECU: readiness (nothing to report), its name, no codes. */
    private fun tcm(req: IntArray): IntArray? = when (req[0]) {
        0x01 -> mode01(req, setOf(0x01)) { pid -> if (pid == 0x01) intArrayOf(0, 0, 0, 0) else null }
        0x03 -> intArrayOf(0x43, 0)
        0x04 -> intArrayOf(0x44)
        0x07 -> intArrayOf(0x47, 0)
        0x09 -> mode09(req, engine = false)
        0x0A -> intArrayOf(0x4A, 0)
        else -> null
    }

    /** Mode 01: up to six PIDs in one request; bit-map PIDs 00, 20, 40 ... from [supported]. */
    private fun mode01(req: IntArray, supported: Set<Int>, value: (Int) -> IntArray?): IntArray? {
        if (req.size < 2) return null
        val out = arrayListOf(0x41)
        for (pid in req.drop(1).take(6)) {
            val data = if (pid % 0x20 == 0) {
                if (J1979.answersRange(pid, supported)) J1979.bitmap(pid, supported) else null
            } else if (pid in supported) value(pid) else null
            if (data != null) {
                out.add(pid)
                data.forEach { out.add(it) }
            }
        }
        return if (out.size > 1) out.toIntArray() else null
    }

    /** Mode 02 (freeze frame 0): PID 02 is the code that stored it. */
    private fun mode02(req: IntArray): IntArray? {
        if (req.size < 2) return null
        val pid = req[1]
        val frame = req.getOrElse(2) { 0 }
        if (frame != 0 || !freezeKept) return null
        val supported = HashSet(profile.freezePids.keys).apply { add(0x02) }
        val data = when {
            pid % 0x20 == 0 -> if (J1979.answersRange(pid, supported)) J1979.bitmap(pid, supported) else null
            pid == 0x02 -> J1979.dtcBytes(profile.freezeDtc!!)
            else -> profile.freezePids[pid]?.let { J1979.encode(pid, it) }
        } ?: return null
        return intArrayOf(0x42, pid, frame) + data
    }

    private fun dtcMessage(service: Int, codes: List<String>): IntArray {
        val out = arrayListOf(service, codes.size)
        codes.forEach { c -> J1979.dtcBytes(c).forEach { out.add(it) } }
        return out.toIntArray()
    }

    /** Mode 06: MID bit maps (00, 20, ...) and each MID's test records (MID TID UASID value min max). */
    private fun mode06(req: IntArray): IntArray? {
        if (req.size < 2) return null
        val mid = req[1]
        val mids = profile.monitorTests.map { it[0] }.toSet()
        if (mid % 0x20 == 0) {
            if (!J1979.answersRange(mid, mids)) return null
            return intArrayOf(0x46, mid) + J1979.bitmap(mid, mids)
        }
        val records = profile.monitorTests.filter { it[0] == mid }
        if (records.isEmpty()) return null
        val out = arrayListOf(0x46)
        for (r in records) {
            out.addAll(listOf(r[0], r[1], r[2]))
            for (v in r.copyOfRange(3, 6)) {
                out.add((v ushr 8) and 0xFF)
                out.add(v and 0xFF)
            }
        }
        return out.toIntArray()
    }

    private fun mode09(req: IntArray, engine: Boolean): IntArray? {
        if (req.size < 2) return null
        val pid = req[1]
        val supported = HashSet<Int>().apply {
            add(0x0A)
            if (engine) {
                add(0x02)
                if (profile.calId.isNotEmpty()) add(0x04)
                if (profile.cvn.isNotEmpty()) add(0x06)
                if (profile.inUseCounters.isNotEmpty()) add(0x08)
            }
        }
        if (pid == 0x00) return intArrayOf(0x49, 0x00) + J1979.bitmap(0, supported)
        if (pid !in supported) return null
        return when (pid) {
            0x02 -> intArrayOf(0x49, 0x02, 0x01) + J1979.ascii(profile.vin)
            0x04 -> intArrayOf(0x49, 0x04, 0x01) + J1979.ascii(profile.calId, 16)
            0x06 -> intArrayOf(0x49, 0x06, 0x01) + IntArray(4) { profile.cvn.padStart(8, '0').substring(2 * it, 2 * it + 2).toInt(16) }
            0x08 -> intArrayOf(0x49, 0x08, profile.inUseCounters.size) +
                profile.inUseCounters.flatMap { listOf((it ushr 8) and 0xFF, it and 0xFF) }.toIntArray()
            0x0A -> intArrayOf(0x49, 0x0A, 0x01) + J1979.ecuName(if (engine) profile.ecuName else profile.tcmName)
            else -> null
        }
    }

    /** One ECU's message as the interpreter prints it on CAN: single frame, or ISO-TP frames. */
    private fun format(ecu: Int, msg: IntArray): List<String> {
        val sep = if (spaces) " " else ""
        fun hex(bytes: List<Int>) = bytes.joinToString(sep) { "%02X".format(it) }
        val header = if (profile.protocol == 6 || profile.protocol == 8) {
            if (ecu == 0) "7E8" else "7E9"
        } else {
            hex(listOf(0x18, 0xDA, 0xF1, if (ecu == 0) 0x10 else 0x18))
        }
        val lines = ArrayList<String>()
        if (msg.size <= 7) {
            lines.add(if (headers) header + sep + hex(listOf(msg.size) + msg.toList()) else hex(msg.toList()))
            return lines
        }
        val first = msg.take(6)
        var rest = msg.drop(6)
        if (headers) {
            lines.add(header + sep + hex(listOf(0x10 or (msg.size ushr 8), msg.size and 0xFF) + first))
        } else {
            lines.add("%03X".format(msg.size))
            lines.add("0:" + sep + hex(first))
        }
        var n = 1
        while (rest.isNotEmpty()) {
            val part = rest.take(7)
            rest = rest.drop(7)
            lines.add(
                if (headers) header + sep + hex(listOf(0x20 or (n and 0x0F)) + part)
                else "%X:".format(n and 0x0F) + sep + hex(part)
            )
            n++
        }
        return lines
    }

    private class ByteArrayBuilder {
        private val list = ArrayList<Byte>()
        fun add(b: Int) { list.add(b.toByte()) }
        fun isWhole(): Boolean {
            if (list.size < 4) return false
            val len = ((list[2].toInt() and 0xFF) shl 8) or (list[3].toInt() and 0xFF)
            return list.size >= 5 + len
        }
        fun bytes(): ByteArray = list.toByteArray()
    }

    private fun xor(b: ByteArray, from: Int, to: Int): Int {
        var x = 0
        for (i in from until to) x = x xor (b[i].toInt() and 0xFF)
        return x
    }

    companion object {
        private val CONTINUOUS_MONITORS = setOf("MISFIRE", "FUEL", "COMPONENTS")

        private val PROTOCOLS = mapOf(
            1 to "SAE J1850 PWM", 2 to "SAE J1850 VPW", 3 to "ISO 9141-2", 4 to "ISO 14230-4 (KWP 5BAUD)",
            5 to "ISO 14230-4 (KWP FAST)", 6 to "ISO 15765-4 (CAN 11/500)", 7 to "ISO 15765-4 (CAN 29/500)",
            8 to "ISO 15765-4 (CAN 11/250)", 9 to "ISO 15765-4 (CAN 29/250)", 0xA to "SAE J1939 (CAN 29/250)",
        )
    }
}
