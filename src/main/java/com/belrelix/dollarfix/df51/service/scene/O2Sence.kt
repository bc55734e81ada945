/*
 * Shows oxygen sensor tests read through PidReading in mode 06. choose keeps the monitors whose
 * mid is 0x01 to 0x10, and fill keeps those that returned tests. sensors is both the adapter's
 * list and the source of the report. Each sensor row holds a nested list of its tests, built with
 * O2PidSonAdapter.
 */
package com.belrelix.dollarfix.df51.service.scene

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.dollarfix.basic.manager.LinkJob
import com.belrelix.dollarfix.basic.util.ELMReportUtil
import com.belrelix.dollarfix.basic.view.adapter.O2PidSonAdapter
import com.belrelix.dollarfix.df51.service.R
import com.belrelix.dollarfix.df51.service.databinding.LayoutO2Binding
import com.belrelix.dollarfix.df51.service.databinding.LayoutO2LoadsuccBinding
import com.belrelix.dollarfix.elm327.bean.PIDW
import com.belrelix.dollarfix.elm327.constant.OBDMode
import com.belrelix.dollarfix.elm327.report.ItemsData
import com.belrelix.dollarfix.elm327.util.O2MidUtil
import com.belrelix.dollarfix.elm327.util.pid.M06PidUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baseres.R as BaseR

/**
 * O2 sensor monitor: the test results of each oxygen sensor, as CAN vehicles report them through
 * the on-board monitors of the sensors (mode 06, monitor ids 01-10: bank 1 sensor 1 ... bank 4
 * sensor 4), with their limits and whether they passed.
 */
class O2Sence : ElmFunctionScene<LayoutO2Binding, LayoutO2LoadsuccBinding>() {
    override val titleRes = BaseR.string.o2_sensor_monitor
    override val loadsuccId = R.id.o2_loadsucc

    /**
     * The adapter holds this list itself, so fill's clear and addAll show after
     * notifyDataSetChanged.
     */
    private val sensors = ArrayList<PIDW>()

    /** Reads the sensors' monitors among the supported ones. */
    private val reading: PidReading = PidReading(OBDMode.m06, M06PidUtil.pids, true,
        choose = {
            M06PidUtil.initPidws(requireActivity())
            M06PidUtil.pidws.filter { it.mid!!.toInt(16) in 0x01..0x10 }
        },
        showNone = { setMessageInfo(BaseR.string.obd_o2_empty_tip) },
        fill = {
            sensors.clear()
            sensors.addAll(reading.chosen.filter { !it.pidvs().isNullOrEmpty() })
            loadsuccBinding?.rv?.adapter?.notifyDataSetChanged()
            sensors.isNotEmpty()
        })

    override fun jobs(): List<LinkJob> = reading.jobs

    override fun scan() {
        reading.start()
    }

    override fun initLoadsucc(binding: LayoutO2LoadsuccBinding) {
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        val adapter = SensorAdapter()
        // This runs once, when the results content is bound, before the first reading.
        adapter.setNewInstance(sensors)
        binding.rv.adapter = adapter
        binding.report.setOnClickListener {
            logEvent("o2_report_click")
            // The report is built from the sensors shown, with OBDMode.m05 passed along. A null
            // result means no report.
            val items = ELMReportUtil.buildParentItems(sensors, resources, true, OBDMode.m05) ?: return@setOnClickListener
            report(ThinkReportType.ELM_O2_Sensor_Monitor, ItemsData(items))
        }
    }

    /** One sensor: its name and its tests. */
    inner class SensorAdapter : BaseQuickAdapter<PIDW, BaseViewHolder>(BaseR.layout.baseres_item_vehicle_information) {
        override fun convert(holder: BaseViewHolder, item: PIDW) {
            // The mid is used here without a null check, which relies on choose having parsed the
            // same mid already.
            holder.setText(BaseR.id.title_t, O2MidUtil.getDesc(item.mid!!))
            val rv = holder.getView<RecyclerView>(BaseR.id.sonRv)
            // A new layout manager and test adapter are made on each bind, so a recycled row never
            // keeps the previous sensor's tests.
            rv.layoutManager = LinearLayoutManager(context)
            val tests = O2PidSonAdapter(this@O2Sence, BaseR.layout.baseres_item_o2_pid_son)
            // pidvs()!! relies on fill keeping only sensors with a non-empty list of tests.
            tests.setNewInstance(item.pidvs()!!.toMutableList())
            rv.adapter = tests
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_o2)
    }
}
