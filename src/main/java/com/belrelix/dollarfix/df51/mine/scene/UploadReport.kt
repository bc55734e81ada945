/*
 * Uploads one stored ThinkReport to the server and then updates its local row. A request block
 * gathers the report's fields, a re-encoded dataJson and the id of the first stored user. A
 * coroutine on Dispatchers.IO builds, sends and converts the request into a ReportBean. Only after
 * that await returns does the DAO mark the report online and replace its offline id with the id
 * from the server.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.google.gson.Gson
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DataJsonBean
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.db.roomdao.ThinkReportDao
import com.evtavo.baisc.entity.ReportBean
import com.evtavo.diagnosebase.utils.EncryptUtil
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

/**
 * Uploads an offline report and marks it as online with the id returned by the server.
 */
suspend fun CoroutineScope.uploadReport(
    report: ThinkReport,
    thinkReportDao: ThinkReportDao,
) {
    val dataJson = report.dataJson
    // This block runs later, inside the IO coroutine, so the user-id database read below also
    // happens on the IO dispatcher.
    val block: BodyRequest.() -> Unit = {
        setClient {
            addInterceptor(RetryInterceptor(3))
        }
        param("method", "dndsoft.reportinfo.save")
        param("brand", report.brand)
        param("customer", report.customer)
        // ELM reports are sent as stored, others are normalized through DataJsonBean first
        param("dataJson",
            if (!report.reportType.toString().uppercase().contains("ELM")) {
                // Passing the JSON through DataJsonBean drops fields that the class does not
                // declare and re-serializes the rest with Gson, before Base64 URL-safe encoding.
                val json = Gson().fromJson(dataJson, DataJsonBean::class.java)
                val newJson = Gson().toJson(json)
                EncryptUtil.base64UrlSafeEncode(newJson.toString())
            } else {
                EncryptUtil.base64UrlSafeEncode(dataJson)
            })
        param("dataVersion", report.dataVersion)
        param("displacement", report.displacement)
        param("id", report.reportId)
        param("mileUnit", report.mileUnit)
        param("mileage", report.mileage)
        param("model", report.model)
        param("plate", report.plate)
        param("reportTime", report.reportTime)
        param("reportType", report.reportType.toString())
        param("sn", report.sn)
        param("softPackageId", report.softPackageId)
        param("tester", report.tester)
        param("repairState", "")
        val userInfoEntity = EvtaVoDBManager.db.getUserInfoDao().getUserInfo()
        param("userId", userInfoEntity[0].id)
        param("version", report.version)
        param("vin", report.vin)
        param("year", report.year)
    }
    // Adding a SupervisorJob detaches this coroutine from the scope's job, so a failure is
    // rethrown by await instead of cancelling the scope directly.
    val reportBean = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath("")
        request.method = Method.POST
        request.setGroup(coroutineContext[CoroutineExceptionHandler])
        request.tag(null)
        // The block runs after the defaults, so the retry client and all parameters are in place
        // before the global interceptor sees the request.
        request.block()
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<ReportBean>())
        val newRequest = request.buildRequest()
        // execute() blocks the IO thread until the response arrives.
        val response = request.okHttpClient.newCall(newRequest).execute()
        val converter = request.converter
        try {
            converter.onConvert<Any>(ReportBeanTypeToken().type, response) as ReportBean
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }).await()
    // Reached only when the upload succeeded, because await rethrows any failure first.
    thinkReportDao.setIsOnline(report.reportId)
    thinkReportDao.setOfflineIdToOnlineId(reportBean.id.toString(), report.reportId)//更新report
}
