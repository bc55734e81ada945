package com.belrelix.dollarfix.df51.mine.scene

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/** Shows this popup over its Activity; [autoCancel] lets Back and a tap outside close it. */
fun BasePopupView.showXpopup(autoCancel: Boolean = true) {
    XPopup.Builder(context).enableDrag(false)
        .dismissOnBackPressed(autoCancel)
        .dismissOnTouchOutside(autoCancel)
        .asCustom(this).show()
}
