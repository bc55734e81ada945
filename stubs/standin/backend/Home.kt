// Stand-in for the app's backend: the Home tab's methods (see Backend.kt): the connected device's
// diagnosis-cloud credentials and the update of a vehicle the create-vehicle dialog stored.
package standin.backend

import org.json.JSONObject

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
}
