/*
 * Reads the "vin" argument that DiagnoseHistoryFragment passes and loads that vehicle's reports
 * through selectByVehicleNameNotContainsOther. It lists them newest first with their type, name
 * and time. A tap pushes the scene named "m.OfflineReportScene" by its string name, handing it the
 * report wrapped in ThinkReportWithVehicleBean under "thinkreport" and a title under "web_title".
 */
package com.evtavo.diagnosebase.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.db.entity.ThinkReportWithVehicleBean
import com.evtavo.tt.diagnosebases.R

/** The reports of one vehicle (argument "vin"), latest first; a tap opens one. */
class HistoryRecordFragment : BaseScene() {
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.diag_fragment_history_record, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(R.string.diag_records)
        // A missing "vin" entry becomes an empty string, and the query then runs with a list
        // holding only that empty string.
        val vin = requireArguments().getString("vin").orEmpty()
        val reports = EvtaVoDBManager.db.thinkReportDao.selectByVehicleNameNotContainsOther(listOf(vin)).sortedByDescending { it.reportTime }
        view.findViewById<RecyclerView>(R.id.rv_record).linear().setup {
            addType<ThinkReport>(R.layout.diag_item_diagnose_history_record)
            onBind {
                val report = getModel<ThinkReport>()
                findView<TextView>(R.id.tv_record_title).text = report.reportType.name
                findView<TextView>(R.id.tv_record_info).text = report.reportName
                findView<TextView>(R.id.tv_record_time).text = report.reportTime
                itemView.setOnClickListener {
                    pushScene("m.OfflineReportScene", Bundle().apply {
                        // The model is read again inside the click rather than taken from the
                        // outer report, so the row's current model is used even after the holder
                        // has been bound to another row.
                        putSerializable("thinkreport", ThinkReportWithVehicleBean(getModel()))
                        putSerializable("web_title", "Diagnosis Report")
                    })
                }
            }
        }.models = reports
    }
}
