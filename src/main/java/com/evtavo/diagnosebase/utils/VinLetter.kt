package com.evtavo.diagnosebase.utils

/** VIN characters: digits and capital letters except I, O and Q. */
internal val VIN_LETTERS = Regex("[A-HJ-NPR-Z0-9]+")

/** Whether the text is made only of VIN characters (its length is checked apart). */
fun String.isVINLetter(): Boolean = VIN_LETTERS.matches(this)
