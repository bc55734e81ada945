package com.evtavo.diagnosebase.utils

import java.util.Date
import com.evtavo.baisc.utils.format as formatDate

/** The date in [pattern], as the app formats dates (com.evtavo.baisc.utils.format). */
fun Date.format(pattern: String): String = formatDate(pattern)
