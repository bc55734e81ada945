/*
 * Builds report JSON for several report kinds (cloud diagnostic data, OBD test, OBFCM, image and
 * data stream record) and saves the diagnostic, OBD and OBFCM kinds. For diagnostic reports, a
 * Scene extension assembles CloudData with a CloudDiagHelper. saveReport then shows a LoadDialog
 * and moves to IO, and doSaveReport writes a log file, turns buildReportJson's output into a
 * ThinkReport row, inserts it, uploads it when logged in and pushes an offline report scene. OBD
 * and OBFCM reports go to a ThinkFileService from ServiceManager, or else to a started and bound
 * file service through a remote client. Those two builders read the shared DiagnoseInfo singleton
 * and DiagnoseCreate running info, and outside CN mode they write mileageType back into
 * DiagnoseInfo.
 */
package com.evtavo.diagnosebase.utils.report

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.requireNavigationScene
import com.cnlaunch.diagnosemodule.bean.BasicDataStreamBean
import com.cnlaunch.diagnosemodule.bean.BasicFaultCodeBean
import com.cnlaunch.diagnosemodule.bean.BasicSystemStatusBean
import com.cnlaunch.diagnosemodule.utils.DiagnoseConstants
import com.cnlaunch.diagnosemodule.utils.DiagnoseInfo
import com.cnlaunch.diagnosemodule.wiget.LoadDialog
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.softtanck.ramessageclient.RaClientApi
import com.evtavo.baisc.api.thinkfile.enums.RepairState
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.db.entity.ThinkReportWithVehicleBean
import com.evtavo.baisc.entity.ReportBean
import com.evtavo.baisc.entity.SystemFaultCodeDetailBean1
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.bean.OBFCMInfo
import com.evtavo.diagnosebase.bean.ObdTestInfo
import com.evtavo.diagnosebase.bean.UploadReportDetailsBean
import com.evtavo.diagnosebase.utils.bindService
import com.evtavo.diagnosebase.utils.startServiceWhenNotRunning
import com.evtavo.diagnosebase.utils.THINK_FILE_SERVICE
import com.evtavo.diagserver.server.SoftStateInterface
import com.evtavo.diagserver.server.ThinkFileService
import com.evtavo.thinkfile.service.RaMessageThinkFileService
import com.evtavo.thinkfile.service.option.record.RecordTool
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * Merges the CloudData list into one flat report object. Base, system and vehicle entries each add
 * their own keys, and a later entry of the same type overwrites an earlier one's keys, but fault
 * codes from every system entry accumulate in list. When expandJson has the key, its repair_state,
 * vin, model, year, license, mileage and mileage_unit take priority. The getString, getJSONArray
 * and get calls throw JSONException when a key is missing, so each content string must carry the
 * keys read here.
 */
