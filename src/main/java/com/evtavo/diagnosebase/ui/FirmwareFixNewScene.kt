/*
 * Each press of Fix disables the button and clears any earlier DiagInterceptor. It then makes and
 * starts a new one from the LinkManager.getLetterSn string (empty when null) and a callback that
 * ignores UI and exit events. Next it runs jumpDownload and then downloadDPUDevice2111 on the IO
 * dispatcher. Once both have returned, the status shows ready or no answer and the button is
 * enabled again. The interceptor is kept in a field so that a later press or onDestroyView can
 * clear it.
 */
package com.evtavo.diagnosebase.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrelix.dollarfix.basic.manager.LinkManager
import com.cnlaunch.diagnosemodule.IDiagnoseEdgeLogicCallback
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.diagnosebase.basic.logic.DiagInterceptor
import com.evtavo.tt.diagnosebases.R

/**
 * The dongle's firmware repair: it shows the firmware version, and "Fix" resets the dongle and
 * probes its download mode (2505, then 2111), telling whether it is ready to take new firmware.
 */
class FirmwareFixNewScene : BaseScene() {
    private var interceptor: DiagInterceptor? = null

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.diag_fragment_firmware_fix_new, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(R.string.diag_firmware_fix)
        val status = view.findViewById<TextView>(R.id.tv_status)
        view.findViewById<TextView>(R.id.tv_version).text = getString(R.string.diag_firmware_version, LinkManager.getDownloadVer().orEmpty())
        view.findViewById<View>(R.id.btn_fix).setOnClickListener { button ->
            button.isEnabled = false
            status.setText(R.string.diag_firmware_fixing)
            // Only one interceptor is kept at a time: the previous one is cleared before the new
            // one replaces it in the field.
            interceptor?.onCleared()
            val fix = DiagInterceptor(LinkManager.getLetterSn().orEmpty(), object : IDiagnoseEdgeLogicCallback {
                override fun onShowUI(ui: String, data: Bundle) {}
                override fun onExit(code: Int) {}
            }).also { interceptor = it }
            fix.start()
            scopeLife {
                // && short-circuits, so when jumpDownload returns false the 2111 probe is never
                // sent and the result counts as not ready.
                val ready = withIO { fix.jumpDownload() && fix.downloadDPUDevice2111(DeviceFactoryManager.getInstance().currentDevice) }
                status.setText(if (ready) R.string.diag_firmware_ready else R.string.diag_firmware_no_answer)
                button.isEnabled = true
            }
        }
    }

    override fun onDestroyView() {
        interceptor?.onCleared()
        super.onDestroyView()
    }
}
