package com.belrelix.dollarfix.basic.dialog

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.evtavo.baisc.R

/**
 * One row of BottomMenuDialog: the tag handed to OnMenuListener, its text and text colour.
 */
class SonMenu(
    val tag: String,
    @StringRes val text_res: Int,
    @ColorRes val color_res: Int = R.color.white,
)
