/*
 * Builds report blocks from three kinds of screen data: data streams, fault codes and system
 * statuses. Each result starts with a base block and a vehicle block, then adds system blocks, all
 * stored as JSON strings in CloudData. The base and vehicle fields come from the shared
 * running-diagnosis and vehicle-info singletons, read at the moment of each call. The helper's
 * creation time stamps every data stream and names the log file that saveDiagLogInFile writes from
 * any of these block lists.
 */
package com.evtavo.diagnosebase.utils.report

import com.cnlaunch.diagnosemodule.bean.BasicDataStreamBean
import com.cnlaunch.diagnosemodule.bean.BasicFaultCodeBean
import com.cnlaunch.diagnosemodule.bean.BasicSystemStatusBean
import com.cnlaunch.diagnosemodule.utils.DiagnoseConstants
import com.cnlaunch.diagnosemodule.utils.DiagnoseInfo
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.utils.getDtcTempPath
import com.evtavo.diagnosebase.utils.getProjectPath
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Puts what a diagnosis screen shows into report blocks (base, vehicle and one per system) and
 * keeps them as the diagnosis log.
 */
class CloudDiagHelper {
    /**
     * Milliseconds at construction. Every stream's time field and the log file name share this
     * value, however many blocks or saves one helper makes.
     */
    private val time = System.currentTimeMillis().toString()

    fun assembleCloudDataByDataStream(dataStreamList: List<BasicDataStreamBean>, measureType: Int): List<CloudData> {
        val streams = JSONArray()
        for (bean in dataStreamList) {
            // Each bean becomes one object with the bean's values as they are now, all stamped
            // with the same time.
            streams.put(JSONObject().put("id", bean.getId()).put("title", bean.getTitle()).put("unit", bean.getUnit()).put("value", bean.getValue()).put("time", time))
        }
        // Measure type 0 gives KM and any other value gives MILE; for example, 1 becomes MILE. The
        // result is base, vehicle, then one system block that holds only the streams.
        return common(ThinkReportType.DATASTREAMS, if (measureType == 0) "KM" else "MILE") +
            system(currentSystem(), JSONArray(), streams)
    }

    /**
     * Fault codes always report KM and go into a single system block named after the running
     * software, with an empty streams array.
     */
    fun assembleCloudDataByFaultCode(faultCodeList: List<BasicFaultCodeBean>): List<CloudData> =
        common(ThinkReportType.FAULT_CODE, "KM") + system(currentSystem(), dtcs(currentSystem(), faultCodeList), JSONArray())

    /**
     * Each status entry becomes one system block, in list order and named by its own systemName.
     * An empty list yields only the base and vehicle blocks.
     */
    fun assembleCloudDataBySystemStatus(systemStatusList: List<BasicSystemStatusBean>): List<CloudData> =
        common(ThinkReportType.ALL_SYSTEM_DIAGNOSE, "KM") +
            systemStatusList.map { system(it.systemName, dtcs(it.systemName, it.systemFaultCodeBean), JSONArray()) }

    /** Writes the blocks to a log file under the project's temporary folder; gives its path. */
    fun saveDiagLogInFile(cloudDataList: List<CloudData>): String {
        val log = JSONArray()
        // The content is parsed back into an object so the log nests real JSON rather than escaped
        // strings. A block whose content is not a JSON object throws JSONException here.
        for (data in cloudDataList) log.put(JSONObject().put("type", data.type).put("content", JSONObject(data.content)))
        // The file name comes from the helper's creation time, so saves from one helper share a
        // name.
        val file = File(getDtcTempPath(getProjectPath(), "log", false), "DiagLog_$time.txt")
        file.writeText(log.toString())
        return file.path
    }

    /** The screens give no system name: the running vehicle software's stands for it. */
    private fun currentSystem(): String = DiagnoseCreate.diagnoseRunningInfo?.carSoftName.orEmpty()

    private fun common(type: ThinkReportType, mileageUnit: String): List<CloudData> {
        val running = DiagnoseCreate.diagnoseRunningInfo
        val info = DiagnoseInfo.getInstance()
        val base = JSONObject()
            .put("think_report_type", type.name)
            .put("pro_serial_no", running?.serialNum.orEmpty())
            .put("softpackageid", running?.softPackageid.orEmpty())
            .put("diagnose_soft_ver", running?.softVersion.orEmpty())
            .put("customer", "")
            .put("tester", "")
        val vehicle = JSONObject()
            .put("vin", info.vin.orEmpty().ifEmpty { DiagnoseConstants.INPUT_VIN.orEmpty() })
            .put("car_model", info.model.orEmpty())
            .put("car_producing_year", info.year.orEmpty())
            .put("plate_num", DiagnoseConstants.LICENSEPLATE.orEmpty())
            .put("mileage", DiagnoseConstants.DIAG_ODO_DATA.orEmpty())
            .put("mileage_unit", mileageUnit)
            .put("displacement", info.displacement.orEmpty())
        // The base block comes first and the vehicle block second; the assemble methods append
        // system blocks after these two.
        return listOf(
            CloudData(CloudDataType.BASE_INFO_TYPE.type, base.toString()),
            CloudData(CloudDataType.VEHICLE_INFO_TYPE.type, vehicle.toString()),
        )
    }

    /**
     * One name fills all four name keys. display_no is the string "0", while is_new_sys is the
     * number 0.
     */
    private fun system(name: String, dtcs: JSONArray, streams: JSONArray): CloudData {
        val content = JSONObject()
            .put("system_name", name)
            .put("name_id", name)
            .put("system", name)
            .put("system_uid", name)
            .put("display_no", "0")
            .put("is_new_sys", 0)
            .put("dtcs", dtcs)
            .put("datastreams", streams)
        return CloudData(CloudDataType.SYSTEM_INFO_TYPE.type, content.toString())
    }

    /** Each code under both key sets report readers use. */
    private fun dtcs(systemName: String, codes: List<BasicFaultCodeBean>): JSONArray {
        val array = JSONArray()
        // Ids are list positions as strings, starting at "0". The same values go under several key
        // spellings; for example, the title goes under code, faultCodeName and faultCode.
        codes.forEachIndexed { i, code ->
            array.put(
                JSONObject()
                    .put("id", i.toString()).put("code", code.title).put("fault_description", code.context)
                    .put("faultDescription", code.context).put("status", code.status).put("showsystem", systemName)
                    .put("showSystem", systemName).put("faultCodeName", code.title).put("statusName", code.status)
                    .put("localizedDesc", code.context).put("faultCode", code.title).put("systemName", systemName)
                    .put("dtcdefinition", code.context)
            )
        }
        return array
    }
}
