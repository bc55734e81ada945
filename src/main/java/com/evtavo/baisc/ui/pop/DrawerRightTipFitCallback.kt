package com.evtavo.baisc.ui.pop

import android.view.View
import com.belrelix.dollarfix.basic.util.ViewFitUtil

/**
 * Pads a drawer's content by the system bar insets.
 */
class DrawerRightTipFitCallback(view: View) : ViewFitUtil.FitCallback(view)
