/*
 * Builds a POST BodyRequest for the report list call, runs it synchronously on the caller's thread
 * and converts the body to a List of ThinkReport. The caller's block sets parameters and client
 * before the global interceptor sees the request. The KType and ReportListTypeToken both describe
 * the list type for the converter.
 */
package com.belrelix.dollarfix.df51.service.scene

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.evtavo.baisc.db.entity.ThinkReport
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@Suppress("NAME_SHADOWING")
suspend fun CoroutineScope.postReportList(url: String, tag: Any?, block: (BodyRequest.() -> Unit)?): List<ThinkReport> {
    ensureActive()
    val request = BodyRequest()
    request.path = url
    request.method = Method.POST
    request.group = this.coroutineContext[CoroutineExceptionHandler]
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<List<ThinkReport>>())
    val builtRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(builtRequest).execute()
    try {
        // The cast is unchecked, so the element type is not verified at runtime beyond what the
        // converter produces.
        return request.converter.onConvert<List<ThinkReport>>(ReportListTypeToken().type, response) as List<ThinkReport>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    } }
