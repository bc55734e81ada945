/*
 * Watches each response after it returns and, when the server signals a lost login, calls
 * GlobalConfigs.showLogin() and logs it. The signal is either a "code" header of "-1" or, for JSON
 * bodies, a top-level "code" field of "-1". The response is read from a buffered copy and returned
 * unchanged, so later readers still get the full body.
 */
package com.evtavo.baisc.http.interceptor

import com.blankj.utilcode.util.LogUtils
import com.evtavo.baisc.eventmodel.GlobalConfigs
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONException
import org.json.JSONObject
import java.io.EOFException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.nio.charset.UnsupportedCharsetException

class RefreshTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // The request is sent first, because both checks inspect the response.
        val response = chain.proceed(original)
        // Responses from this host skip both login checks.
        if (original.url.host == "apicloud.example"){
            return response
        }

        if (response.header("code", null) != null) {
            //header 中的code = -1，其实是登录失效
            if (response.header("code", null) == "-1") {
                GlobalConfigs.showLogin()
                LogUtils.e("token失效")
            }
        }
        // If the body has no content type, toString() gives the text "null", which fails the JSON
        // test below.
        val contentType = response.body?.contentType().toString()
        if (!contentType.isEmpty() && contentType.contains("application/json")) {
            val ssb = getResponseBody(response.body!!)
            if (ssb != null) {
                try {
                    val jObject = JSONObject(ssb)
                    // A missing "code" field falls back to "0", so only an explicit "-1" counts as
                    // a lost login.
                    val code = jObject.optString("code", "0")
                    if (code == "-1") {
                        GlobalConfigs.showLogin()
                        LogUtils.e("token失效")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        return response
    }

    /**
     * Returns the body as text, or null when it has no body, looks binary or reports a length of
     * zero. A length of -1 (unknown) is still read.
     */
    private fun getResponseBody(responseBody: ResponseBody?): String? {
        if (responseBody == null) {
            return null
        }
        val source: BufferedSource = responseBody.source()
        // Loads the whole body into the source's buffer without consuming it.
        source.request(Long.MAX_VALUE) // Buffer the entire body.

        val buffer = source.buffer
        var charset: Charset = StandardCharsets.UTF_8
        val contentType: MediaType? = responseBody.contentType()
        if (contentType != null) {
            try {
                // An unsupported charset leaves the UTF-8 default in place.
                charset = contentType.charset(StandardCharsets.UTF_8)!!
            } catch (e: UnsupportedCharsetException) {
            }
        }

        return if (!isPlaintext(buffer)) {
            null
        } else if (responseBody.contentLength() != 0L) {
            // Reads from a clone, so the real buffer keeps every byte for the caller.
            buffer.clone().readString(charset)
        } else {
            null
        }
    }

    /**
     * Decodes at most 16 code points from the first 64 bytes. For example, a leading NUL byte is a
     * non-whitespace control character and returns false, while "\n" passes.
     */
    private fun isPlaintext(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64L) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)
            var i = 0
            while (i < 16 && !prefix.exhausted()) {
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
                i++
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }

    }
}
