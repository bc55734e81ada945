package com.belrelix.dollarfix.basic.dialog

import com.lxj.xpopup.core.BasePopupView

/**
 * A tap on a BottomMenuDialog row: the row's SonMenu tag and the dialog, which stays open until
 * the listener dismisses it.
 */
interface OnMenuListener {
    fun onClick(tag: String, v: BasePopupView)
}
