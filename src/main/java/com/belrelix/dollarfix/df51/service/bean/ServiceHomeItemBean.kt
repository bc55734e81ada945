package com.belrelix.dollarfix.df51.service.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * An entry of the Service tab: a section header ([TEXT], its functions in [sonMenus]) or a
 * function ([ITHEM]). The name's string id doubles as the entry's id.
 */
class ServiceHomeItemBean(
    @StringRes val name: Int,
    @DrawableRes val iconId: Int,
    /** how many new things the entry has to show; every entry has none */
    @Suppress("UNUSED_PARAMETER") badge: Int,
    val type: Int,
) {
    val id: Int get() = name

    var sonMenus: MutableList<ServiceHomeItemBean>? = null

    companion object {
        const val TEXT = 0
        const val ITHEM = 1
    }
}
