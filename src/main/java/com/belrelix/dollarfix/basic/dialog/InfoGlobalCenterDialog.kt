package com.belrelix.dollarfix.basic.dialog

import android.app.Activity
import com.belrelix.dollarfix.basic.util.InfoGlobalUtil
import com.evtavo.baseres.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Centred dialog showing layout_info_global; on its first show the views are reset and handed to
 * block. Built by InfoGlobalUtil.Builder.buildCenterDialog.
 */
class InfoGlobalCenterDialog(
    private val activity: Activity,
    private val block: (InfoGlobalUtil) -> Unit,
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_info_global
    }

    override fun getPopupWidth(): Int {
        return (resources.displayMetrics.widthPixels * 0.8).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        block(InfoGlobalUtil(activity, this).reset())
    }
}
