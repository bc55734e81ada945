/*
 * Adds a retry interceptor with count 2 to the OkHttp client builder it configures.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.interceptor.RetryInterceptor
import okhttp3.OkHttpClient

internal object StoreDeviceRetryClient : (OkHttpClient.Builder) -> Unit {

    override fun invoke(client: OkHttpClient.Builder) {
        client.addInterceptor(RetryInterceptor(2))
    }
}
