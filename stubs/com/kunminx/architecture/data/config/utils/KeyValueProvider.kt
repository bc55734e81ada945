// Stand-in for KeyValueX (com.kunminx), not served: own code written from this project's call sites; only the members the project calls.
// get(Interface::class.java) implements an app config interface (annotated @KeyValueX) with a java.lang.reflect.Proxy:
// each no-argument method returning KeyValueString / KeyValueBoolean gives an entry stored in the app's default
// blankj SPUtils store (SPUtils.getInstance()) under the method's name, e.g. token() reads and writes SPUtils key "token".
package com.kunminx.architecture.data.config.utils

import com.kunminx.architecture.data.config.keyvalue.KeyValueBoolean
import com.kunminx.architecture.data.config.keyvalue.KeyValueString
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap

object KeyValueProvider {

    private val configs = ConcurrentHashMap<Class<*>, Any>()

    /** The implementation of config interface [clazz] (one per interface). */
    @JvmStatic
    fun <T> get(clazz: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return configs.getOrPut(clazz) { create(clazz) } as T
    }

    private fun create(clazz: Class<*>): Any {
        require(clazz.isInterface) { "KeyValueProvider.get needs an interface, got ${clazz.name}" }
        val entries = HashMap<String, Any>()
        for (method in clazz.methods) {
            if (method.declaringClass == Any::class.java) continue
            entries[method.name] = entry(clazz, method)
        }
        return Proxy.newProxyInstance(clazz.classLoader, arrayOf(clazz)) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) {
                when (method.name) {
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> "${clazz.name}(SPUtils)"
                }
            } else {
                entries[method.name]
            }
        }
    }

    private fun entry(clazz: Class<*>, method: Method): Any {
        require(method.parameterCount == 0) { "${clazz.name}.${method.name}: entries take no arguments" }
        return when (method.returnType) {
            KeyValueString::class.java -> KeyValueString(method.name)
            KeyValueBoolean::class.java -> KeyValueBoolean(method.name)
            else -> throw IllegalArgumentException(
                "${clazz.name}.${method.name}: return type ${method.returnType.name} is not a KeyValueString or KeyValueBoolean"
            )
        }
    }
}
