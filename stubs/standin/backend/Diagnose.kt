// Stand-in for the app's backend: the methods of the vehicle software (see Backend.kt). The
// software a device may download comes from the vehicle files in stubs/standin/vehicles (one
// package per file, named by its package id); a package is a zip of the device folder's part it
// fills, VEHICLES/<id>/V<version>/VEHICLE.JSON, served from a second loopback server (the
// download host). Licences are never granted.
package standin.backend

import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.util.zip.ZipEntry
import kotlin.concurrent.thread
import java.util.zip.ZipOutputStream

private val VEHICLES = File("stubs/standin/vehicles")
private const val VERSION = "1.00"

/** The package [softPackId] as the device downloads it (a zip), or null when there is none. */
fun Backend.softPackage(softPackId: String): ByteArray? {
    val file = File(VEHICLES, "$softPackId.json").takeIf { it.isFile } ?: return null
    val zip = ByteArrayOutputStream()
    ZipOutputStream(zip).use {
        it.putNextEntry(ZipEntry("VEHICLES/$softPackId/V$VERSION/VEHICLE.JSON"))
        it.write(file.readBytes())
        it.closeEntry()
    }
    return zip.toByteArray()
}

/**
 * The download host, started when a link to it is first given. It answers each GET of
 * /soft/<id>.zip with the package, or with the part a "Range: bytes=a-b" header asks for (206),
 * in HTTP/1.1 with its header names written as servers write them (the downloader looks up
 * "Content-Length" as it is spelt).
 */
private object DownloadHost {
    var backend: Backend? = null
    val server: ServerSocket by lazy {
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).also { server ->
            thread(isDaemon = true, name = "download-host") {
                while (true) {
                    val socket = server.accept()
                    thread(isDaemon = true) { socket.use { serve(it) } }
                }
            }
        }
    }

    private fun serve(socket: Socket) {
        val input = socket.getInputStream().bufferedReader(Charsets.ISO_8859_1)
        val path = input.readLine()?.split(' ')?.getOrNull(1) ?: return
        var range: String? = null
        while (true) {
            val line = input.readLine()
            if (line.isNullOrEmpty()) break
            if (line.startsWith("range:", ignoreCase = true)) range = line.substringAfter("bytes=", "").trim()
        }
        val bytes = path.takeIf { it.startsWith("/soft/") }?.let { backend?.softPackage(it.removePrefix("/soft/").removeSuffix(".zip")) }
        var body = bytes ?: ByteArray(0)
        val head = when {
            bytes == null -> "HTTP/1.1 404 Not Found\r\n"
            range.isNullOrEmpty() -> "HTTP/1.1 200 OK\r\nContent-Type: application/zip\r\n"
            else -> {
                val first = range.substringBefore('-').toInt()
                val last = range.substringAfter('-').toIntOrNull()?.coerceAtMost(bytes.size - 1) ?: (bytes.size - 1)
                body = bytes.copyOfRange(first, last + 1)
                "HTTP/1.1 206 Partial Content\r\nContent-Type: application/zip\r\nContent-Range: bytes $first-$last/${bytes.size}\r\n"
            }
        }
        socket.getOutputStream().run {
            write((head + "Content-Length: ${body.size}\r\nConnection: close\r\n\r\n").toByteArray(Charsets.ISO_8859_1))
            write(body)
            flush()
        }
    }
}

internal fun Backend.installDiagnose() {
    /** The vehicle software the device may download: one entry per vehicle file. */
    method("dndsoft.softinfo.list") { call ->
        call.param("sn")
        DownloadHost.backend = this
        val host = URI(url).host
        val list = JSONArray()
        for (file in VEHICLES.listFiles().orEmpty().filter { it.extension == "json" }.sortedBy { it.name }) {
            val id = file.nameWithoutExtension
            val vehicle = JSONObject(file.readText())
            list.put(
                JSONObject()
                    .put("soft_pack_id", id)
                    .put("package_soft_name", id)
                    .put("softName", vehicle.optString("make", id))
                    .put("versionNo", VERSION)
                    .put("size", softPackage(id)!!.size.toString())
                    .put("link", "http://$host:${DownloadHost.server.localPort}/soft/$id.zip")
            )
        }
        JSONObject().put("list", list)
    }

    /** The option file of a vehicle (its VIN and the software that diagnoses it), as hex text. */
    method("dndsoft.vinsystemconfig.get") { call ->
        val option = JSONObject().put("vin", call.param("vin")).put("make", call.params["make"] ?: call.params["softPackId"].orEmpty())
        JSONObject().put("info", option.toString().toByteArray().joinToString("") { "%02X".format(it) })
    }

    /** Licences are not granted: the request is always refused. */
    method("dndcore.encryptinfo.getLicense") { _ ->
        throw Backend.Failure("40300", "no licence for this device")
    }

    /** The texts of fault codes ("P0101,P0300,"), from the vehicle files' codes. */
    method("dndsoft.faultcode.getInfoByFaultCodeAndBrand") { call ->
        val wanted = call.param("faultCode").split(',').filter { it.isNotEmpty() }.toSet()
        val found = LinkedHashMap<String, String>()
        fun collect(node: Any?) {
            when (node) {
                is JSONObject -> {
                    if (node.has("code") && node.optString("code") in wanted) found[node.getString("code")] = node.getString("description")
                    node.keys().forEach { collect(node.get(it)) }
                }
                is JSONArray -> for (i in 0 until node.length()) collect(node.get(i))
            }
        }
        VEHICLES.listFiles().orEmpty().filter { it.extension == "json" }.forEach { collect(JSONObject(it.readText())) }
        val list = JSONArray()
        found.forEach { (code, description) -> list.put(JSONObject().put("faultCode", code).put("description", description)) }
        JSONObject().put("list", list)
    }
}
