// Stand-in for the Net HTTP library (com.drake.net), not served: own code written from this project's call sites; only the members the project calls.
package com.drake.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/** OkHttp application interceptor: a call that fails with an IOException is tried again, up to [retryCount] more times. */
class RetryInterceptor(private val retryCount: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var retries = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (retries >= retryCount || chain.call().isCanceled()) throw e
                retries++
            }
        }
    }
}
