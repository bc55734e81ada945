package com.belrelix.dollarfix.elm327.report.freezeframe

import com.belrelix.dollarfix.elm327.report.BaseItem

/**
 * A PID row of a freeze frame / data report with its item rows.
 */
class ParentItem : BaseItem() {
    var sub: ArrayList<BaseItem>? = null
}
