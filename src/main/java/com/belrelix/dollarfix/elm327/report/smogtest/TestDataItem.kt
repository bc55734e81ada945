/*
 * One monitor, by id and title, in a TestData readiness list.
 */
package com.belrelix.dollarfix.elm327.report.smogtest

import java.io.Serializable

class TestDataItem : Serializable {
    var id: String = ""
    var title: String? = null
}
