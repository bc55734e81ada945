package com.belrelix.dollarfix.basic.dialog

import android.app.Activity
import com.evtavo.baisc.R
import com.evtavo.baisc.databinding.DialogBtFixBinding
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom sheet telling that the device's Bluetooth module needs a repair. The action calls
 * onAction and closes the sheet; close only dismisses.
 */
class BTFixDialog(activity: Activity, private val onAction: () -> Unit) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bt_fix
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogBtFixBinding.bind(bottomPopupContainer.getChildAt(0))
        binding.ivClose.setOnClickListener { dismiss() }
        binding.reconnect.setOnClickListener {
            dismiss()
            onAction()
        }
    }
}
