package com.belrelix.dollarfix.df51.mine.scene.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A row of the Mine list: its icon and its name. */
data class MineItemBeanItem(@DrawableRes val iconID: Int, @StringRes val name: Int)
