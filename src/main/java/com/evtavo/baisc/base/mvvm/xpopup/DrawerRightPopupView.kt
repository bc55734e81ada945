package com.evtavo.baisc.base.mvvm.xpopup

import android.content.Context
import com.lxj.xpopup.core.DrawerPopupView

/**
 * The app's base for popups that slide in as a drawer on the right.
 */
open class DrawerRightPopupView(context: Context) : DrawerPopupView(context)
