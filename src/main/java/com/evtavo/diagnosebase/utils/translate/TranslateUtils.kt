package com.evtavo.diagnosebase.utils.translate

/** Screen texts in the translation the user asked for. */
object TranslateUtils {
    /** [text] translated by [map] when translation is on and knows it; else as it is. */
    fun fixTranslateContent(map: Map<String, String>?, text: String, isTranslate: Boolean): String =
        if (isTranslate) map?.get(text) ?: text else text
}
