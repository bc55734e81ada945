package com.evtavo.baisc.api.diagnose.bean

// The kinds of feedback (subLogType) the feedback form sends and its history shows.

/** A question or a suggestion about the product. */
object InConsultError {
    const val type = "11"
}

/** Anything else. */
object InOthers {
    const val type = "12"
}

/** A vehicle system or function that failed. */
object InSystemFailed {
    const val type = "13"
}
