// Stand-in for the app's backend: the user's dongles (see Backend.kt).
package standin.backend

import org.json.JSONArray
import org.json.JSONObject

/** A dongle of the user's, under the server's [id]. */
class Device(val id: Long, val deviceSn: String, var deviceName: String)

internal fun Backend.installDevices() {
    method("usercenter.userdevice.list") { call ->
        JSONArray(call.user().devices.values.map {
            JSONObject().put("id", it.id).put("deviceSn", it.deviceSn).put("deviceName", it.deviceName)
        })
    }
    /** Stores a dongle once per serial number (a later store renames it) and answers with its id. */
    method("usercenter.userdevice.store") { call ->
        val account = call.user()
        val sn = call.param("deviceSn")
        val device = account.devices.values.firstOrNull { it.deviceSn == sn }
            ?: Device(nextId(), sn, "").also { account.devices[it.id] = it }
        device.deviceName = call.param("deviceName")
        device.id
    }
    method("usercenter.userdevice.delete") { call ->
        call.user().devices.remove(call.param("id").toLong()) != null
    }
}
