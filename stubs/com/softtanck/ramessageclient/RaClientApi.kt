// Stand-in for the RaMessage IPC client (com.softtanck.ramessageclient), not served: own code
// written from this project's call sites; only the members the project calls.
package com.softtanck.ramessageclient

import android.content.Context
import java.lang.reflect.Proxy

/**
 * Makes a client for a service interface whose calls go to a service in another process. No such
 * process runs beside this app, so every call answers as a failed one: false, 0 or null.
 */
class RaClientApi private constructor() {
    @Suppress("UNCHECKED_CAST")
    fun <T> create(context: Context, service: Class<T>): T =
        Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, _ ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        } as T

    companion object {
        @JvmField
        val INSTANCE = RaClientApi()
    }
}
