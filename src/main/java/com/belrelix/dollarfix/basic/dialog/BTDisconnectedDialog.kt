package com.belrelix.dollarfix.basic.dialog

import android.app.Activity
import com.evtavo.baisc.R
import com.evtavo.baisc.databinding.DialogBtDisconnectedBinding
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom sheet telling that the Bluetooth link to the device is lost. Reconnect only calls
 * onReconnect (the caller dismisses); close dismisses.
 */
class BTDisconnectedDialog(activity: Activity, private val onReconnect: () -> Unit) :
    BottomPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bt_disconnected
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogBtDisconnectedBinding.bind(bottomPopupContainer.getChildAt(0))
        binding.ivClose.setOnClickListener { dismiss() }
        binding.reconnect.setOnClickListener { onReconnect() }
    }
}
