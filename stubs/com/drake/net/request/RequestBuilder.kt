// Stand-in for the Net HTTP library (com.drake.net), not served: own code written from this project's call sites; only the members the project calls.
package com.drake.net.request

import okhttp3.Request
import kotlin.reflect.KType

/** Stores the requested result type as the request's KType tag (readable by converters via Request.tag(KType::class.java)). */
fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

/**
 * The builder's tags, keyed by class; a tag set with tag(Any?) is under Any::class.java.
 * OkHttp keeps them in a module-internal field, read here reflectively.
 */
@Suppress("UNCHECKED_CAST")
fun Request.Builder.tags(): MutableMap<Class<*>, Any?> = tagsField.get(this) as MutableMap<Class<*>, Any?>

private val tagsField = Request.Builder::class.java.getDeclaredField("tags").apply { isAccessible = true }
