package com.belrelix.dollarfix.df51.home.scene

import android.view.View
import com.belrelix.dollarfix.basic.interceptor.InterceptorCallback
import com.belrelix.dollarfix.basic.manager.LinkManager

/**
 * Lets the dashboard functions through only with a device connected and its check done;
 * otherwise the callback hears that no device is detected.
 */
class DashboardModeInterceptorImpl(private val callback: InterceptorCallback?) {
    private var onClickListener: View.OnClickListener? = null

    /** Nothing runs between a click and its listener, so there is nothing to stop. */
    fun exit() {}

    fun setOnClickListener(onClickListener: View.OnClickListener): Boolean {
        this.onClickListener = onClickListener
        return true
    }

    fun onClick() {
        if (LinkManager.isStateConnected() && !LinkManager.isChecking()) {
            onClickListener?.onClick(null)
        } else {
            callback?.onDeviceNotDetected(null)
        }
    }
}
