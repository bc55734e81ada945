/*
 * Centered XPopup dialog: it inflates its own layout, writes messageTips into the msg view on
 * creation, and passes itself to loadingListener once dismissed.
 */
package com.evtavo.baisc.utils

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baseres.R

class LoadingPopup(context: Context) : CenterPopupView(context) {
    var showClose = true
    var messageTips: String =
        context.getString(R.string.baisc_loading_data_tips)
    var loadingListener: ((LoadingPopup) -> Unit)? = null
    override fun getImplLayoutId(): Int {
        return com.evtavo.baisc.R.layout.layout_center_load_dialog
    }

    override fun onCreate() {
        super.onCreate()
        // messageTips is read only here, so it must be set before the popup is created; later
        // changes never reach the view.
        findViewById<TextView>(com.evtavo.baisc.R.id.msg).text = messageTips
    }

    override fun onDismiss() {
        super.onDismiss()
        loadingListener?.invoke(this)
    }
}
