/*
 * Turns a diagnostic report JSON object into the form parameters of an upload request and is
 * applied to a BodyRequest as a configuration lambda. It copies fields under new names, escapes
 * and base64-encodes data_json, and reads userId from the first stored user row.
 */
package com.evtavo.diagnosebase.utils.report

import com.drake.net.request.BodyRequest
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.diagnosebase.utils.EncryptUtil
import org.json.JSONObject

/**
 * 上传诊断报告Request
 */
internal class ReportBeanPostRequest(private val json:JSONObject) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        // Puts the request on the client that ReportSaveClientConfig builds, which has the retry
        // interceptor.
        request.setClient(ReportSaveClientConfig)
        val dataJson = json.getString("data_json")
        // Escapes every double quote. For example {"a":"b"} becomes {\"a\":\"b\"}.
        val quotationStr = dataJson.replace("\"", "\\\"");
        val quotationStrs = quotationStr.substring(0, quotationStr.length - 2);
        request.param("method", "dndsoft.reportinfo.save")
        request.param("brand", json.getString("brand"))
        request.param("customer", json.getString("customer"))
        request.param("dataJson", EncryptUtil.base64UrlSafeEncode(quotationStrs + "\"}"))
        request.param("dataVersion", json.getString("data_version"))
        request.param("displacement", json.getString("displacement"))
        request.param("id", json.getString("report_id"))
        request.param("mileUnit", json.getString("mile_unit"))
        request.param("mileage", json.getString("mileage"))
        request.param("model", json.getString("model"))
        request.param("plate", json.getString("plate"))
        request.param("reportTime", json.getString("report_time"))
        request.param("reportType", json.getString("report_type"))
        request.param("sn", json.getString("sn"))
        request.param("softPackageId", json.getString("soft_package_id"))
        request.param("tester", json.getString("tester"))
        request.param("repairState", "")
        // Needs at least one stored user row; with none, indexing [0] fails.
        request.param("userId", EvtaVoDBManager.db.getUserInfoDao().getUserInfo()[0].id)
        // getString throws a JSONException for any missing key, so the JSON must contain every key
        // read here.
        request.param("version", json.getString("version"))
        request.param("vin", json.getString("vin"))
        request.param("year", json.getString("year"))
    }
}
