package com.belrelix.dollarfix.elm327.report

import java.io.Serializable

/**
 * One row of a report.
 */
open class BaseItem : Serializable {
    var id: String? = null
    var title: String? = null
    var value: String? = null
    var unit: String? = null
}
