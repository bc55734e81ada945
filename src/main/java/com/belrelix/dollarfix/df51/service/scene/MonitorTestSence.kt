/*
 * Reads mode 06 through PidReading. choose takes every M06 PIDW, and fill turns each monitor that
 * has test values into a MonitorParentValue with its tests as MonitorSonValue children. The
 * adapter shows the monitors list that fill refills. The report button uses M06PidUtil.pidws
 * directly, keeping only monitors that have values.
 */
package com.belrelix.dollarfix.df51.service.scene

import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.dollarfix.basic.manager.LinkJob
import com.belrelix.dollarfix.basic.util.ELMReportUtil
import com.belrelix.dollarfix.basic.view.adapter.MonitorParentValue
import com.belrelix.dollarfix.basic.view.adapter.MonitorPidAdapter
import com.belrelix.dollarfix.basic.view.adapter.MonitorSonValue
import com.belrelix.dollarfix.df51.service.R
import com.belrelix.dollarfix.df51.service.databinding.LayoutMonitorTestBinding
import com.belrelix.dollarfix.df51.service.databinding.LayoutMtLoadsuccBinding
import com.belrelix.dollarfix.elm327.constant.OBDMode
import com.belrelix.dollarfix.elm327.report.ItemsData
import com.belrelix.dollarfix.elm327.util.pid.M06PidUtil
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baseres.R as BaseR

/**
 * On-board monitoring test: every monitor the vehicle supports (mode 06) with its tests' values,
 * limits and results.
 */
class MonitorTestSence : ElmFunctionScene<LayoutMonitorTestBinding, LayoutMtLoadsuccBinding>() {
    override val titleRes = BaseR.string.on_board_monitoring_test
    override val loadsuccId = R.id.mt_loadsucc

    /**
     * The adapter is given this same list, so fill only has to clear it, refill it and notify.
     */
    private val monitors = ArrayList<MonitorParentValue>()

    private val reading = PidReading(OBDMode.m06, M06PidUtil.pids, true,
        choose = {
            M06PidUtil.initPidws(requireActivity())
            M06PidUtil.pidws
        },
        showNone = { setMessageInfo(BaseR.string.obd_06_empty_tip) },
        fill = {
            monitors.clear()
            M06PidUtil.pidws.forEach { pidw ->
                val tests = pidw.pidvs() ?: return@forEach
                // Missing values, units and limits become empty strings, so a test without a value
                // still gets a row.
                monitors.add(MonitorParentValue(pidw.title, tests.map {
                    MonitorSonValue(it.eid, it.title, it.value.orEmpty(), it.unit.orEmpty(), it.minValue.orEmpty(),
                        it.maxValue.orEmpty(), it.valueFormat)
                }))
            }
            loadsuccBinding?.rv?.adapter?.notifyDataSetChanged()
            monitors.isNotEmpty()
        })

    override fun jobs(): List<LinkJob> = reading.jobs

    override fun scan() {
        reading.start()
    }

    /**
     * This runs once, when the results content is bound in initData, before any reading fills the
     * list.
     */
    override fun initLoadsucc(binding: LayoutMtLoadsuccBinding) {
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        val adapter = MonitorPidAdapter(this, BaseR.layout.item_pid)
        adapter.setNewInstance(monitors)
        binding.rv.adapter = adapter
        binding.report.setOnClickListener {
            logEvent("monitor_report_click")
            // Monitors without values are left out of the report. A null from buildParentItems
            // means no report.
            val items = ELMReportUtil.buildParentItems(M06PidUtil.pidws.filter { it.pidvs() != null }, resources, true) ?: return@setOnClickListener
            report(ThinkReportType.ELM_OnBoard_Monitoring_Test, ItemsData(items))
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_monitor_test)
    }
}
