package com.belrelix.dollarfix.basic.util

import android.annotation.SuppressLint
import com.blankj.utilcode.util.Utils

/**
 * Vehicle makes in the two forms the app uses: the simple name, the upper-case brand code that
 * vehicles, soft packages and the server use ("HONDA"), and the full name shown to the user, the
 * string resource named after the code.
 */
object SoftNameUtils {
    /** The display name of brand code [name]; the code itself when it has none. */
    @SuppressLint("DiscouragedApi")
    @JvmStatic
    fun toFullName(name: String?): String? {
        if (name.isNullOrEmpty()) return name
        val app = Utils.getApp()
        val id = app.resources.getIdentifier(name, "string", app.packageName)
        return if (id != 0) app.getString(id) else name
    }

    /** The brand code of make [name]. */
    @JvmStatic
    fun toSimpleName(name: String): String = name.trim().uppercase()
}
