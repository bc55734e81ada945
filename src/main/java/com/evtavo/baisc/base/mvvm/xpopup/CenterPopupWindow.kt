package com.evtavo.baisc.base.mvvm.xpopup

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/**
 * The app's base for popups in the middle of the screen.
 */
open class CenterPopupWindow(context: Context) : CenterPopupView(context)
