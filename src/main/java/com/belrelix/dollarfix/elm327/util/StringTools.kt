package com.belrelix.dollarfix.elm327.util

/**
 * Small string helpers. Reachable as StringTools.x() and as StringTools.Instance.x().
 */
object StringTools {
    val Instance: StringTools
        get() = this

    /**
     * null becomes "", any other string is returned unchanged.
     */
    @JvmStatic
    fun safeString(s: String?): String = s ?: ""
}