fun buildReportJson(
    reportId: String,
    filePath: String,
    reportUrl: String,
    cloudDataList: List<CloudData>,
    expandJson: JSONObject? = null
): JSONObject {
    val result = JSONObject()
    result.put("report_id", reportId)
    // The report name is only the file name part of filePath, without its directories.
    result.put("report_name", FileUtils.getFileName(filePath))
    // Report time is milliseconds since the epoch, written as decimal text.
    result.put("report_time", System.currentTimeMillis().toString())
    val list = ArrayList<SystemFaultCode>()
    for (data in cloudDataList) {
        // Entries whose type maps to any other enum value reach the empty else branch and add
        // nothing.
        when (CloudDataType.toEnum(data.type)) {
            CloudDataType.BASE_INFO_TYPE -> {
                val contentJson = JSONObject(data.content)
                result.put("report_type", contentJson.getString("think_report_type"))
                result.put("sn", contentJson.getString("pro_serial_no"))
                if (expandJson != null && expandJson.has("repair_state")) {
                    // Without an expandJson value the state is 0, which getThinkReportBean maps to
                    // PRE_REPAIR.
                    result.put("repair_state", expandJson.getInt("repair_state"))
                } else {
                    result.put("repair_state", 0)
                }
                result.put("soft_package_id", contentJson.getString("softpackageid"))
                result.put("version", contentJson.getString("diagnose_soft_ver"))
                result.put("customer", contentJson.getString("customer"))
                result.put("tester", contentJson.getString("tester"))
            }
            CloudDataType.SYSTEM_INFO_TYPE -> {
                val contentJson = JSONObject(data.content)
                val dtcs = ArrayList<Dtc>()
                val dtcsJsonArray = contentJson.getJSONArray("dtcs")
                val dataStreams = ArrayList<DataStream>()
                val dataStreamJsonArray = contentJson.getJSONArray("datastreams")
                var faultCodeInfoList: List<SystemFaultCodeDetailBean1.SystemFaultCodeDetailBean>
                // runBlocking holds the calling thread until the IO block ends, so list is
                // complete before data_json is serialized below; doSaveReport already calls this
                // function on IO.
                runBlocking {
                    withIO {
                        for (i in 0 until dtcsJsonArray.length()) {
                            dtcs.add(Gson().fromJson(dtcsJsonArray.getJSONObject(i).toString(), Dtc::class.java))
                        }
                        for (i in 0 until dataStreamJsonArray.length()) {
                            dataStreams.add(
                                Gson().fromJson(dataStreamJsonArray.getJSONObject(i).toString(), DataStream::class.java)
                            )
                        }
                        // The same dtcs array is parsed a second time as SystemFaultCodeDetailBean
                        // items, and each item becomes one SystemFaultCode in list.
                        faultCodeInfoList = Gson().fromJson(
                            dtcsJsonArray.toString(),
                            object : TypeToken<List<SystemFaultCodeDetailBean1.SystemFaultCodeDetailBean>>() {}.type
                        )
                        for (detailValue in faultCodeInfoList) {
                            val detailBean = SystemFaultCode()
                            // Both code and name take faultCodeName.
                            detailBean.code = detailValue.faultCodeName
                            detailBean.name = detailValue.faultCodeName
                            detailBean.status = detailValue.statusName
                            detailBean.localizedDesc = detailValue.localizedDesc
                            detailBean.faultCode = detailValue.faultCode
                            // optString returns the detail bean's systemName when the content has
                            // no system_name key.
                            detailBean.systemName = contentJson.optString("system_name", detailValue.systemName)
                            detailBean.dtcdefinition = detailValue.dtcdefinition
                            list.add(detailBean)
                        }
                    }
                }
            }
            CloudDataType.VEHICLE_INFO_TYPE -> {
                val contentJson = JSONObject(data.content)
                if (expandJson != null && expandJson.has("vin")) {
                    // When expandJson has a vin, its value is used in place of the content's vin.
                    result.put("vin", expandJson.getString("vin") ?: contentJson.getString("vin"))
                } else {
                    result.put("vin", contentJson.getString("vin"))
                }
                // Brand comes from the vehicle selected in the local database, or is empty when
                // none is selected; this query runs on the calling thread.
                result.put(
                    "brand",
                    EvtaVoDBManager.db.userVehicleDao.getSelectVehicle()?.manufacturer.orEmpty()
                )
                // Without an expandJson model, the model comes from the selected vehicle rather
                // than from the content's car_model.
                if (expandJson != null && expandJson.has("model")) {
                    result.put("model", expandJson.getString("model") ?: contentJson.getString("car_model"))
                } else {
                    result.put(
                        "model",
                        EvtaVoDBManager.db.userVehicleDao.getSelectVehicle()?.vehicleModel.orEmpty()
                    )
                }
                if (expandJson != null && expandJson.has("year")) {
                    result.put("year", expandJson.getString("year") ?: contentJson.getString("car_producing_year"))
                } else {
                    result.put("year", contentJson.getString("car_producing_year"))
                }
                if (expandJson != null && expandJson.has("license")) {
                    // The expandJson key license fills the plate field; get keeps the content
                    // value's original JSON type instead of converting it to text.
                    result.put("plate", expandJson.getString("license") ?: contentJson.get("plate_num"))
                } else {
                    result.put("plate", contentJson.get("plate_num"))
                }
                if (expandJson != null && expandJson.has("mileage")) {
                    result.put("mileage", expandJson.getString("mileage") ?: contentJson.get("mileage"))
                } else {
                    result.put("mileage", contentJson.get("mileage"))
                }
                // The content's unit must equal "KM" exactly to give "1"; for example "km" or
                // "MILE" both give "0".
                val defaultMileUnit = if (contentJson.get("mileage_unit") == "KM") "1" else "0"
                // The order of precedence is the expandJson unit, then in CN mode the
                // SoftStateInterface measure type, then the content-derived default.
                if (expandJson != null && expandJson.has("mileage_unit")) {
                    result.put("mile_unit", expandJson.getString("mileage_unit") ?: defaultMileUnit)
                } else if (DiagnoseCreate.isCn()) {
                    val measureType = ServiceManager.get(SoftStateInterface::class.java)?.getMeasureType()
                    if (measureType != null) {
                        result.put("mile_unit", measureType.toString())
                    } else {
                        result.put("mile_unit", defaultMileUnit)
                    }
                } else {
                    result.put("mile_unit", defaultMileUnit)
                }
                result.put("displacement", contentJson.getString("displacement"))
            }
            else -> {
            }
        }
    }
    // data_json holds the collected fault codes with an empty reportUrl, serialized by Gson, and
    // data_version is "1" here, while the other builders write an empty string.
    val bean = UploadReportDetailsBean()
    bean.data = list
    bean.reportUrl = ""
    result.put("data_json", Gson().toJson(bean))
    result.put("data_version", "1")
    return result
}

