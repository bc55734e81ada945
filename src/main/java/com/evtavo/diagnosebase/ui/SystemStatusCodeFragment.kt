/*
 * initView makes the bottom bar with a Report button and binds each BasicFaultCodeBean's title,
 * context and status to a row. initData runs on first show and whenever the engine sends new
 * content: it sets the title from "Title", replaces the list from "FaultCode" and shows the
 * no-fault text when that list is empty. The codes field holds the last list received, and a
 * Report press saves it through saveFaultCodeReport in a coroutine.
 */
package com.evtavo.diagnosebase.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cnlaunch.diagnosemodule.bean.BasicFaultCodeBean
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.utils.extend.caseArray
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.utils.report.saveFaultCodeReport
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.tt.diagnosebases.R

/** The fault codes a system reported (code, description, status); "Report" saves them. */
class SystemStatusCodeFragment : BaseScene() {
    private var toolbar: ITitleBarInterface? = null
    private var codes: List<BasicFaultCodeBean> = emptyList()

    override fun getLayoutId(): Int = R.layout.diag_fragment_system_status_code

    override fun initView() {
        toolbar = initBottomBar()
        toolbar?.addBtn(getString(R.string.diag_report))
        findViewById<RecyclerView>(R.id.rv_fault_code)?.linear()?.setup {
            addType<BasicFaultCodeBean>(R.layout.diag_item_report_dtc)
            onBind {
                val code = getModel<BasicFaultCodeBean>()
                findView<TextView>(R.id.tv_code).text = code.title
                findView<TextView>(R.id.tv_description).text = code.context
                findView<TextView>(R.id.tv_status).text = code.status
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        toolbar?.setTitle(bundle?.getString("Title").orEmpty())
        codes = bundle?.getSerializable("FaultCode").caseArray()
        findViewById<RecyclerView>(R.id.rv_fault_code)?.models = codes
        // Visibility is set again on every initData call, so the empty text goes away when a later
        // list has codes.
        findViewById<TextView>(R.id.tv_no_fault_code)?.visibility = if (codes.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onItemClick(title: String, status: Int) {
        // The button is matched by its label, so this comparison holds only while it equals the
        // text given to addBtn in initView.
        if (title == getString(R.string.diag_report)) scopeLife { saveFaultCodeReport(codes) }
    }
}
