// Stand-in for the app's backend: the feedback API beside the gateway, served by path (see
// Backend.kt). A feedback keeps its fields and the names and sizes of its files.
package standin.backend

import org.json.JSONArray
import org.json.JSONObject

/** A feedback the user sent: its [id], fields, files and when it came. */
class Feedback(val id: Long, val params: Map<String, String>, val files: List<Backend.Upload>, val createTime: Long)

internal fun Backend.installFeedback() {
    method("/api/api/feedbackInfo/addDiagFeedbackInfo") { call ->
        val account = call.user()
        val feedback = Feedback(nextId(), HashMap(call.params), call.files, System.currentTimeMillis())
        account.feedback.add(feedback)
        JSONObject().put("id", feedback.id)
    }
    /** The user's feedback, newest first, all pending ("0"); this API's success code is 200. */
    method("/api/api/feedbackInfo/getDiagFeedbackInfoList") { call ->
        val list = call.user().feedback.reversed().map {
            JSONObject().put("id", it.id).put("subLogType", it.params["subLogType"]).put("state", "0").put("createTime", it.createTime)
        }
        Backend.Raw(JSONObject().put("code", 200).put("data", JSONArray(list)).toString())
    }
}
