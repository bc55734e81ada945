// Stand-in for the app's backend: the methods of the vehicle software (see Backend.kt). The
// software a device may download comes from the vehicle files in stubs/standin/vehicles (one
// package per file, named by its package id); a package is a zip holding its file as VEHICLE.JSON,
// served from a second loopback server (the download host). Licences are never granted.
package standin.backend

import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

private val VEHICLES = File("stubs/standin/vehicles")
private const val VERSION = "1.00"

/** The package [softPackId] as the device downloads it (a zip), or null when there is none. */
fun Backend.softPackage(softPackId: String): ByteArray? {
    val file = File(VEHICLES, "$softPackId.json").takeIf { it.isFile } ?: return null
    val zip = ByteArrayOutputStream()
    ZipOutputStream(zip).use {
        it.putNextEntry(ZipEntry("VEHICLE.JSON"))
        it.write(file.readBytes())
        it.closeEntry()
    }
    return zip.toByteArray()
}

/** The download host, started when a link to it is first given. */
private object DownloadHost {
    var backend: Backend? = null
    val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/soft/") { exchange ->
                exchange.use {
                    val id = it.requestURI.path.removePrefix("/soft/").removeSuffix(".zip")
                    val bytes = backend?.softPackage(id)
                    if (bytes == null) {
                        it.sendResponseHeaders(404, -1)
                    } else {
                        it.responseHeaders.add("Content-Type", "application/zip")
                        it.sendResponseHeaders(200, bytes.size.toLong())
                        it.responseBody.write(bytes)
                    }
                }
            }
            start()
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
                    .put("link", "http://$host:${DownloadHost.server.address.port}/soft/$id.zip")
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
