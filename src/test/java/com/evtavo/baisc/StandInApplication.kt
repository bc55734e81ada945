package com.evtavo.baisc

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.drake.net.NetConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import standin.backend.Backend

/**
 * The app as tests run it: the backend stand-in is started first and the base URL setting points
 * at it, then the app starts as usual. The few APIs the code names by an absolute placeholder
 * host (*.example: agreements, feedback) are sent to the stand-in as well.
 */
class StandInApplication : BaseApplication() {
    override fun onCreate() {
        Utils.init(this)
        backend?.close()
        val started = Backend("backend.example").start()
        backend = started
        SPUtils.getInstance().put(KEY_BASE_URL, started.url)
        super.onCreate()
        val gateway = started.url.toHttpUrl()
        NetConfig.okHttpClient = NetConfig.okHttpClient.newBuilder().addInterceptor { chain ->
            val url = chain.request().url
            chain.proceed(
                if (url.host.endsWith(".example") && url.host != gateway.host) chain.request().newBuilder()
                    .url(url.newBuilder().scheme(gateway.scheme).host(gateway.host).port(gateway.port).build()).build()
                else chain.request()
            )
        }.build()
    }

    companion object {
        var backend: Backend? = null
    }
}
