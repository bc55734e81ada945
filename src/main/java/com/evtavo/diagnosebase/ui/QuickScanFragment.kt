/*
 * Follows BaseScene's order of calls. initView makes the bottom bar with a Report button and sets
 * up the list. initData runs on first show and again on each new content from the engine: it takes
 * the title and the "SystemStatus" list from the Bundle and turns each system into a ScanResult.
 * The systems field keeps the last list received, so a Report press saves those systems through
 * saveAllSystemDiagnoseReport in a coroutine.
 */
package com.evtavo.diagnosebase.ui

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cnlaunch.diagnosemodule.bean.BasicSystemStatusBean
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.utils.extend.caseArray
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.utils.report.saveAllSystemDiagnoseReport
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.tt.diagnosebases.R

/**
 * The quick scan of every system: each with "OK" or, when it reported fault codes, their count
 * followed by "|" (shown as failed). "Report" saves the scan.
 */
class QuickScanFragment : BaseScene() {
    class ScanResult(val system: String, val state: String)

    private var toolbar: ITitleBarInterface? = null
    private var systems: List<BasicSystemStatusBean> = emptyList()

    override fun getLayoutId(): Int = R.layout.diag_fragment_quick_scan

    override fun initView() {
        toolbar = initBottomBar()
        toolbar?.addBtn(getString(R.string.diag_report))
        findViewById<RecyclerView>(R.id.rv_scan)?.linear()?.setup {
            val binder = QuickScanItemBinder(this)
            addType<ScanResult>(R.layout.diag_item_scanning_result)
            onBind {
                binder(this)
                findView<TextView>(R.id.tv_system).text = getModel<ScanResult>().system
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        toolbar?.setTitle(bundle?.getString("Title").orEmpty())
        systems = bundle?.getSerializable("SystemStatus").caseArray()
        findViewById<RecyclerView>(R.id.rv_scan)?.models = systems.map {
            val count = it.systemFaultCodeBean.size
            // Example: a system with 3 fault codes shows the diag_scan_fault_codes text for 3
            // followed by "|", while a system with none shows diag_scan_ok.
            ScanResult(it.systemName, if (count == 0) getString(R.string.diag_scan_ok) else getString(R.string.diag_scan_fault_codes, count) + "|")
        }
    }

    override fun onItemClick(title: String, status: Int) {
        // The button is matched by its text, so this comparison holds only while it equals the
        // string that addBtn was given in initView.
        if (title == getString(R.string.diag_report)) scopeLife { saveAllSystemDiagnoseReport(systems) }
    }
}
