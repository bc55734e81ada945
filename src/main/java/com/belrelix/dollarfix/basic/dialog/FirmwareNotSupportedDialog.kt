/*
 * Fills the shared layout_info_global through InfoGlobalUtil on this popup. It resets the views
 * first, then sets the title, the message and the button text, and wires both the action and close
 * views to dismiss only.
 */
package com.belrelix.dollarfix.basic.dialog

import android.app.Activity
import com.belrelix.dollarfix.basic.util.InfoGlobalUtil
import com.evtavo.baseres.R
import com.lxj.xpopup.core.CenterPopupView

/** Centred notice that the connected device's firmware cannot be repaired here; OK and close dismiss. */
class FirmwareNotSupportedDialog(private val activity: Activity) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_info_global
    }

    /**
     * The popup is 80% of the screen width, truncated to an int; for example, a 1080 px wide
     * display gives 864 px.
     */
    override fun getPopupWidth(): Int {
        return (resources.displayMetrics.widthPixels * 0.8).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        InfoGlobalUtil(activity, this).reset()
            .setText(InfoGlobalUtil.Ids.tv1Id, R.string.notes)
            .setText(InfoGlobalUtil.Ids.tv3Id, R.string.not_support)
            .setText(InfoGlobalUtil.Ids.actionId, R.string.ok)
            .setOnClickListener(InfoGlobalUtil.Ids.actionId) { dismiss() }
            .setOnClickListener(InfoGlobalUtil.Ids.closeId) { dismiss() }
    }
}
