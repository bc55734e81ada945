package com.evtavo.baisc.http.converter

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import okhttp3.Response
import java.lang.reflect.Type

/**
 * Reads the gateway's replies: a String result is the raw body; any other type is decoded with
 * kotlinx.serialization from the envelope's "data" once "code" says success. Any other code
 * fails the request with the envelope's message.
 */
class SerializationConverter(private val format: ConverterEnum) : NetConverter {

    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        val body = response.body?.string() ?: throw ConvertException(response, "empty reply")
        if (succeed == String::class.java) return body as R
        val envelope = json.parseToJsonElement(body).jsonObject
        val code = envelope["code"]?.jsonPrimitive?.content
        if (format == ConverterEnum.THINK_DEVICE && code != SUCCESS) {
            throw ConvertException(response, envelope["msg"]?.jsonPrimitive?.content ?: "code $code")
        }
        return json.decodeFromJsonElement(serializer(succeed), envelope["data"] ?: JsonNull) as R
    }

    companion object {
        const val SUCCESS = "10000"
        private val json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
        }
    }
}
