/*
 * Runs a GET request inside a coroutine and returns the response converted to a String. It builds
 * a UrlRequest, lets the optional block and then the global request interceptor adjust it, and
 * executes the call synchronously on the calling thread.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive

internal suspend inline fun getStringRequest(
    path: String,
    tag: Any? = null,
    noinline block: ((UrlRequest)->Unit)? = null,
): String {
// Fails fast if the coroutine is already cancelled, before any request is built.
coroutineContext.ensureActive()
val request = UrlRequest()
request.setPath(path)
request.method = Method.GET
request.setGroup(coroutineContext[CoroutineExceptionHandler])
request.tag(tag)
// The caller's block runs before the global interceptor, so the interceptor sees the caller's
// path, params and client.
block?.invoke(request)
NetConfig.requestInterceptor?.interceptor(request)
request.okHttpRequest.setKType(typeOf<String>())
val okHttpRequest = request.buildRequest()
val okHttpResponse = request.okHttpClient.newCall(okHttpRequest).execute()
// NetException passes through unchanged; any other failure is wrapped in a ConvertException that
// carries the response.
try { return request.converter.onConvert<String>(GetStringTypeToken().type, okHttpResponse) as String }
catch (e: NetException) { throw e }
catch (e: Throwable) { throw ConvertException(okHttpResponse, null, e) }
}
