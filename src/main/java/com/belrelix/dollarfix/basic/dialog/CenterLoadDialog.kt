/*
 * Holds the message so setMsg works before or after the views exist. The text is stored and
 * applied at once when the view is found, and onCreate applies the stored value.
 */
package com.belrelix.dollarfix.basic.dialog

import android.content.Context
import android.widget.TextView
import androidx.annotation.StringRes
import com.evtavo.baisc.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Centred spinner with a message, e.g. while loading or searching.
 */
class CenterLoadDialog(context: Context) : CenterPopupView(context) {

    private var msg: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_center_load_dialog
    }

    fun setMsg(@StringRes resId: Int): CenterLoadDialog {
        msg = context.getString(resId)
        // Before the layout is inflated, findViewById finds nothing, so the safe call skips the
        // view and onCreate sets the text later.
        findViewById<TextView>(R.id.msg)?.text = msg
        return this
    }

    override fun onCreate() {
        super.onCreate()
        msg?.let { findViewById<TextView>(R.id.msg).text = it }
    }
}