/**
 * Builds an OBD report string mostly from global diagnose state, not from the argument;
 * obdTestInfo only supplies the plate and the Gson text stored under eobdTestInfo. That text is
 * itself a JSON string, so data_json holds doubly encoded JSON. Report name, customer and tester
 * are always empty.
 */
fun buildObdTestReportJson(reportId: String, obdTestInfo: ObdTestInfo): String {
    val result = JSONObject()
    val dataJson = JSONObject()
    val runningInfo = DiagnoseCreate.diagnoseRunningInfo
    dataJson.put("eobdTestInfo", Gson().toJson(obdTestInfo))
    result.put("report_id", reportId)
    result.put("report_name", "")
    result.put("report_type", ThinkReportType.OBD.name)
    result.put("report_time", System.currentTimeMillis().toString())
    result.put("sn", runningInfo?.serialNum ?: "")
    result.put("repair_state", 0)
    result.put("soft_package_id", runningInfo?.softPackageid ?: "")
    result.put("version", runningInfo?.softVersion ?: "")
    result.put("vin", DiagnoseInfo.getInstance().vin)
    // Brand removes an escaped marker string, "ZY", "(Customized)" and newlines from make; for
    // example "Foo(Customized)" becomes "Foo", and a null make gives an empty string.
    result.put(
        "brand",
        DiagnoseInfo.getInstance().make
            ?.replace("\u4e13\u7528", "")
            ?.replace("ZY", "")
            ?.replace("(Customized)", "")
            ?.replace("\n", "") ?: ""
    )
    // A null or empty DiagnoseInfo model falls back to the running info's car_series, or to an
    // empty string.
    if (DiagnoseInfo.getInstance().model.isNullOrEmpty()) {
        result.put("model", DiagnoseCreate.diagnoseRunningInfo?.car_series ?: "")
    } else {
        result.put("model", DiagnoseInfo.getInstance().model)
    }
    val year = DiagnoseInfo.getInstance().year
    if (year.isNullOrEmpty()) {
        result.put("year", DiagnoseCreate.diagnoseRunningInfo?.year ?: "")
    } else {
        result.put("year", year)
    }
    result.put("plate", obdTestInfo.plate ?: "")
    // Mileage removes spaces, commas and unit words, so "12,345 km" becomes "12345"; a null
    // odometer string gives an empty value.
    result.put(
        "mileage",
        (DiagnoseConstants.DIAG_ODO_DATA ?: "")
            .replace(" ", "")
            .replace(",", "")
            .replace("km", "")
            .replace("miles", "")
    )
    // In CN mode the SoftStateInterface measure type wins, and DiagnoseInfo.mileageType is read
    // unchanged only when that service or value is absent.
    if (DiagnoseCreate.isCn()) {
        val measureType = ServiceManager.get(SoftStateInterface::class.java)?.getMeasureType()
        if (measureType != null) {
            result.put("mile_unit", measureType.toString())
        } else {
            result.put("mile_unit", DiagnoseInfo.getInstance().mileageType.toString())
        }
    } else {
        // This sets the shared DiagnoseInfo mileageType as a side effect, and it must run before
        // the read below. It sets 1 for "km" and 0 for "miles", and keeps the earlier value when
        // the text has neither.
        if (DiagnoseConstants.DIAG_ODO_DATA?.contains("km") == true) {
            DiagnoseInfo.getInstance().mileageType = 1
        } else if (DiagnoseConstants.DIAG_ODO_DATA?.contains("miles") == true) {
            DiagnoseInfo.getInstance().mileageType = 0
        }
        result.put("mile_unit", DiagnoseInfo.getInstance().mileageType.toString())
    }
    result.put("displacement", DiagnoseInfo.getInstance().displacement)
    result.put("customer", "")
    result.put("tester", "")
    result.put("data_json", dataJson.toString())
    result.put("data_version", "")
    return result.toString()
}

