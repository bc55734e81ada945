/*
 * Shows a bottom popup with a date-time wheel picker and hands the picked value, read with
 * getMillisecond, to an optional result listener. onCreate wires the close icon, configures the
 * picker's range and colours, and makes confirm report the value and then dismiss. Every
 * dismissal, whether from close or confirm, is forwarded to an optional dismiss listener set
 * through setOnDismissListener.
 */
package com.belrelix.dollarfix.df51.home.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.loper7.date_time_picker.DateTimePicker
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R

class DateTimePickDialog(
    context: Context, private var onResultListener: OnResultListener? = null
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_date_time_pick

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        val datetimepicker = findViewById<DateTimePicker>(R.id.datetimepicker)
        datetimepicker.setGlobal(0)
        datetimepicker.setDisplayType(intArrayOf(0, 1, 2))
        datetimepicker.setMinMillisecond(820512060000L)
        // The upper bound is read once in onCreate, so times later than the moment the content was
        // built cannot be picked, even if the popup stays open or is shown again.
        datetimepicker.setMaxMillisecond(System.currentTimeMillis())
        // With wrapping off, the wheels stop at the min and max ends instead of cycling past them.
        datetimepicker.setWrapSelectorWheel(false)
        datetimepicker.setTextColor(ContextCompat.getColor(context, com.evtavo.baseres.R.color.text_color_e6e6e6))
        datetimepicker.setThemeColor(ContextCompat.getColor(context, com.evtavo.baseres.R.color.text_color_b3b3b3))
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // If no result listener was passed in, confirm still dismisses but reports nothing.
            onResultListener?.onResult(datetimepicker.getMillisecond())
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after the popup's own dismissal handling.
        onDismissListener?.onDismiss()
    }

    override fun dismiss() {
        super.dismiss()
    }

    interface OnResultListener {
        fun onResult(date: Long)
    }

    fun setOnDismissListener(onDismissListener: OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    private var onDismissListener: OnDismissListener? = null
}
