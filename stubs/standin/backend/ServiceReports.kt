// Stand-in for the app's backend: the report list and deletion of the Service tab (see Backend.kt).
package standin.backend

import org.json.JSONArray
import org.json.JSONObject
import java.util.Base64

/** The report fields a list row carries, as the upload sent them. */
private val REPORT_FIELDS = listOf(
    "reportTime", "reportType", "vin", "brand", "model", "year", "plate", "mileage", "mileUnit", "sn",
    "softPackageId", "version", "customer", "tester", "displacement", "dataVersion", "userId",
)

private const val DAY = 24 * 60 * 60 * 1000L

internal fun Backend.installServiceReports() {
    /**
     * The user's reports, newest first, [size] a page after the report [id] (none: the first page).
     * Filters: reportTime from start_date to the end of end_date's day (0: open), the report types
     * named in type (comma-joined, none: all), the VINs in vin (comma-joined, none: all; an entry
     * that is no VIN, as "Others", takes the reports of the vehicles that are not the user's).
     */
    method("dndsoft.reportinfo.list") { call ->
        val cursor = call.params["id"].orEmpty().toLongOrNull()
        val size = call.params["size"]?.toIntOrNull() ?: 10
        val start = call.params["start_date"]?.toLongOrNull() ?: 0
        val end = call.params["end_date"]?.toLongOrNull() ?: 0
        val types = csv(call.params["type"])
        val vins = csv(call.params["vin"])
        val named = vins.filter { it.length == 17 }
        val others = vins.size > named.size
        val garage = call.user().vehicles.keys
        val rows = call.user().reports.entries
            .filter { (_, r) -> cursor == null || r.id < cursor }
            .filter { (_, r) ->
                val time = r.params["reportTime"]?.toLongOrNull() ?: 0
                time >= start && (end == 0L || time < end + DAY)
            }
            .filter { (_, r) -> types.isEmpty() || r.params["reportType"] in types }
            .filter { (_, r) ->
                val vin = r.params["vin"].orEmpty()
                vins.isEmpty() || vin in named || (others && vin !in garage)
            }
            .sortedByDescending { it.value.id }
            .take(size)
        JSONArray(rows.map { (localId, r) ->
            val row = JSONObject().put("id", r.id.toString()).put("reportId", localId)
            for (f in REPORT_FIELDS) r.params[f]?.let { row.put(f, it) }
            row.put("dataJson", decode(r.params["dataJson"].orEmpty()))
        })
    }

    /** Deletes the user's report of server id [id]: 1, or 0 when there is none. */
    method("dndsoft.reportinfo.delete") { call ->
        val id = call.param("id").toLongOrNull()
        val reports = call.user().reports
        val key = reports.entries.firstOrNull { it.value.id == id }?.key
        if (key == null) 0 else {
            reports.remove(key)
            1
        }
    }
}

private fun csv(value: String?): List<String> = value.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }

/** The report data as uploaded (URL-safe Base64 of its JSON), or as it came when it is none. */
private fun decode(data: String): String =
    try {
        String(Base64.getUrlDecoder().decode(data), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        data
    }
