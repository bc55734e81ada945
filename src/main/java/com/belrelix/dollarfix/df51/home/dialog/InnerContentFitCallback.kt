package com.belrelix.dollarfix.df51.home.dialog

import android.view.View
import com.belrelix.dollarfix.basic.util.ViewFitUtil

/** Keeps a bottom sheet's content clear of the navigation bar: pads its bottom by the inset. */
class InnerContentFitCallback(view: View) : ViewFitUtil.FitCallback(view, false, false, false, true)
