// Stand-in for the Net HTTP library (com.drake.net), not served: own code written from this project's call sites; only the members the project calls.
package com.drake.net.request

import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import java.net.URLConnection

/**
 * Request with a body (POST). Params make a form body; it is multipart when the media type is
 * multipart/... or a File param is given. json(...) sends a JSON body instead.
 */
class BodyRequest : BaseRequest() {

    private val params = ArrayList<Pair<String, Any>>()
    private var mediaType: MediaType? = null
    private var json: JSONObject? = null

    /** Adds a form field; a null value is left out. */
    fun param(name: String, value: String?) {
        if (value != null) params.add(name to value)
    }

    /** Adds a form field; a null value is left out. */
    fun param(name: String, value: Number?) {
        if (value != null) params.add(name to value.toString())
    }

    /** Adds a file part (makes the body multipart); a null file is left out. */
    fun param(name: String, value: File?) {
        if (value != null) params.add(name to value)
    }

    /** Media type of the body, e.g. multipart/form-data. */
    fun setMediaType(mediaType: MediaType?) {
        this.mediaType = mediaType
    }

    /** Sends [json] as an application/json body (params are then not sent). */
    fun json(json: JSONObject?) {
        this.json = json
    }

    override fun buildRequest(): Request =
        okHttpRequest.url(httpUrl.build()).method(method.name, if (method == Method.GET) null else body()).build()

    private fun body(): RequestBody {
        json?.let { return it.toString().toRequestBody(mediaType ?: "application/json; charset=utf-8".toMediaType()) }
        val type = mediaType
        if (type?.type == "multipart" || params.any { it.second is File }) {
            // OkHttp refuses a multipart body without parts
            if (params.isEmpty()) return ByteArray(0).toRequestBody(type)
            val builder = MultipartBody.Builder().setType(if (type?.type == "multipart") type else MultipartBody.FORM)
            for ((name, value) in params) {
                if (value is File) {
                    val fileType = URLConnection.guessContentTypeFromName(value.name)?.toMediaTypeOrNull()
                        ?: "application/octet-stream".toMediaType()
                    builder.addFormDataPart(name, value.name, value.asRequestBody(fileType))
                } else {
                    builder.addFormDataPart(name, value as String)
                }
            }
            return builder.build()
        }
        val form = FormBody.Builder()
        for ((name, value) in params) form.add(name, value as String)
        return form.build()
    }
}
