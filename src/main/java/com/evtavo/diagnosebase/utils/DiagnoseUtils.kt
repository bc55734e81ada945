package com.evtavo.diagnosebase.utils

import android.app.Activity
import android.os.Bundle
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.ui.AutoDiagnoseFragment
import com.evtavo.diagnosebase.view.InputVINDialog
import com.evtavo.vinscanner.VinScannerScene

object DiagnoseUtils {
    /**
     * Shows the VIN input: [yes] gets what was entered, [no] the skip or close. [fullScreen] gives
     * the dialog the whole screen. Its scan opens the VIN scanner, whose VIN goes to the
     * auto-diagnose screen as a camera VIN.
     */
    fun showVinInputDialog(
        activity: Activity,
        defaultValue: String,
        title: String,
        fullScreen: Boolean,
        yes: (String?, InputVINDialog) -> Unit,
        no: (InputVINDialog) -> Unit
    ): InputVINDialog {
        val dialog = object : InputVINDialog(activity, title, "", InputVINDialog.INPUT_VIN_NOT_IN_DIAGNOSE, fullScreen) {
            override fun yesOnClick(input: String) = yes(input, this)

            override fun noOnClick() = no(this)

            override fun onCloseClick() = no(this)

            override fun scanVIN() {
                dismissDiaglog()
                val scanner = VinScannerScene()
                scanner.onVin = { vin ->
                    DiagnoseCreate.replaceScene(AutoDiagnoseFragment(), Bundle().apply {
                        putBoolean(AutoDiagnoseFragment.CONST_IS_RUN_VIN_CODE, false)
                        putString(AutoDiagnoseFragment.CAMERA_SCAN_VIN_CODE, vin)
                    })
                }
                (activity as? BaseSceneActivity)?.navigationScene?.push(scanner)
            }
        }
        dialog.setDefaultValue(defaultValue)
        dialog.showDialog(false)
        return dialog
    }

    /** Whether the device's soft list holds the vehicle software [packageId]. */
    fun iSupport(packageId: String): Boolean =
        EvtaVoDBManager.db.softPackageDao.getSelectVehiclePSoftInfo(packageId) != null
}