/**
 * Builds an OBFCM report in the same way as buildObdTestReportJson, with three differences. The
 * payload goes under the oBFCMInfo key, soft_package_id falls back to "OBFCM", and the plate comes
 * from the running info rather than from the argument.
 */
fun buildOBFCMInfoReportJson(reportId: String, oBFCMInfo: OBFCMInfo): String {
    val result = JSONObject()
    val dataJson = JSONObject()
    val runningInfo = DiagnoseCreate.diagnoseRunningInfo
    dataJson.put("oBFCMInfo", Gson().toJson(oBFCMInfo))
    result.put("report_id", reportId)
    result.put("report_name", "")
    result.put("report_type", ThinkReportType.OBFCM.name)
    result.put("report_time", System.currentTimeMillis().toString())
    result.put("sn", runningInfo?.serialNum ?: "")
    result.put("repair_state", 0)
    result.put("soft_package_id", runningInfo?.softPackageid ?: "OBFCM")
    result.put("version", runningInfo?.softVersion ?: "")
    result.put("vin", DiagnoseInfo.getInstance().vin)
    result.put(
        "brand",
        DiagnoseInfo.getInstance().make
            ?.replace("\u4e13\u7528", "")
            ?.replace("ZY", "")
            ?.replace("(Customized)", "")
            ?.replace("\n", "") ?: ""
    )
    if (DiagnoseInfo.getInstance().model.isNullOrEmpty()) {
        result.put("model", DiagnoseCreate.diagnoseRunningInfo?.car_series ?: "")
    } else {
        result.put("model", DiagnoseInfo.getInstance().model)
    }
    val year = DiagnoseInfo.getInstance().year
    if (year.isNullOrEmpty()) {
        result.put("year", DiagnoseCreate.diagnoseRunningInfo?.year ?: "")
    } else {
        result.put("year", year)
    }
    result.put("plate", runningInfo?.plate ?: "")
    result.put(
        "mileage",
        (DiagnoseConstants.DIAG_ODO_DATA ?: "")
            .replace(" ", "")
            .replace(",", "")
            .replace("km", "")
            .replace("miles", "")
    )
    if (DiagnoseCreate.isCn()) {
        val measureType = ServiceManager.get(SoftStateInterface::class.java)?.getMeasureType()
        if (measureType != null) {
            result.put("mile_unit", measureType.toString())
        } else {
            result.put("mile_unit", DiagnoseInfo.getInstance().mileageType.toString())
        }
    } else {
        // As in the OBD builder, this writes mileageType into the shared DiagnoseInfo before the
        // read below, and keeps the earlier value when the odometer text has neither unit.
        if (DiagnoseConstants.DIAG_ODO_DATA?.contains("km") == true) {
            DiagnoseInfo.getInstance().mileageType = 1
        } else if (DiagnoseConstants.DIAG_ODO_DATA?.contains("miles") == true) {
            DiagnoseInfo.getInstance().mileageType = 0
        }
        result.put("mile_unit", DiagnoseInfo.getInstance().mileageType.toString())
    }
    result.put("displacement", DiagnoseInfo.getInstance().displacement)
    result.put("customer", "")
    result.put("tester", "")
    result.put("data_json", dataJson.toString())
    result.put("data_version", "")
    return result.toString()
}

/**
 * The image path serves as both report_id and the data_json payload, so saving one path twice
 * yields the same id; no vehicle or device fields are written.
 */
fun buildImageReportJson(imagePath: String): String {
    val result = JSONObject()
    val dataJson = JSONObject()
    dataJson.put("imagePath", imagePath)
    result.put("report_id", imagePath)
    result.put("report_name", FileUtils.getFileName(imagePath))
    result.put("report_type", ThinkReportType.IMAGE.name)
    result.put("report_time", System.currentTimeMillis().toString())
    result.put("data_json", dataJson.toString())
    result.put("data_version", "")
    return result.toString()
}

/**
 * Works like buildImageReportJson, with the record file path as both id and payload.
 */
