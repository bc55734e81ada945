/*
 * Sends a POST request on the calling coroutine's thread and turns the response into a
 * UserInfoEntity. The request gets its path, its tag and the coroutine's exception handler as its
 * group. Then the caller's block and any global request interceptor run, in that order, before the
 * client executes the request synchronously. Conversion errors that are not already a NetException
 * are wrapped in a ConvertException that carries the response.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.evtavo.baisc.db.entity.UserInfoEntity
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Sends a blocking POST request and converts the response into a [UserInfoEntity].
 */
suspend inline fun postUserInfo(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)?,
): UserInfoEntity {
    // Stops early if the coroutine is already cancelled, before any request is built or sent.
    currentCoroutineContext().ensureActive()
    val request = BodyRequest().apply {
        setPath(path)
        this.method = Method.POST
        setGroup(currentCoroutineContext()[CoroutineExceptionHandler])
        this.tag(tag)
    }
    if (block != null) request.block()
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<UserInfoEntity>())
    val newRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(newRequest).execute()
    val converter = request.converter
    try {
        return converter.onConvert<Any>(typeTokenOf<UserInfoEntity>(), response) as UserInfoEntity
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
