package com.evtavo.diagnosebase.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date in [pattern] (SimpleDateFormat), in the default locale and time zone. */
fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)
