package com.belrelix.dollarfix.elm327.report.o2

import com.belrelix.dollarfix.elm327.report.BaseItem

/**
 * An O2 sensor of an O2 monitor report with its test rows.
 */
class O2ParentItem : BaseItem() {
    var sub: ArrayList<BaseItem>? = null
}
