package com.belrelix.dollarfix.df51.home.scene

import com.belrelix.dollarfix.basic.dialog.OnActionListener
import com.lxj.xpopup.core.BasePopupView

/** OK on the abnormal-firmware warning: opens the firmware repair. */
class FirmwareAbnormalAction(private val scene: TabHomeScene) : OnActionListener() {
    override fun onOk(v: BasePopupView) {
        v.dismiss()
        scene.pushScene("d.fix")
    }
}
