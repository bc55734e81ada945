/*
 * Smog test report row holding the fault code count: id, value and title.
 */
package com.belrelix.dollarfix.elm327.report.smogtest

import java.io.Serializable

class NumberDtc : Serializable {
    var id: String = ""
    var value: String? = null
    var title: String? = null
}
