// Stand-in for the app's backend: the user's vehicles (see Backend.kt).
package standin.backend

import org.json.JSONArray
import org.json.JSONObject

/** A vehicle of the user's (one per VIN), under the server's [id]. */
class Vehicle(val id: Long, val vin: String, var fields: Map<String, String>)

internal fun Backend.installVehicles() {
    method("usercenter.uservehicles.list") { call ->
        JSONArray(call.user().vehicles.values.map { v ->
            JSONObject(v.fields).put("vin", v.vin).put("id", v.id)
        })
    }
    /** Stores a vehicle once per VIN (a later store replaces its fields) and answers with its id. */
    method("usercenter.uservehicles.store") { call ->
        val account = call.user()
        val vin = call.param("vin")
        val fields = listOf("vehicleName", "year", "manufacturer", "vehicleModel", "vehicleType")
            .associateWith { call.params[it].orEmpty() }
        val id = account.vehicles[vin]?.id ?: nextId()
        account.vehicles[vin] = Vehicle(id, vin, fields)
        id
    }
}
