package com.belrelix.dollarfix.basic.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.evtavo.baisc.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom sheet with a spinner and a message, shown while a link action runs. Close only calls
 * the close listener (it does not dismiss); it is hidden unless setCloseVisible(true).
 */
class BottomLoadDialog(context: Context) : BottomPopupView(context) {

    private var msg: String? = null
    private var closeVisible = false
    private var onCloseClickListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_bottom_load_dialog
    }

    fun setCloseVisible(visible: Boolean) {
        closeVisible = visible
        findViewById<View>(R.id.close)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnCloseClickListener(listener: () -> Unit) {
        onCloseClickListener = listener
    }

    /**
     * Sets the message, at once when the dialog is already built, otherwise on its first show.
     */
    fun updateMsg(msg: String) {
        this.msg = msg
        findViewById<TextView>(R.id.msg)?.text = msg
    }

    override fun onCreate() {
        super.onCreate()
        setCloseVisible(closeVisible)
        msg?.let { findViewById<TextView>(R.id.msg).text = it }
        findViewById<View>(R.id.close).setOnClickListener { onCloseClickListener?.invoke() }
    }
}