fun buildDataStreamRecordReport(recordFilePath: String): String {
    val result = JSONObject()
    val dataJson = JSONObject()
    dataJson.put("dataStreamRecordPath", recordFilePath)
    result.put("report_id", recordFilePath)
    result.put("report_name", FileUtils.getFileName(recordFilePath))
    result.put("report_type", ThinkReportType.DATA_STREAM_RECORD.name)
    result.put("report_time", System.currentTimeMillis().toString())
    result.put("data_json", dataJson.toString())
    result.put("data_version", "")
    return result.toString()
}

/**
 * Assembles cloud data from the data stream values in the given measure type and saves them with
 * no success callback.
 */
suspend fun Scene.saveDataStreamReport(dataStreamList: List<BasicDataStreamBean>, measureType: Int) {
    val helper = CloudDiagHelper()
    val list = helper.assembleCloudDataByDataStream(dataStreamList, measureType)
    saveReport(helper, list)
}

/**
 * The callback receives the new report id on the main thread after the row is inserted.
 */
suspend fun Scene.saveFaultCodeReport(
    faultCodeList: List<BasicFaultCodeBean>,
    callback: ((String) -> Unit)? = null
) {
    val helper = CloudDiagHelper()
    val list = helper.assembleCloudDataByFaultCode(faultCodeList)
    saveReport(helper, list, callback)
}

/**
 * The report id is "local_" followed by the current milliseconds, for example "local_1234". A
 * ThinkFileService found through ServiceManager saves on IO with a "yyyy-MM-dd HH:mm:ss" stamp in
 * the default locale. A null service, or a NoClassDefFoundError while looking it up, sends the
 * same id and JSON to tryToSaveObdTestReport.
 */
fun Scene.saveObdTestReport(obdTestInfo: ObdTestInfo) {
    val reportId = "local_${System.currentTimeMillis()}"
    val json = buildObdTestReportJson(reportId, obdTestInfo)
    LogUtils.json(json)
    try {
        val thinkFileService = ServiceManager.get(ThinkFileService::class.java)
        if (thinkFileService != null) {
            CoroutineScope(Dispatchers.IO).launch {
                thinkFileService.saveReport(
                    json,
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
                ) { success ->
                    MLog.e("weq", "save report $reportId: $success")
                    this@saveObdTestReport.hideLoading()
                }
            }
        } else {
            tryToSaveObdTestReport(reportId, json)
        }
    } catch (e: NoClassDefFoundError) {
        e.printStackTrace()
        tryToSaveObdTestReport(reportId, json)
    }
}

// Falls back to the remote file service when no local ThinkFileService is available
private fun Scene.tryToSaveObdTestReport(reportId: String, obdTestInfoJson: String) {
    // When sceneContext is null, nothing is saved and the loading indicator is not hidden.
    sceneContext?.apply {
        startServiceWhenNotRunning(THINK_FILE_SERVICE)
        bindService(THINK_FILE_SERVICE) {
            CoroutineScope(Dispatchers.IO).launch {
                val saved = tryToSaveReport(obdTestInfoJson)
                MLog.e("weq", "save report $reportId: $saved")
                // hideLoading is switched to the main thread because this coroutine runs on IO.
                withMain { this@tryToSaveObdTestReport.hideLoading() }
            }
        }
    }
}

/**
 * Builds a report from the status of every system and hands the new report id to the callback
 * after the row is inserted.
 */
suspend fun Scene.saveAllSystemDiagnoseReport(
    systemStatusList: List<BasicSystemStatusBean>,
    saveSuccessCallback: ((String) -> Unit)? = null
) {
    val helper = CloudDiagHelper()
    val list = helper.assembleCloudDataBySystemStatus(systemStatusList)
    saveReport(helper, list, saveSuccessCallback)
}

/**
 * Shows the dialog on the current thread before moving to IO. requireActivity throws when the
 * scene has no activity. No expandJson is passed, so buildReportJson uses its defaults and content
 * values.
 */
private suspend fun Scene.saveReport(
    helper: CloudDiagHelper,
    cloudDataList: List<CloudData>,
    saveSuccessCallback: ((String) -> Unit)? = null
) {
    LoadDialog.show(requireActivity())
    withIO {
        doSaveReport(helper, cloudDataList, saveSuccessCallback = saveSuccessCallback)
    }
}

/**
 * Follows the same service lookup and fallback as saveObdTestReport, with the OBFCM builder and
 * its own fallback.
 */
