/*
 * Issues a POST from a coroutine: path, method, group and tag are set first, then the caller's
 * block and the global interceptor adjust the request before a blocking execute.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.TypeToken
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

// Builds and executes the POST request, converting the response body to a String.
suspend fun CoroutineScope.postString(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)?
): String {
    // Stops before building anything if the coroutine is already cancelled.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    // Runs after the block, so the global interceptor sees the caller's settings and can override
    // them.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<String>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    try {
        val type = object : TypeToken<String>() {}.type
        // The cast sits inside the try, so a null or non-String result surfaces as
        // ConvertException.
        return converter.onConvert<Any>(type, response) as String
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
