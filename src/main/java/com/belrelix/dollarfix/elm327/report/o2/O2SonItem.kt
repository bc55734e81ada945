package com.belrelix.dollarfix.elm327.report.o2

import com.belrelix.dollarfix.elm327.report.BaseItem

/**
 * One test of an O2 sensor: value, limits and whether it passed (null: unknown).
 */
class O2SonItem : BaseItem() {
    var min: String? = null
    var max: String? = null
    var normal: Boolean? = null
}
