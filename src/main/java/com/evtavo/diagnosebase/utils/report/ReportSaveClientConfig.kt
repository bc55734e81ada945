/*
 * Sets up the OkHttp client for report uploads by adding a RetryInterceptor built with the count
 * 3.
 */
package com.evtavo.diagnosebase.utils.report

import com.drake.net.interceptor.RetryInterceptor
import okhttp3.OkHttpClient

/**
 * 设置诊断报告OkHttp Client
 */
internal object ReportSaveClientConfig : (OkHttpClient.Builder) -> Unit {
    override fun invoke(builder: OkHttpClient.Builder) {
        builder.addInterceptor(RetryInterceptor(3))
    }
}
