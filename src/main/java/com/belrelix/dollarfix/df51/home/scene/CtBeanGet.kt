/*
 * Builds and runs a blocking GET request that returns a CtBean inside a coroutine scope. A
 * UrlRequest gets the path, the scope's exception handler as its group, and the tag. Then the
 * caller's block runs, then the global NetConfig interceptor, so the interceptor sees whatever the
 * block added. The request's converter parses the response through CtBeanTypeToken.
 */
package com.belrelix.dollarfix.df51.home.scene

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import com.evtavo.baisc.api.download.bean.CtBean
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.ctBeanGet(
    path: String,
    tag: Any? = null,
    block: (UrlRequest.() -> Unit)? = null
): CtBean {
    // Throws if the scope is already cancelled, so no request is built or sent.
    coroutineContext.ensureActive()
    val builder = UrlRequest()
    builder.setPath(path)
    builder.method = Method.GET
    builder.setGroup(this.coroutineContext[CoroutineExceptionHandler])
    builder.tag(tag)
    block?.invoke(builder)
    val request: BaseRequest = builder
    NetConfig.requestInterceptor?.interceptor(request)
    val type = typeOf<CtBean>()
    request.okHttpRequest.setKType(type)
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    try {
        return converter.onConvert<CtBean>(CtBeanTypeToken().type, response) as CtBean
    } catch (cause: NetException) {
        // Network and converter errors pass through with their own type, and anything else is
        // wrapped together with the response.
        throw cause
    } catch (cause: Throwable) {
        throw ConvertException(response, cause = cause)
    }
}
