package com.evtavo.diagnosebase.utils

import java.net.URLEncoder
import java.security.MessageDigest

/** Signed addresses for guarded files. */
object SignUtils {
    /** [url] with [params] sorted by name as its query, plus "sign": the MD5 of that query. */
    @JvmStatic
    @Throws(Exception::class)
    fun getSignUriNew(url: String, params: Map<String, String>): String {
        val query = params.toSortedMap().entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
        val sign = MessageDigest.getInstance("MD5").digest(query.toByteArray()).joinToString("") { "%02x".format(it) }
        return "$url?$query&sign=$sign"
    }
}
