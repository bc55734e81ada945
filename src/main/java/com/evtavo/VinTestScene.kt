/*
 * Opens the VIN scanner and shows the VIN it returns, marked valid or invalid.
 */
package com.evtavo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.diagnosebase.utils.isVINLetter
import com.evtavo.tt.diagnosebases.R
import com.evtavo.vinscanner.VinScannerScene

/** A check of VIN scanning: the scanner opens, and the VIN it gives is shown with its validity. */
class VinTestScene : BaseScene() {
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.diag_scene_vin_test, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(R.string.diag_scan_vin)
        val result = view.findViewById<TextView>(R.id.tv_vin_result)
        view.findViewById<View>(R.id.btn_scan_vin).setOnClickListener {
            // Each click pushes a new scanner scene.
            pushScene(VinScannerScene().apply {
                // A VIN is shown as valid only if it has exactly 17 characters and isVINLetter
                // holds for it. The VIN is passed as the argument of whichever string is chosen.
                onVin = { vin ->
                    result.text = getString(if (vin.length == 17 && vin.isVINLetter()) R.string.diag_vin_valid else R.string.diag_vin_invalid, vin)
                }
            })
        }
    }
}
