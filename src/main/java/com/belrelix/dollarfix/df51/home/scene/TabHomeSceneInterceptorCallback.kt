/*
 * Turns the device-check outcomes reported through InterceptorCallback into dialogs or permission
 * flows on TabHomeScene. Entering check mode shows the scene's center loading dialog, and every
 * outcome hook dismisses it first, so a result never appears under the loader. The two dialog
 * fields keep the last dialog built, and a repeat DPN-unknown or firmware trigger returns early
 * while that dialog is still showing.
 */
package com.belrelix.dollarfix.df51.home.scene

import android.view.View
import com.belrelix.dollarfix.basic.dialog.CenterCustomDialog
import com.belrelix.dollarfix.basic.dialog.DeviceNotSupportedDialog
import com.belrelix.dollarfix.basic.dialog.InfoGlobalCenterDialog
import com.belrelix.dollarfix.basic.interceptor.InterceptorCallback
import com.belrelix.dollarfix.basic.util.InfoGlobalUtil
import com.evtavo.baisc.extensions.preparePermissions
import com.evtavo.baseres.R

class TabHomeSceneInterceptorCallback(private val scene: TabHomeScene) : InterceptorCallback() {

    var centerCustomDialog: CenterCustomDialog? = null
    var dpnUnknownDlg: InfoGlobalCenterDialog? = null

    override fun onDeviceNotDetected(v: View?) {
        scene.dismissCenterLoadDialog()

        scene.preparePermissions(DeviceNotDetectedAction(scene))
    }

    override fun onDeviceNotSupported(v: View?) {
        scene.dismissCenterLoadDialog()

        scene.requireActivity().also {
            // This hook has no shown-check, so each call shows another dialog.
            scene.showXpopup(DeviceNotSupportedDialog(it))
        }
    }

    override fun onDpnUnknown(v: View?) {
        scene.dismissCenterLoadDialog()
        if (dpnUnknownDlg?.isShow == true) {
            return
        }
        // A new dialog is built only once the previous one is gone, and this callback is handed to
        // the action along with the scene.
        dpnUnknownDlg = InfoGlobalUtil.Builder.buildCenterDialog(scene.requireActivity(), DpnUnknownAction(scene, this))

        dpnUnknownDlg?.let {
            scene.showXpopup(it)
        }
    }

    override fun onFirmwareAbnormal(v: View?) {
        scene.dismissCenterLoadDialog()
        if (centerCustomDialog?.isShow == true) {
            return
        }

        centerCustomDialog = CenterCustomDialog(scene.requireActivity())
            .setTitle(R.string.notes)
            .setMsg(R.string.firmware_warmmsg)
            .setOnActionListener(FirmwareAbnormalAction(scene))

        centerCustomDialog?.let {
            scene.showXpopup(it, false)
        }
    }

    override fun onEnterCheckMode() {
        scene.showCenterLoadDialog()
    }
}
