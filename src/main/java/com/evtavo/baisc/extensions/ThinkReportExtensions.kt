package com.evtavo.baisc.extensions

import com.evtavo.baisc.api.thinkfile.enums.ThinkReportKey
import com.evtavo.baisc.db.entity.ThinkReport
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Stores [value] under [key] in the report's dataJson object, keeping the keys already there.
 * A String is stored as it is; any other value as its JSON form.
 */
@Throws(JSONException::class)
fun ThinkReport.setData(key: ThinkReportKey, value: Any) {
    val json = if (dataJson.isEmpty()) JSONObject() else JSONObject(dataJson)
    json.put(key.name, if (value is String) value else JSONTokener(Gson().toJson(value)).nextValue())
    dataJson = json.toString()
}
