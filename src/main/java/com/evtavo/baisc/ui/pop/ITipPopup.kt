package com.evtavo.baisc.ui.pop

import com.lxj.xpopup.core.BasePopupView

/**
 * A tip with a title, a message and Cancel / Confirm buttons, centred or as a drawer.
 */
interface ITipPopup {
    fun setConfirmClick(confirmAction: (() -> Unit)?)
    fun setCancelClick(cancelAction: (() -> Unit)?)
    fun setNegativeButtonVisible(isVisible: Boolean)
    fun setPositiveButtonVisible(isVisible: Boolean)
    fun setTip(tip: String)
    fun setTitle(title: String)
    fun setNegativeButtonText(negativeText: String?)
    fun setPositiveButtonText(positiveText: String?)
    fun getPopup(): BasePopupView
}
