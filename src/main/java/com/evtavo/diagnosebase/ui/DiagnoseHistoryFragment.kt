/*
 * Builds a history with one row per vehicle from all stored reports. It reads every report, sorts
 * them newest first and keeps one report per VIN, so each row shows that vehicle's latest report.
 * A tap on a row pushes HistoryRecordFragment with the VIN under the key "vin", which that screen
 * reads back.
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
import com.evtavo.tt.diagnosebases.R

/** The vehicles diagnosed (those with reports), latest first; a tap lists the vehicle's reports. */
class DiagnoseHistoryFragment : BaseScene() {
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.diag_fragment_diagnose_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(R.string.diag_history)
        // The order of the calls matters: distinctBy keeps the first report for each VIN, and
        // sorting first makes that the newest one. Any number of reports with the same VIN
        // collapse into a single row.
        val vehicles = EvtaVoDBManager.db.thinkReportDao.selectAll().sortedByDescending { it.reportTime }.distinctBy { it.vin }
        view.findViewById<TextView>(R.id.tv_empty).visibility = if (vehicles.isEmpty()) View.VISIBLE else View.GONE
        view.findViewById<RecyclerView>(R.id.rv_history).linear().setup {
            addType<ThinkReport>(R.layout.diag_item_diagnose_history_record)
            onBind {
                val report = getModel<ThinkReport>()
                // Empty parts are dropped before joining, e.g. brand "A", an empty model and year
                // "2019" give "A 2019" with no double space.
                findView<TextView>(R.id.tv_record_title).text = listOf(report.brand, report.model, report.year).filter { it.isNotEmpty() }.joinToString(" ")
                findView<TextView>(R.id.tv_record_info).text = report.vin
                findView<TextView>(R.id.tv_record_time).text = report.reportTime
                itemView.setOnClickListener {
                    pushScene(HistoryRecordFragment::class.java, Bundle().apply { putString("vin", getModel<ThinkReport>().vin) })
                }
            }
        }.models = vehicles
    }
}
