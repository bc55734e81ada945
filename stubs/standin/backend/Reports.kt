// Stand-in for the app's backend: the diagnosis report methods (see Backend.kt).
package standin.backend

import org.json.JSONObject

internal fun Backend.installReports() {
    /** Stores a report once per local id, and answers with the id the server keeps it under. */
    method("dndsoft.reportinfo.save") { call ->
        val account = call.user()
        val report = account.reports.getOrPut(call.params["id"].orEmpty()) { Backend.Report(nextId(), HashMap(call.params)) }
        JSONObject().put("id", report.id)
    }
}
