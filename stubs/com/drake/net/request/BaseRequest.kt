// Stand-in for the Net HTTP library (com.drake.net), not served: own code written from this project's call sites; only the members the project calls.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetworkingException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KType
import kotlin.reflect.javaType

/** One request being put together: URL, method, headers, tags, client and converter. */
abstract class BaseRequest {

    /** URL being built; query parameters of a UrlRequest go straight into it. */
    var httpUrl: HttpUrl.Builder = HttpUrl.Builder()
        private set

    /** Builder of the OkHttp request (headers, tags); url, method and body are set by [buildRequest]. */
    val okHttpRequest: Request.Builder = Request.Builder()

    var method: Method = Method.GET

    /** Client used for this request; setClient derives it from NetConfig.okHttpClient. */
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient

    /** Converter of the response, NetConfig.converter unless set. */
    var converter: NetConverter = NetConfig.converter

    /** Group the request belongs to (the coroutine's exception handler); kept with the request only. */
    var group: Any? = null

    /**
     * Path of the request. "" means NetConfig.host itself, a relative path is appended to it, an
     * absolute http(s) URL is used as is.
     */
    var path: String = ""
        set(value) {
            field = value
            val url = if (value.toHttpUrlOrNull() != null) value else joinHost(NetConfig.host, value)
            httpUrl = url.toHttpUrlOrNull()?.newBuilder() ?: throw NetException("Invalid request URL: $url")
        }

    @JvmName("setPathValue")
    fun setPath(path: String?) {
        this.path = path ?: ""
    }

    @JvmName("setGroupValue")
    fun setGroup(group: Any?) {
        this.group = group
    }

    /** Tag under Any::class.java; null removes it. */
    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    /** Derives this request's client from its current one. */
    fun setClient(block: OkHttpClient.Builder.() -> Unit) {
        okHttpClient = okHttpClient.newBuilder().apply(block).build()
    }

    @JvmName("setConverterValue")
    fun setConverter(converter: NetConverter) {
        this.converter = converter
    }

    fun setHeader(name: String, value: String) {
        okHttpRequest.header(name, value)
    }

    fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    fun removeHeader(name: String) {
        okHttpRequest.removeHeader(name)
    }

    /** The OkHttp request: url from [httpUrl], [method] and the body of the request kind. */
    abstract fun buildRequest(): Request

    private fun joinHost(host: String, path: String): String = when {
        path.isEmpty() -> host
        host.isEmpty() -> path
        else -> host.trimEnd('/') + "/" + path.trimStart('/')
    }
}

/**
 * Sends a request set up by Post/Get: global interceptor, result type tag, call (cancelled with
 * the coroutine), conversion. Network failures become NetworkingException; a conversion failure
 * other than a NetException becomes ConvertException.
 */
@PublishedApi
@OptIn(ExperimentalStdlibApi::class, ExperimentalCoroutinesApi::class)
internal suspend fun <R> BaseRequest.send(resultType: KType): R {
    currentCoroutineContext().ensureActive()
    NetConfig.requestInterceptor?.interceptor(this)
    okHttpRequest.setKType(resultType)
    val request = buildRequest()
    val call = okHttpClient.newCall(request)
    val response = suspendCancellableCoroutine<Response> { cont ->
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                cont.resume(response) { response.close() }
            }

            override fun onFailure(call: Call, e: IOException) {
                if (cont.isActive) {
                    cont.resumeWithException(
                        if (e is NetException) e else NetworkingException(request, e.message, e)
                    )
                }
            }
        })
    }
    // a top-level primitive is given boxed (Int -> java.lang.Integer), as a TypeToken would give it
    val succeed = resultType.javaType.let { if (it is Class<*> && it.isPrimitive) it.kotlin.javaObjectType else it }
    response.use {
        val result = try {
            converter.onConvert<R>(succeed, it)
        } catch (e: NetException) {
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(it, cause = e)
        }
        if (result == null && !resultType.isMarkedNullable) {
            throw ConvertException(it, "Converter returned null for $resultType")
        }
        @Suppress("UNCHECKED_CAST")
        return result as R
    }
}
