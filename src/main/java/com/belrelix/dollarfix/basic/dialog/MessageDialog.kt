package com.belrelix.dollarfix.basic.dialog

import android.content.Context
import android.widget.TextView
import com.evtavo.baisc.R
import com.evtavo.baseres.R as BaseR
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * Centred prompt shown before a diagnosis when no vehicle is added: OK ("Add vehicle") calls
 * onOk, which closes the dialog itself; Later closes it and then calls onCancel.
 */
class MessageDialog(context: Context) : CenterPopupView(context) {

    private var onActionListener: OnActionListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_center_custom_dialog
    }

    override fun getPopupWidth(): Int {
        return (resources.displayMetrics.widthPixels * 0.8).toInt()
    }

    fun setOnActionListener(onActionListener: OnActionListener): MessageDialog {
        this.onActionListener = onActionListener
        return this
    }

    /**
     * Shows the dialog through XPopup; back press and outside taps close it without a callback.
     */
    override fun show(): BasePopupView {
        XPopup.Builder(context).enableDrag(false).asCustom(this)
        return super.show()
    }

    override fun onCreate() {
        super.onCreate()
        val tvCancel = findViewById<TextView>(R.id.cancel)
        val tvOk = findViewById<TextView>(R.id.ok)
        findViewById<TextView>(R.id.title).setText(BaseR.string.baisc_common_title_tips)
        findViewById<TextView>(R.id.msg).setText(BaseR.string.vehicle_empty_tips)
        tvCancel.setText(BaseR.string.later)
        tvOk.setText(BaseR.string.add_vehicle)

        tvCancel.setOnClickListener {
            dismiss()
            onActionListener?.onCancel()
        }
        tvOk.setOnClickListener {
            onActionListener?.onOk(this) ?: dismiss()
        }
    }
}
