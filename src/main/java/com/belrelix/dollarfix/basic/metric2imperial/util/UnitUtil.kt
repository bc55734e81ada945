package com.belrelix.dollarfix.basic.metric2imperial.util

import android.app.Activity
import com.belrelix.dollarfix.basic.dialog.ImperialUnitChangeDialog
import com.belrelix.dollarfix.basic.metric2imperial.unit.MeasuresEntity
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.core.BasePopupView

object UnitUtil {
    /**
     * The sheet to pick the unit a value is shown in. The unit ticked first is [imperialUnit], or
     * when none was picked the one the metric / imperial setting shows.
     */
    @JvmStatic
    fun buildImperialUnitChangeDialog(
        activity: Activity,
        me: MeasuresEntity,
        imperialUnit: String?,
        callback: (String) -> Unit,
    ): BasePopupView {
        val selected = if (imperialUnit != null && me.hasUnit(imperialUnit)) {
            imperialUnit
        } else if (SPUtils.getInstance().getInt("Measuresion", 1) == 1) {
            me.imperialUnit
        } else {
            me.metricUnit
        }
        return ImperialUnitChangeDialog(activity, me.units, selected, callback)
    }
}
