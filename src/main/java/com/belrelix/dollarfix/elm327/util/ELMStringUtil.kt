package com.belrelix.dollarfix.elm327.util

import android.content.Context
import com.belrelix.dollarfix.elm327.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Texts of the OBD items looked up by resource name (obd_p01_desc, obd_06p21_desc, ...), and
 * numbers written the way the value fields hold them.
 */
internal object ELMStringUtil {
    private val ids = ConcurrentHashMap<String, Int>()

    /** The id of R.string.<name>, 0 when there is none. */
    fun id(name: String): Int {
        return ids.getOrPut(name) {
            try {
                R.string::class.java.getField(name).getInt(null)
            } catch (e: Exception) {
                0
            }
        }
    }

    /** The text of R.string.<name>, null when there is none. */
    fun string(context: Context, name: String): String? {
        val id = id(name)
        return if (id == 0) null else context.getString(id)
    }

    /**
     * A number as a value field holds it: '.' as decimal separator whatever the locale, so that
     * toFloat() reads it back; e.g. (1726.0, "0.##") → "1726".
     */
    fun number(value: Double, format: String?): String {
        val df = DecimalFormat(format ?: "0.##", DecimalFormatSymbols(Locale.US))
        val text = df.format(value)
        return if (text == "-0") "0" else text
    }
}
