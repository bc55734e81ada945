package com.evtavo.baisc.utils.lang

import java.util.Locale

/** The language the app shows. */
object LangManager {
    /** Its ISO 639 code, e.g. "en". */
    fun getLanguage(): String = Locale.getDefault().language
}
