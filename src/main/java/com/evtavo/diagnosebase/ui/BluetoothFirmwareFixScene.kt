/*
 * Shows the last connected device name from LinkManager and follows a Bluetooth module firmware
 * update through the Feasycom SPP callbacks, which this screen installs while its view exists.
 * Each progress report is moved to the main thread before the progress bar and status text change.
 * onDestroyView then swaps in a callback object that overrides nothing, so later reports no longer
 * reach these views.
 */
package com.evtavo.diagnosebase.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.belrelix.dollarfix.basic.manager.LinkManager
import com.drake.net.utils.runMain
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.tt.diagnosebases.R
import com.feasycom.ota.utils.XmodemUtils
import com.feasycom.spp.controler.FscSppCentralApiImp
import com.feasycom.spp.controler.FscSppCentralCallbacksImp

/** The firmware update of the dongle's Bluetooth module: its progress and outcome as reported. */
class BluetoothFirmwareFixScene : BaseScene() {
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.diag_fragment_bluetooth_firmware_fix, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(R.string.diag_bt_fix)
        view.findViewById<TextView>(R.id.tv_device).text = LinkManager.lastConnectName().orEmpty()
        val progress = view.findViewById<ProgressBar>(R.id.progress)
        val status = view.findViewById<TextView>(R.id.tv_status)
        FscSppCentralApiImp.getInstance().setCallbacks(object : FscSppCentralCallbacksImp() {
            // runMain puts the view updates on the main thread; the percentage is truncated to an
            // int, e.g. 42.7 shows as 42.
            override fun otaProgressUpdate(address: String?, percentage: Float, state: Int) = runMain {
                progress.progress = percentage.toInt()
                status.setText(
                    when (state) {
                        XmodemUtils.OTA_STATUS_FINISH -> R.string.diag_bt_fix_done
                        XmodemUtils.OTA_STATUS_BEGIN, XmodemUtils.OTA_STATUS_PROCESSING -> R.string.diag_bt_fix_running
                        else -> R.string.diag_bt_fix_failed
                    }
                )
            }
        })
    }

    override fun onDestroyView() {
        // This is set before super.onDestroyView so that no report arrives for the progress bar
        // and text of a view that is being torn down.
        FscSppCentralApiImp.getInstance().setCallbacks(object : FscSppCentralCallbacksImp() {})
        super.onDestroyView()
    }
}
