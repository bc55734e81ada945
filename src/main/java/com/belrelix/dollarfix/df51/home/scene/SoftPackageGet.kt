/*
 * Runs a blocking GET for a SoftPackageBean in the same order as ctBeanGet. It checks for
 * cancellation, then sets the path, method, exception-handler group and tag. The caller's block
 * runs next, then the global NetConfig interceptor, so parameters from the block are already
 * present when the interceptor runs. The converter parses the response through
 * SoftPackageBeanTypeToken, and errors are rethrown as NetException or wrapped in
 * ConvertException.
 */
package com.belrelix.dollarfix.df51.home.scene

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import com.evtavo.baisc.api.download.bean.SoftPackageBean
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.softPackageGet(
    path: String,
    tag: Any? = null,
    block: (UrlRequest.() -> Unit)? = null
): SoftPackageBean {
    coroutineContext.ensureActive()
    val builder = UrlRequest()
    builder.setPath(path)
    builder.method = Method.GET
    // The group is null when the scope has no CoroutineExceptionHandler installed.
    builder.setGroup(this.coroutineContext[CoroutineExceptionHandler])
    builder.tag(tag)
    block?.invoke(builder)
    val request: BaseRequest = builder
    NetConfig.requestInterceptor?.interceptor(request)
    val type = typeOf<SoftPackageBean>()
    request.okHttpRequest.setKType(type)
    // execute() blocks the calling thread until the response arrives.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    try {
        return converter.onConvert<SoftPackageBean>(SoftPackageBeanTypeToken().type, response) as SoftPackageBean
    } catch (cause: NetException) {
        throw cause
    } catch (cause: Throwable) {
        throw ConvertException(response, cause = cause)
    }
}
