package com.evtavo.diagnosebase.utils

/** The same test as String.isVINLetter(), in the plain call form. */
fun isVINLetter(vin: String): Boolean = vin.isVINLetter()
