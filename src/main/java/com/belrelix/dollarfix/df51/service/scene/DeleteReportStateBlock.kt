/*
 * Supplies the request block for the report delete call. It selects a client that adds a retry
 * interceptor, then sends the method name and the given report id as parameters.
 */
package com.belrelix.dollarfix.df51.service.scene

import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.request.BodyRequest
import okhttp3.OkHttpClient

internal class DeleteReportStateBlock(val reportId: String) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.setClient(DeleteReportClient)
        request.param("method", "dndsoft.reportinfo.delete")
        request.param("id", reportId)
    }
}

// Retries the delete request up to 3 times, like the report list
internal object DeleteReportClient : (OkHttpClient.Builder) -> Unit {
    override fun invoke(builder: OkHttpClient.Builder) {
        builder.addInterceptor(RetryInterceptor(3))
    }
}
