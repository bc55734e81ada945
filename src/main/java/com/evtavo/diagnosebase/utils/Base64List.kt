package com.evtavo.diagnosebase.utils

import android.util.Base64
import org.json.JSONArray
import java.io.IOException

/** A list of texts as one stored value (a JSON array in Base64), e.g. the VIN history. */
@Throws(IOException::class)
fun base64EncodeList(list: List<String>): String =
    Base64.encodeToString(JSONArray(list).toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

/** The list a value from [base64EncodeList] holds. */
fun base64DecodeList(stored: String): List<String>? {
    val array = JSONArray(String(Base64.decode(stored, Base64.NO_WRAP), Charsets.UTF_8))
    return List(array.length()) { array.getString(it) }
}
