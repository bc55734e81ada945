package com.evtavo.diagnosebase.utils.report

import com.drake.net.interceptor.RetryInterceptor
import okhttp3.OkHttpClient

/** The client of the fault code lookup: a failed call is tried up to 3 more times. */
internal object BackClientSetup : (OkHttpClient.Builder) -> Unit {
    override fun invoke(builder: OkHttpClient.Builder) {
        builder.addInterceptor(RetryInterceptor(3))
    }
}
