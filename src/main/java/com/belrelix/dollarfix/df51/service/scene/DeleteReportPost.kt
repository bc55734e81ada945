/*
 * Builds a POST BodyRequest for the report delete call, runs it synchronously and converts the
 * body to an Int. The caller's block sets parameters and client before the global request
 * interceptor sees the request, and the KType is set only after both have run, just before the
 * request is built.
 */
package com.belrelix.dollarfix.df51.service.scene

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@Suppress("NAME_SHADOWING")
suspend fun CoroutineScope.postDeleteReport(url: String, tag: Any?, block: (BodyRequest.() -> Unit)?): Int {
    ensureActive()
    val request = BodyRequest()
    request.path = url
    request.method = Method.POST
    request.group = this.coroutineContext[CoroutineExceptionHandler]
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<Int>())
    val builtRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(builtRequest).execute()
    try {
        // A failure that is already a NetException is rethrown as is; any other conversion error
        // becomes a ConvertException holding the response.
        return request.converter.onConvert<Int>(DeleteReportTypeToken().type, response) as Int
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
