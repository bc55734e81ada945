package com.belrelix.dollarfix.df51.service.scene

import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.dollarfix.basic.manager.LinkJob
import com.belrelix.dollarfix.df51.service.R
import com.belrelix.dollarfix.df51.service.databinding.LayoutMilBinding
import com.belrelix.dollarfix.df51.service.databinding.LayoutMilLoadsuccBinding
import com.belrelix.dollarfix.elm327.bean.PIDV
import com.belrelix.dollarfix.elm327.constant.OBDMode
import com.belrelix.dollarfix.elm327.util.pid.M01PidUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baseres.R as BaseR

/**
 * MIL status: whether the check-engine light is on and how many codes are stored (PID 01), and
 * what the vehicle counts around it: distance and time with the light on (21, 4D), warm-ups,
 * distance and time since the codes were cleared (30, 31, 4E).
 */
class MilScene : ElmFunctionScene<LayoutMilBinding, LayoutMilLoadsuccBinding>() {
    override val titleRes = BaseR.string.mil_status
    override val loadsuccId = R.id.mil_loadsucc

    private val milPids = listOf("01", "21", "4D", "30", "31", "4E")

    private val rows = ArrayList<PIDV>()

    /** Reads the supported ones of [milPids]. */
    private val reading: PidReading = PidReading(OBDMode.m01, M01PidUtil.pids, true,
        choose = {
            M01PidUtil.initPidws(requireActivity())
            M01PidUtil.pidws.filter { it.pid in milPids }
        },
        showNone = { setNoDataObtainInfo() },
        fill = {
            rows.clear()
            reading.chosen.forEach { pidw ->
                pidw.pidvs()?.forEach { item ->
                    // PID 01: only its MIL and code count items
                    val shown = item.pidvs()?.filter { it.eid == "a7" || it.eid == "a06" } ?: listOf(item)
                    rows.addAll(shown.filter { it.value != null })
                }
            }
            loadsuccBinding?.rv?.adapter?.notifyDataSetChanged()
            rows.isNotEmpty()
        })

    override fun jobs(): List<LinkJob> = reading.jobs

    override fun scan() {
        reading.start()
    }

    override fun initLoadsucc(binding: LayoutMilLoadsuccBinding) {
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        val adapter = MilAdapter()
        adapter.setNewInstance(rows)
        binding.rv.adapter = adapter
    }

    inner class MilAdapter : BaseQuickAdapter<PIDV, BaseViewHolder>(R.layout.item_mil) {
        override fun convert(holder: BaseViewHolder, item: PIDV) {
            holder.setText(R.id.desc, item.title)
            holder.setText(R.id.value, listOfNotNull(item.value, item.unit).joinToString(" "))
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_mil)
    }
}
