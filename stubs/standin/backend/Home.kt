// Stand-in for the app's backend: the Home tab's methods (see Backend.kt): the connected device's
// diagnosis-cloud credentials, its firmware and Bluetooth-module state, the update of a vehicle the
// create-vehicle dialog stored, the app's base info, and the version and advertisement APIs beside
// the gateway (served by path, read as {"code": 0, "data": ...}).
package standin.backend

import org.json.JSONArray
import org.json.JSONObject

/** The newest app version offered: its version code, and whether the update is forced. */
class AppVersion(val versionCode: Int, val forced: Boolean)

/** An advertisement: its place ([type]), image and link URLs, and the seconds before it shows again. */
class Advertisement(val type: String, val image: String, val url: String, val timing: Long)

/** The dongle firmware offered to a serial number: its version, whether it may be installed, its notes. */
class Firmware(val version: String, val upgradesAvailable: Boolean, val remark: String)

/** What the Home tab is told; nothing is offered until it is set. */
class HomeState {
    var appVersion: AppVersion? = null
    val advertisements = ArrayList<Advertisement>()
    var multiChannel = false
    /** The Home banner's image URL (a file of [Backend.files]); empty: none. */
    var bannerImage = ""
    var newestVersion = ""
    /** By serial number. */
    val firmware = HashMap<String, Firmware>()
    /** The serial numbers of the devices whose Bluetooth module needs the repair. */
    val bluetoothRepair = HashSet<String>()
}

internal fun Backend.installHome() {
    /**
     * The diagnosis cloud's credentials of device [sn]: its cc number and token. The app stores
     * that token as its login token, so it signs in the account that asked, if any.
     */
    method("usercenter.deviceinfo.sninfo.get") { call ->
        val sn = call.param("sn")
        runCatching { call.user() }.getOrNull()?.let { tokens["dg$sn"] = it }
        JSONObject().put("dgCc", "CC$sn").put("dgToken", "dg$sn")
    }

    /** Replaces the fields of the user's vehicle stored under [id]; an unknown id is refused. */
    method("usercenter.uservehicles.update") { call ->
        val account = call.user()
        val id = call.param("id").toLongOrNull()
        val vehicle = account.vehicles.values.firstOrNull { it.id == id } ?: throw Backend.Failure("40404", "no such vehicle")
        vehicle.fields = listOf("vehicleName", "year", "manufacturer", "vehicleModel", "vehicleType")
            .associateWith { call.params[it].orEmpty() }
        vehicle.id
    }

    method("dndsoft.baseinfo.get") {
        JSONObject().put("multiChannel", home.multiChannel).put("image", home.bannerImage).put("version", home.newestVersion)
    }

    /** The newest firmware for device [sn]; none offered: version 0, not available. */
    method("usercenter.deviceinfo.firmware.get") { call ->
        val firmware = home.firmware[call.param("sn")] ?: Firmware("0", false, "")
        JSONObject().put("version", firmware.version).put("upgradesAvailable", firmware.upgradesAvailable).put("remark", firmware.remark)
    }

    /** Whether device [sn]'s Bluetooth module is sound (false: it needs the repair). */
    method("usercenter.deviceinfo.btstate.get") { call ->
        call.param("sn") !in home.bluetoothRepair
    }

    method("/api/get/new_version") {
        val version = home.appVersion
        Backend.Raw(
            if (version == null) JSONObject().put("code", 404).toString()
            else JSONObject().put("code", 0).put("data", JSONObject().put("version_code", version.versionCode).put("is_forced", if (version.forced) 1 else 0)).toString()
        )
    }

    method("/api/get/advertise/show") {
        val list = home.advertisements.map {
            JSONObject().put("type", it.type).put("image", it.image).put("url", it.url).put("timing", it.timing)
        }
        Backend.Raw(JSONObject().put("code", 0).put("data", JSONObject().put("advertising", JSONArray(list))).toString())
    }
}
