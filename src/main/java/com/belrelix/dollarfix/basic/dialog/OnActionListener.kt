package com.belrelix.dollarfix.basic.dialog

import com.lxj.xpopup.core.BasePopupView

/**
 * Buttons of CenterCustomDialog and MessageDialog. OK gets the dialog and closes it itself;
 * Cancel runs after the dialog has closed (nothing by default).
 */
abstract class OnActionListener {
    abstract fun onOk(v: BasePopupView)

    open fun onCancel() {}
}
