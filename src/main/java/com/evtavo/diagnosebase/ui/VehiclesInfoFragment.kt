/*
 * Shows the vehicle details carried in the "AUTO_DIAGNOSE_RESULT" parcel and passes them on to
 * diagnosis. initData stores the soft package id and the result in fields, then fills the four
 * text views from the result's ctAutoCodeResult. The diagnose button's listener, set up in
 * initView, reads those fields only when tapped, so it sends whatever initData stored, or nulls if
 * the bundle was missing.
 */
package com.evtavo.diagnosebase.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bytedance.scene.group.GroupScene
import com.cnlaunch.diagnosemodule.utils.DiagnoseConstants
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.bean.AutoCarBean
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.tt.diagnosebases.R

/** The vehicle a VIN decoded to (VIN, make, model, year); "Diagnose" goes on with its software. */
class VehiclesInfoFragment : BaseScene() {
    /**
     * Set by initData and read by the diagnose click, so a tap sends the values from the latest
     * bundle.
     */
    private var softPackageId: String? = null
    private var result: AutoCarBean? = null

    override fun getLayoutId(): Int = R.layout.diag_fragment_vehicles_info

    override fun initView() {
        initBottomBar()?.setTitle(R.string.diag_vehicle_info)
        findViewById<View>(R.id.btn_diagnose)?.setOnClickListener {
            val intent = Intent()
                .putExtra("softPackageId", softPackageId)
                .putExtra("AUTO_DIAGNOSE_RESULT", result)
                .putExtra("DiagInputType", DiagnoseConstants.DIAG_INPUT_TYPE)
            // The cast needs this scene to sit inside a GroupScene; under any other parent it
            // throws.
            DiagnoseCreate.dealDiagnoseWithVin(parentScene as GroupScene, intent)
        }
    }

    override fun initData(bundle: Bundle?) {
        softPackageId = bundle?.getString("softPackageId")
        result = bundle?.getParcelable("AUTO_DIAGNOSE_RESULT")
        val car = result?.ctAutoCodeResult
        // With no result every field is null, and the views show empty text.
        findViewById<TextView>(R.id.tv_vin)?.text = car?.vinCode
        findViewById<TextView>(R.id.tv_make)?.text = car?.carBrand
        findViewById<TextView>(R.id.tv_model)?.text = car?.carModel
        findViewById<TextView>(R.id.tv_year)?.text = car?.year
    }
}
