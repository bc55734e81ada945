package com.belrelix.dollarfix.basic.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.StringRes
import com.evtavo.baisc.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Centred dialog with a title, a message and Cancel / OK. Cancel closes the dialog and then calls
 * OnActionListener.onCancel; OK only calls onOk, which closes the dialog itself. Setters store
 * their values, which onCreate applies, so call them before the dialog is first shown.
 */
class CenterCustomDialog(context: Context) : CenterPopupView(context) {

    private var title: String? = null
    private var msg: String? = null
    private var cancel: String? = null
    private var ok: String? = null
    private var msgGravity = Gravity.START
    private var onActionListener: OnActionListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_center_custom_dialog
    }

    override fun getPopupWidth(): Int {
        return (resources.displayMetrics.widthPixels * 0.8).toInt()
    }

    fun setTitle(@StringRes resId: Int): CenterCustomDialog {
        title = context.getString(resId)
        return this
    }

    fun setMsg(@StringRes resId: Int): CenterCustomDialog {
        msg = context.getString(resId)
        return this
    }

    fun setCancel(@StringRes resId: Int): CenterCustomDialog {
        cancel = context.getString(resId)
        return this
    }

    fun setOk(@StringRes resId: Int): CenterCustomDialog {
        ok = context.getString(resId)
        return this
    }

    /**
     * Gravity of the message text, e.g. Gravity.CENTER_HORIZONTAL; start-aligned by default.
     */
    fun setGravity(gravity: Int): CenterCustomDialog {
        msgGravity = gravity
        return this
    }

    fun setOnActionListener(onActionListener: OnActionListener): CenterCustomDialog {
        this.onActionListener = onActionListener
        return this
    }

    override fun onCreate() {
        super.onCreate()
        val tvMsg = findViewById<TextView>(R.id.msg)
        val tvCancel = findViewById<TextView>(R.id.cancel)
        val tvOk = findViewById<TextView>(R.id.ok)
        // Null keeps the text from the layout (empty title and message, "Cancel", "OK").
        title?.let { findViewById<TextView>(R.id.title).text = it }
        msg?.let { tvMsg.text = it }
        cancel?.let { tvCancel.text = it }
        ok?.let { tvOk.text = it }
        tvMsg.gravity = msgGravity

        tvCancel.setOnClickListener {
            dismiss()
            onActionListener?.onCancel()
        }
        // Without a listener OK just closes the dialog.
        tvOk.setOnClickListener {
            onActionListener?.onOk(this) ?: dismiss()
        }
    }
}
