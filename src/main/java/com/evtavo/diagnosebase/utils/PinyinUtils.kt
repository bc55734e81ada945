package com.evtavo.diagnosebase.utils

import android.icu.text.Transliterator

/** Chinese text in pinyin, for searching menus by pinyin. */
object PinyinUtils {
    private val toLatin: Transliterator by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

    /** The whole text in pinyin without tones or spaces. */
    fun ccs2Pinyin(text: String): String = toLatin.transliterate(text).replace(" ", "").lowercase()

    /** The first letter of each syllable's pinyin. */
    fun getPinyinFirstLetters(text: String): String =
        text.map { toLatin.transliterate(it.toString()).trim().firstOrNull()?.lowercaseChar() ?: it }.joinToString("")
}