fun Scene.saveOBFCMReport(oBFCMInfo: OBFCMInfo) {
    val reportId = "local_${System.currentTimeMillis()}"
    val json = buildOBFCMInfoReportJson(reportId, oBFCMInfo)
    LogUtils.json(json)
    try {
        val thinkFileService = ServiceManager.get(ThinkFileService::class.java)
        if (thinkFileService != null) {
            CoroutineScope(Dispatchers.IO).launch {
                thinkFileService.saveReport(
                    json,
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
                ) { success ->
                    MLog.e("weq", "save report $reportId: $success")
                    this@saveOBFCMReport.hideLoading()
                }
            }
        } else {
            tryToSaveOBFCMReport(reportId, json)
        }
    } catch (e: NoClassDefFoundError) {
        e.printStackTrace()
        tryToSaveOBFCMReport(reportId, json)
    }
}

// Falls back to the remote file service when no local ThinkFileService is available
private fun Scene.tryToSaveOBFCMReport(reportId: String, json: String) {
    sceneContext?.apply {
        startServiceWhenNotRunning(THINK_FILE_SERVICE)
        bindService(THINK_FILE_SERVICE) {
            CoroutineScope(Dispatchers.IO).launch {
                val saved = tryToSaveReport(json)
                MLog.e("weq", "save report $reportId: $saved")
                withMain { this@tryToSaveOBFCMReport.hideLoading() }
            }
        }
    }
}

/**
 * The steps run in this order: write the log file, build JSON, insert the row, run the callback,
 * start the upload, then open the report. The insert comes before the callback and navigation, so
 * both see a stored row. The upload is launched in a network scope and does not delay navigation.
 */
private suspend fun Scene.doSaveReport(
    helper: CloudDiagHelper,
    cloudDataList: List<CloudData>,
    expandJson: JSONObject? = null,
    saveSuccessCallback: ((String) -> Unit)? = null
) {
    // The plain millisecond id has no "local_" prefix, unlike the OBD and OBFCM ids.
    val reportId = System.currentTimeMillis().toString()
    val filePath = helper.saveDiagLogInFile(cloudDataList)
    val json = buildReportJson(reportId, filePath, "", cloudDataList, expandJson)
    val thinkReportDao = EvtaVoDBManager.db.thinkReportDao
    val thinkReport = getThinkReportBean(json)
    thinkReportDao.insertThinkReport(thinkReport)
    // The callback runs on the main thread with the local report id.
    saveSuccessCallback?.let { withMain { it(reportId) } }
    // Upload is tried only when the IS_LOGIN preference is true; it defaults to false when unset.
    if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
        MLog.e("weq", "\u5df2\u767b\u5f55--\u4e0a\u4f20\u62a5\u544a")
        scopeNetLife {
            // await suspends until the server returns a ReportBean, whose id becomes the online
            // id.
            val reportBean = Post<ReportBean>("", block = ReportBeanPostRequest(json)).await()
            // Both calls use the local reportId; setIsOnline runs before setOfflineIdToOnlineId,
            // which takes the server id and then the local id.
            thinkReportDao.setIsOnline(reportId)
            thinkReportDao.setOfflineIdToOnlineId(reportBean.id.toString(), reportId)
            MLog.e("weq", "\u5df2\u767b\u5f55--\u4e0a\u4f20\u62a5\u544a\u6210\u529f")
        }.catch {
            MLog.e("weq", "upload report failed: $it")
        }.finally {
            MLog.e("weq", "upload report finished")
        }
    }
    MLog.e("weq", "\u6253\u5f00\u672c\u5730\u62a5\u544a")
    // When navigateScene returns null, no scene is pushed and the loading indicator is not hidden
    // here. Otherwise the bundle wraps the inserted row in a ThinkReportWithVehicleBean under the
    // thinkreport key.
    Router.with("m.OfflineReportScene").navigateScene()?.let { s ->
        val bundle = Bundle()
        val bean = ThinkReportWithVehicleBean()
        bean.report = thinkReport
        bundle.putSerializable("thinkreport", bean)
        bundle.putSerializable("web_title", "Diagnosis Report")
        s.arguments = bundle
        // Pushing the scene and hiding the loading indicator must run on the main thread, because
        // this function runs on IO.
        withMain {
            requireNavigationScene().push(s)
            hideLoading()
        }
    }
}

