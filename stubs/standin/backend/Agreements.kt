// Stand-in for the app's backend: the agreements API beside the gateway, served by path (see
// Backend.kt). Its replies are {"code": 0, "data": {"content": ...}}.
package standin.backend

import org.json.JSONObject

private val titles = mapOf("user-protocol" to "User agreement", "agreement" to "Service agreement", "privacy" to "Privacy agreement")

internal fun Backend.installAgreements() {
    method("/api/product/agreements/YOUR_APP_ID") { call ->
        val title = titles[call.params["type"]] ?: throw Backend.Failure("40000", "unknown agreement")
        val content = "<h3>$title</h3><p>This $title of the app, in language ${call.params["lang"]}.</p>"
        Backend.Raw(JSONObject().put("code", 0).put("data", JSONObject().put("content", content)).toString())
    }
}
