/*
 * Configures an OkHttp client builder for device-list calls: a 3-second limit on the whole call, a
 * 5-second read timeout and a retry interceptor with count 2.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.interceptor.RetryInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

internal object DeviceListClient : (OkHttpClient.Builder) -> Unit {

    override fun invoke(client: OkHttpClient.Builder) {
        //设置超时时间为3秒
        client.callTimeout(3, TimeUnit.SECONDS)
        client.readTimeout(5, TimeUnit.SECONDS)
        client.addInterceptor(RetryInterceptor(2))
    }
}
