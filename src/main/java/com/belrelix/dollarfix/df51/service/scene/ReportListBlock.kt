/*
 * Supplies the request block for the report list call. It reads the last report id, date filter,
 * user, selected VINs and types from the DiagnoseReportScene each time it is invoked, so the
 * values reflect the scene's state when the request is made.
 */
package com.belrelix.dollarfix.df51.service.scene

import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.request.BodyRequest
import okhttp3.OkHttpClient

internal class ReportListBlock(val scene: DiagnoseReportScene) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.setClient(ReportListClient)
        request.param("method", "dndsoft.reportinfo.list")
        request.param("id", scene.lastReportId)
        request.param("start_date", scene.mFilterInfoBean.startDate)
        request.param("end_date", scene.mFilterInfoBean.endDate)
        request.param("size", "10")
        // Throws if the user info list is empty, because the first entry's id is read.
        request.param("userId", scene.userInfoBean.userInfo[0].id)
        request.param("vin", scene.allSelectVin)
        request.param("type", scene.allTypes)
    }
}

// Retries the report list request up to 3 times
internal object ReportListClient : (OkHttpClient.Builder) -> Unit {
    override fun invoke(builder: OkHttpClient.Builder) {
        builder.addInterceptor(RetryInterceptor(3))
    }
}
