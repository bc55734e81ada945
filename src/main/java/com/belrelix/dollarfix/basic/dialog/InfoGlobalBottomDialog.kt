package com.belrelix.dollarfix.basic.dialog

import android.app.Activity
import com.belrelix.dollarfix.basic.util.InfoGlobalUtil
import com.evtavo.baseres.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom sheet showing layout_info_global; on its first show the views are reset and handed to
 * block. Built by InfoGlobalUtil.Builder.buildBottomDialog.
 */
class InfoGlobalBottomDialog(
    private val activity: Activity,
    private val block: (InfoGlobalUtil) -> Unit,
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_info_global
    }

    override fun onCreate() {
        super.onCreate()
        block(InfoGlobalUtil(activity, bottomPopupContainer).reset())
    }
}
