// Stand-in for the Net HTTP library (com.drake.net), not served: own code written from this project's call sites; only the members the project calls.
package com.drake.net

import android.app.Application
import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.lang.reflect.Type

/** Global settings every request starts from. */
object NetConfig {

    /** Base URL that empty or relative request paths are resolved against. */
    var host: String = ""

    /** The application, set by [initialize]. */
    lateinit var app: Application

    /** Client every request starts from; a request's setClient block derives its own from it. */
    var okHttpClient: OkHttpClient = OkHttpClient()

    /** Runs on every request after the caller's block, before the request is sent. */
    var requestInterceptor: RequestInterceptor? = null

    /** Converter a request uses unless it sets its own. */
    var converter: NetConverter = DefaultConverter

    /**
     * Sets [host] and [app] and builds [okHttpClient] from [config]; inside [config] the
     * com.drake.net.okhttp extensions set [requestInterceptor] and [converter].
     */
    fun initialize(host: String, context: Context, config: OkHttpClient.Builder.() -> Unit) {
        this.host = host
        app = context.applicationContext as? Application ?: context as Application
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }

    /** Used until the app sets its own converter: only String results, only HTTP 2xx. */
    private object DefaultConverter : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            if (!response.isSuccessful) throw ConvertException(response, "HTTP " + response.code)
            if (succeed == String::class.java) return response.body?.string() as R?
            throw ConvertException(response, "No converter set for $succeed")
        }
    }
}
