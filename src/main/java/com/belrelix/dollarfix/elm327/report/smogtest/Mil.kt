/*
 * Smog test report row for the MIL status: id, value and title.
 */
package com.belrelix.dollarfix.elm327.report.smogtest

import java.io.Serializable

class Mil : Serializable {
    var id: String = ""
    var value: String? = null
    var title: String? = null
}
