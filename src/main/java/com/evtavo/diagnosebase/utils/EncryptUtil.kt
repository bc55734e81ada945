package com.evtavo.diagnosebase.utils

import android.util.Base64

/** Encodings report data travels in. */
object EncryptUtil {
    /** UTF-8 text as URL-safe Base64 on one line. */
    @JvmStatic
    fun base64UrlSafeEncode(text: String): String =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP)
}
