package com.belrelix.dollarfix.basic.dialog

import android.app.Activity
import com.evtavo.baisc.R
import com.evtavo.baisc.databinding.DialogDeviceNotsupportedBinding
import com.lxj.xpopup.core.BottomPopupView

/** Bottom sheet telling that the connected device cannot run the enhanced diagnosis; close dismisses. */
class DeviceNotSupportedDialog(activity: Activity) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_device_notsupported
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogDeviceNotsupportedBinding.bind(bottomPopupContainer.getChildAt(0))
        binding.ivClose.setOnClickListener { dismiss() }
    }
}
