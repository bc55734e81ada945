// Stand-in for the OBD dongle and the vehicle behind it, not served/cannot be had: own code written from this project's call sites; only the members the project calls.
// The vehicle profile the simulated dongle answers from: its identity, the vehicle's VIN, battery
// voltage, fault codes, readiness monitors, mode 01 values, freeze frame, monitor tests.
package standin.dongle

import java.io.File
import java.io.InputStreamReader
import java.util.Locale
import java.util.Properties

class VehicleProfile(props: Properties) {

    // the dongle
    val dongleName: String = props.req("dongle.name")
    val dongleAddress: String = props.req("dongle.address").uppercase(Locale.ROOT)
    val letterSn: String = props.req("dongle.letterSn")
    val numberSn: String = props.getProperty("dongle.numberSn", "")
    val downloadVersion: String = props.req("dongle.downloadVersion")
    val elmId: String = props.getProperty("dongle.elmId", "ELM327 v1.5")
    val description: String = props.getProperty("dongle.description", "OBDII to RS232 Interpreter")
    val startMode: RunMode = RunMode.valueOf(props.getProperty("dongle.startMode", "ELM327").trim().uppercase(Locale.ROOT))
    val bootMillis: Long = props.getProperty("dongle.bootMillis", "800").trim().toLong()

    // the vehicle
    val vin: String = props.req("vehicle.vin")
    val ignitionOn: Boolean = props.getProperty("vehicle.ignition", "on").trim().equals("on", true)
    val batteryVoltage: Double = props.req("vehicle.batteryVoltage").toDouble()
    val protocol: Int = props.getProperty("vehicle.protocol", "6").trim().toInt(16)
    val calId: String = props.getProperty("vehicle.calId", "")
    val cvn: String = props.getProperty("vehicle.cvn", "")
    val ecuName: String = props.getProperty("vehicle.ecuName", "ECM-EngineControl")
    val tcmName: String = props.getProperty("vehicle.tcmName", "").trim()

    val storedDtcs: List<String> = props.list("dtc.stored")
    val pendingDtcs: List<String> = props.list("dtc.pending")
    val permanentDtcs: List<String> = props.list("dtc.permanent")
    val milOn: Boolean = props.getProperty("mil", if (storedDtcs.isEmpty()) "off" else "on").trim().equals("on", true)

    val readinessSupported: Set<String> = props.list("readiness.supported").toSet()
    val readinessIncomplete: Set<String> = props.list("readiness.incomplete").toSet()

    /** Mode 01 values by PID. */
    val pids: Map<Int, Double> = props.pidValues("pid.")

    val freezeDtc: String? = props.getProperty("freeze.dtc")?.trim()?.ifEmpty { null }
    val freezePids: Map<Int, Double> = props.pidValues("freeze.pid.")

    /** Mode 06 test records: MID, TID, UASID, value, min, max. */
    val monitorTests: List<IntArray> = props.stringPropertyNames().filter { it.startsWith("mode06.") }
        .sortedBy { it.removePrefix("mode06.").toIntOrNull() ?: 0 }
        .map { key ->
            val f = props.getProperty(key).split(',').map { it.trim() }
            require(f.size == 6) { "$key needs MID,TID,UASID,value,min,max" }
            intArrayOf(f[0].toInt(16), f[1].toInt(16), f[2].toInt(16), f[3].toInt(), f[4].toInt(), f[5].toInt())
        }

    /** Mode 09 PID 08 counters. */
    val inUseCounters: List<Int> = props.list("mode09.ipt").map { it.toInt() }

    /** The EVAP leak test (mode 08 test 01): started, refused (conditions not met), or none (not supported). */
    val evapLeakTest: String = props.getProperty("evap.leakTest", "none").trim().lowercase(Locale.ROOT)

    init {
        require(vin.length == 17) { "vehicle.vin must have 17 characters" }
        require(protocol in 6..9) { "vehicle.protocol must be a CAN protocol (6 to 9)" }
    }

    enum class RunMode { ELM327, DPU, BOOT }

    companion object {
        /** The system property naming another profile file. */
        const val PROFILE_PROPERTY = "standin.dongle.profile"

        private const val DEFAULT_PATH = "stubs/standin/dongle/vehicle.properties"

        fun load(file: File): VehicleProfile =
            InputStreamReader(file.inputStream(), Charsets.UTF_8).use { r ->
                VehicleProfile(Properties().apply { load(r) })
            }

        /**
         * The file named by the system property standin.dongle.profile, or else the project's
         * stubs/standin/dongle/vehicle.properties (looked for from the working directory upwards).
         */
        fun loadDefault(): VehicleProfile {
            System.getProperty(PROFILE_PROPERTY)?.let { return load(File(it)) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val f = File(dir, DEFAULT_PATH)
                if (f.isFile) return load(f)
                dir = dir.parentFile
            }
            throw IllegalStateException("no $DEFAULT_PATH above ${System.getProperty("user.dir")}; set -D$PROFILE_PROPERTY")
        }

        private fun Properties.req(key: String): String =
            getProperty(key)?.trim()?.ifEmpty { null } ?: throw IllegalArgumentException("profile lacks $key")

        private fun Properties.list(key: String): List<String> =
            getProperty(key, "").split(',').map { it.trim().uppercase(Locale.ROOT) }.filter { it.isNotEmpty() }

        private fun Properties.pidValues(prefix: String): Map<Int, Double> =
            stringPropertyNames().filter { it.startsWith(prefix) && it.length == prefix.length + 2 }
                .associate { it.substring(prefix.length).toInt(16) to getProperty(it).trim().let(::number) }
                .toSortedMap()

        private fun number(s: String): Double =
            if (s.startsWith("0x", true)) s.substring(2).toLong(16).toDouble() else s.toDouble()
    }
}
