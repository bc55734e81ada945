/*
 * Builds report entries from raw fault-code and data-stream JSON. It joins the fault codes into
 * one comma-separated string, requests their details, then turns each code into a Dtc and each
 * stream into a DataStream, and wraps both lists in one SystemFaultCode. The request result is
 * stored in the caller's faultCodeInfoList reference, so details already set there are kept if the
 * request fails or is skipped. The lists passed in are appended to, not replaced.
 */
package com.evtavo.diagnosebase.utils.report

import com.drake.net.Post
import com.evtavo.baisc.entity.SystemFaultCodeDetailBean1
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * 填充报告列表工具函数
 * @param dtcsJsonArray 原始故障码JSON数据
 * @param faultCodeInfoList 故障码详细信息列表引用
 * @param dtcs 报告故障码列表
 * @param dataStreamJsonArray 原始数据流JSON数据
 * @param dataStreams 报告数据流列表
 * @param systemFaultCodes 报告系统故障码列表
 * @param contentJson 上下文JSON数据
 */
suspend fun CoroutineScope.fillReportLists(
    dtcsJsonArray: JSONArray,
    faultCodeInfoList: Ref.ObjectRef<List<SystemFaultCodeDetailBean1.SystemFaultCodeDetailBean>?>,
    dtcs: MutableList<Dtc>,
    dataStreamJsonArray: JSONArray,
    dataStreams: MutableList<DataStream>,
    systemFaultCodes: MutableList<SystemFaultCode>,
    contentJson: JSONObject?
) {
    // For codes "P0101" and "P0300" this yields "P0101,P0300,", with a trailing comma; an empty
    // array leaves it empty.
    var faultCodeStr = ""
    for (i in 0 until dtcsJsonArray.length()) {
        val code = dtcsJsonArray.getJSONObject(i)
        faultCodeStr += code.getString("code") + ","
    }
    try {
        // An empty string means there are no codes, so no request is made.
        if (faultCodeStr.isNotEmpty()) {
            val dataBack = Post<SystemFaultCodeDetailBean1>("", block = FaultCodeInfoRequest(Ref.ObjectRef<String>().apply { element = faultCodeStr })).await()
            faultCodeInfoList.element = dataBack.list
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown, but the finally block below still runs before it propagates.
        throw e
    } catch (e: Exception) {
        // request failures fall back to the default texts below
    } finally {
        // Runs whether the request succeeded, failed or was cancelled, so the lists are always
        // filled from the raw JSON.
        for (i in 0 until dtcsJsonArray.length()) {
            val code = dtcsJsonArray.getJSONObject(i)
            var description = "Manufacturer defined"
            var reason =
                "Manufacturer defined, you can try to obtain more reasons and repair suggestions from D-GPT"
            var advice =
                "Manufacturer defined, you can try to obtain more reasons and repair suggestions from D-GPT"

            val list = faultCodeInfoList.element
            if (!list.isNullOrEmpty()) {
                // There is no break, so if several entries share the code, the last one's texts
                // win; a null field in it keeps the default text.
                for (temp in list) {
                    if (temp.faultCode == code.getString("code")) {
                        description = temp.description ?: "Manufacturer defined"
                        reason =
                            temp.reason
                                ?: "Manufacturer defined, you can try to obtain more reasons and repair suggestions from D-GPT"
                        advice =
                            temp.repairSuggestions
                                ?: "Manufacturer defined, you can try to obtain more reasons and repair suggestions from D-GPT"
                    }
                }
            }

            // getString throws JSONException if a key is missing, which ends the loop with the
            // earlier items already added.
            dtcs.add(
                Dtc(
                    code.getString("id"),
                    code.getString("code"),
                    code.getString("fault_description"),
                    code.getString("status"),
                    code.getString("showsystem"),
                    description,
                    reason,
                    advice
                )
            )
        }
        for (i in 0 until dataStreamJsonArray.length()) {
            val dataStream = dataStreamJsonArray.getJSONObject(i)
            // Each stream gets a new empty sub-list; nothing here fills it.
            val subDataStreams = mutableListOf<SubDataStream>()
            dataStreams.add(
                DataStream(
                    dataStream.getString("id"),
                    dataStream.getString("title"),
                    dataStream.getString("unit"),
                    dataStream.getString("value"),
                    dataStream.getString("time"),
                    subDataStreams
                )
            )
        }
        // Adds exactly one entry per call, holding the same dtcs and dataStreams lists filled
        // above. With a null contentJson every field is null, and a non-numeric display_no throws
        // NumberFormatException.
        systemFaultCodes.add(
            SystemFaultCode(
                contentJson?.getString("name_id"),
                contentJson?.getString("system"),
                contentJson?.getString("system_uid"),
                contentJson?.getString("display_no")?.toInt(),
                contentJson?.getInt("is_new_sys"),
                dtcs,
                dataStreams
            )
        )
    }
}
