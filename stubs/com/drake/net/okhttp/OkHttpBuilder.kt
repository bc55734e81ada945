// Stand-in for the Net HTTP library (com.drake.net), not served: own code written from this project's call sites; only the members the project calls.
package com.drake.net.okhttp

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient

/** Sets the global request interceptor (NetConfig.requestInterceptor); meant for NetConfig.initialize's block. */
fun OkHttpClient.Builder.setRequestInterceptor(interceptor: RequestInterceptor): OkHttpClient.Builder {
    NetConfig.requestInterceptor = interceptor
    return this
}

/** Sets the global converter (NetConfig.converter); meant for NetConfig.initialize's block. */
fun OkHttpClient.Builder.setConverter(converter: NetConverter): OkHttpClient.Builder {
    NetConfig.converter = converter
    return this
}
