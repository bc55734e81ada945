// Stand-in for the Net HTTP library (com.drake.net), not served: own code written from this project's call sites; only the members the project calls.
package com.drake.net.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Subclass it (class X : TypeToken<List<Foo>>()) to keep the full generic type at runtime in [type]. */
abstract class TypeToken<T> protected constructor() {
    val type: Type = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
        ?: throw IllegalStateException("TypeToken must be subclassed with a type argument")
}

/** The full java Type of [T], as a TypeToken subclass gives it. */
inline fun <reified T> typeTokenOf(): Type = object : TypeToken<T>() {}.type
