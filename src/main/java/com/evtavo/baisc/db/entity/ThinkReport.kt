/*
 * ThinkReport models one diagnostic report: vehicle, job and user details as mutable string
 * fields, plus a report type, a repair state and a JSON payload field. Each companion factory
 * follows the same path: create a default instance, set its reportType, then attach a
 * type-specific payload through the setData extension, keyed by a ThinkReportKey. The class is
 * marked for both kotlinx serialization and Java serialization, and Gson annotations fix the JSON
 * names of reportId and dataJson.
 */
package com.evtavo.baisc.db.entity

import com.google.gson.annotations.SerializedName
import com.evtavo.baisc.api.thinkfile.bean.Adas
import com.evtavo.baisc.api.thinkfile.bean.FaultCode
import com.evtavo.baisc.api.thinkfile.enums.RepairState
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportKey
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.extensions.setData

import kotlinx.serialization.Serializable

import org.json.JSONException

/**
 * Every property has a default, so ThinkReport() works with no arguments, which is how the
 * factories start; dataVersion starts as "1" and thinkFileId as null.
 */
@Serializable
data class ThinkReport(
    var id: String = "",
    @SerializedName("reportId")
    var reportId: String = "",
    var reportName: String = "",
    var reportType: ThinkReportType = ThinkReportType.UNDEFINED,
    var reportTime: String = "",
    var sn: String = "",
    var repairState: RepairState = RepairState.UNDEFINED,
    var softPackageId: String = "",
    var version: String = "",
    var vin: String = "",
    var brand: String = "",
    var model: String = "",
    var year: String = "",
    var plate: String = "",
    var mileage: String = "",
    var mileUnit: String = "",
    var displacement: String = "",
    var tester: String = "",
    var customer: String = "",
    var thinkFileId: Long? = null,
    @SerializedName("data_json")
    var dataJson: String = "",
    var dataVersion: String = "1",
    var isOnline: Boolean = false,
    var userId: String = ""

) : java.io.Serializable {

    /**
     * This is true only when reportId is non-empty, so a report fresh from any factory below
     * (reportId "") returns false until reportId is assigned.
     */
    fun isUploadToTheServer(): Boolean {
        return reportId.length > 0
    }

    companion object {
        /**
         * 图片报告
         */
        @Throws(JSONException::class)
        fun buildImageReport(path: String): ThinkReport {
            val thinkReport = ThinkReport()
            thinkReport.reportType = ThinkReportType.IMAGE
            thinkReport.setData(ThinkReportKey.IMAGE_PATH, path)
            return thinkReport
        }

        /**
         * Like the other factories, this declares JSONException, and an exception from setData
         * reaches the caller, not a half-built report.
         */
        @Throws(JSONException::class)
        fun buildPdfReport(filePath: String): ThinkReport {
            val thinkReport = ThinkReport()
            thinkReport.reportType = ThinkReportType.PDF
            thinkReport.setData(ThinkReportKey.PDF_PATH, filePath)
            return thinkReport
        }

        @Throws(JSONException::class)
        fun buildAdasReport(adasInfo: Adas): ThinkReport {
            val thinkReport = ThinkReport()
            thinkReport.reportType = ThinkReportType.ADAS
            thinkReport.setData(ThinkReportKey.ADAS, adasInfo)
            return thinkReport
        }

        /**
         * Data-stream, fault-code and all-system reports all store the FaultCode list under
         * FAULT_CODE_LIST, so only reportType tells them apart.
         */
        @Throws(JSONException::class)
        fun buildDataStreamReport(list: List<FaultCode>): ThinkReport {
            val thinkReport = ThinkReport()
            thinkReport.reportType = ThinkReportType.DATASTREAMS
            thinkReport.setData(ThinkReportKey.FAULT_CODE_LIST, list)
            return thinkReport
        }

        @Throws(JSONException::class)
        fun buildFaultCodeReport(list: List<FaultCode>): ThinkReport {
            val thinkReport = ThinkReport()
            thinkReport.reportType = ThinkReportType.FAULT_CODE
            thinkReport.setData(ThinkReportKey.FAULT_CODE_LIST, list)
            return thinkReport
        }

        @Throws(JSONException::class)
        fun buildAllSystemDiagnoseReport(list: List<FaultCode>): ThinkReport {
            val thinkReport = ThinkReport()
            thinkReport.reportType = ThinkReportType.ALL_SYSTEM_DIAGNOSE
            thinkReport.setData(ThinkReportKey.FAULT_CODE_LIST, list)
            return thinkReport
        }
    }
}
