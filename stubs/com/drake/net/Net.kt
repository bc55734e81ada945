// Stand-in for the Net HTTP library (com.drake.net), not served: own code written from this project's call sites; only the members the project calls.
package com.drake.net

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.send
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlin.reflect.typeOf

/**
 * POST to [path] (resolved against NetConfig.host) on Dispatchers.IO; the response is converted
 * to [T]. [block] sets params, headers, client, converter...
 */
@Suppress("FunctionName")
inline fun <reified T> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,
): Deferred<T> = netAsync {
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    request.send<T>(typeOf<T>())
}

/**
 * GET [path] (resolved against NetConfig.host) on Dispatchers.IO; params become query parameters
 * and the response is converted to [T].
 */
@Suppress("FunctionName")
inline fun <reified T> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null,
): Deferred<T> = netAsync {
    val request = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    request.send<T>(typeOf<T>())
}

/**
 * Runs [block] on IO as a child of this scope's job, through a supervisor: cancelling the scope
 * cancels the request, but a failed request only fails its Deferred (await rethrows it).
 */
@PublishedApi
internal fun <T> CoroutineScope.netAsync(block: suspend CoroutineScope.() -> T): Deferred<T> {
    val supervisor = SupervisorJob(coroutineContext[Job])
    val deferred = async(Dispatchers.IO + supervisor, block = block)
    deferred.invokeOnCompletion { supervisor.complete() }
    return NetDeferred(deferred)
}
