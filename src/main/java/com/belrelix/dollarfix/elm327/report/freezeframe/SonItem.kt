package com.belrelix.dollarfix.elm327.report.freezeframe

import com.belrelix.dollarfix.elm327.report.BaseItem

/**
 * An item row under a ParentItem.
 */
class SonItem : BaseItem()