/**
 * Copies report JSON into a ThinkReport, using an empty string or 0 for missing keys; a null json
 * returns a default ThinkReport. Only FAULT_CODE, DATASTREAMS and ALL_SYSTEM_DIAGNOSE map to their
 * own types, and any other type name becomes UNDEFINED. thinkFileId is -1 and userId is empty.
 */
private fun getThinkReportBean(json: JSONObject?): ThinkReport {
    val report = ThinkReport()
    if (json != null) {
        report.reportId = json.optString("report_id", "")
        report.reportName = json.optString("report_name", "")
        when (json.optString("report_type", "")) {
            ThinkReportType.FAULT_CODE.name -> report.reportType = ThinkReportType.FAULT_CODE
            ThinkReportType.DATASTREAMS.name -> report.reportType = ThinkReportType.DATASTREAMS
            ThinkReportType.ALL_SYSTEM_DIAGNOSE.name -> report.reportType = ThinkReportType.ALL_SYSTEM_DIAGNOSE
            else -> report.reportType = ThinkReportType.UNDEFINED
        }
        report.reportTime = json.optString("report_time", "")
        report.sn = json.optString("sn", "")
        // repair_state values 0, 1 and 2 map to PRE_REPAIR, POST_REPAIR and DIAGNOSTIC, and any
        // other number maps to UNDEFINED; a missing key reads as 0.
        when (json.optInt("repair_state", 0)) {
            0 -> report.repairState = RepairState.PRE_REPAIR
            1 -> report.repairState = RepairState.POST_REPAIR
            2 -> report.repairState = RepairState.DIAGNOSTIC
            else -> report.repairState = RepairState.UNDEFINED
        }
        report.softPackageId = json.optString("soft_package_id", "")
        report.version = json.optString("version", "")
        report.vin = json.optString("vin", "")
        report.brand = json.optString("brand", "")
        report.model = json.optString("model", "")
        report.year = json.optString("year", "")
        report.plate = json.optString("plate", "")
        report.mileage = json.optString("mileage", "")
        report.mileUnit = json.optString("mile_unit", "")
        report.displacement = json.optString("displacement", "")
        report.tester = json.optString("tester", "")
        report.customer = json.optString("customer", "")
        report.thinkFileId = -1L
        report.dataJson = json.optString("data_json", "")
        report.dataVersion = json.optString("data_version", "")
        report.userId = ""
    }
    return report
}

/**
 * Starts and binds the file service, then saves dataJson on IO and logs the result; it touches no
 * UI.
 */
private fun Scene.tryUpdateReportUrlWhenUploadSuccess(reportId: String, dataJson: JSONObject) {
    sceneContext?.apply {
        startServiceWhenNotRunning(THINK_FILE_SERVICE)
        bindService(THINK_FILE_SERVICE) {
            CoroutineScope(Dispatchers.IO).launch {
                val saved = tryToSaveReport(dataJson.toString())
                MLog.e("weq", "update report $reportId: $saved")
            }
        }
    }
}

/**
 * After the bound-service save, on the main thread, this dismisses the given dialog and hides
 * loading whatever the outcome, then calls the callback only when saved is true. saved is also
 * true when the remote save failed but the local record was added.
 */
private fun Scene.tryToSaveNormalReport(
    reportId: String,
    json: String,
    saveSuccessCallback: ((String) -> Unit)?,
    loadDialog: LoadDialog?
) {
    sceneContext?.apply {
        startServiceWhenNotRunning(THINK_FILE_SERVICE)
        bindService(THINK_FILE_SERVICE) {
            CoroutineScope(Dispatchers.IO).launch {
                val saved = tryToSaveReport(json)
                withMain {
                    loadDialog?.dismiss()
                    this@tryToSaveNormalReport.hideLoading()
                    if (saved) {
                        saveSuccessCallback?.invoke(reportId)
                    }
                }
            }
        }
    }
}

// When the remote service fails to save, the report is kept as a local record instead
private suspend fun Context.tryToSaveReport(json: String): Boolean {
    // Creates a RaClientApi proxy for RaMessageThinkFileService from this Context, and saveReport
    // then suspends for the remote result.
    val service = RaClientApi.INSTANCE.create(this, RaMessageThinkFileService::class.java)
    // The return value is true after a remote save, or else RecordTool's result for the local
    // record.
    return if (!service.saveReport(json)) {
        RecordTool.addRecord("\u4fdd\u5b58\u62a5\u544a", "\u661f\u5361\u6863\u6848", json)
    } else {
        true
    }
}
