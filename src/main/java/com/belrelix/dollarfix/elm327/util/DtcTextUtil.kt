package com.belrelix.dollarfix.elm327.util

import android.content.Context
import com.belrelix.dollarfix.elm327.R

/**
 * What a fault code means, from the list of the standard codes (SAE J2012) in raw/dtcs: one code a
 * line, a tab, its text. Codes the list lacks are the maker's own (second place 1 or 3) or unknown.
 */
object DtcTextUtil {
    @Volatile
    private var texts: Map<String, String>? = null

    @JvmStatic
    fun getDesc(context: Context, code: String): String {
        val map = texts ?: load(context).also { texts = it }
        return map[code] ?: context.getString(
            if (code.length > 1 && (code[1] == '1' || code[1] == '3')) R.string.manufacturer_defined else R.string.undefined
        )
    }

    private fun load(context: Context): Map<String, String> =
        context.resources.openRawResource(R.raw.dtcs).bufferedReader(Charsets.UTF_8).useLines { lines ->
            lines.filter { '\t' in it }.associate { it.substringBefore('\t') to it.substringAfter('\t') }
        }
}
