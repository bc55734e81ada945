/*
 * Reads freeze frame 0 through ElmFunctionScene's PidReading. The test job checks M02PidUtil.pids,
 * choose hands every M02 PIDW to the data job, and fill builds the rows with ELMFrameViewUtil. The
 * report button builds its items from the same M02PidUtil.pidws, so it reports the values of the
 * last reading.
 */
package com.belrelix.dollarfix.df51.service.scene

import com.belrelix.dollarfix.basic.manager.LinkJob
import com.belrelix.dollarfix.basic.util.ELMFrameViewUtil
import com.belrelix.dollarfix.basic.util.ELMReportUtil
import com.belrelix.dollarfix.df51.service.R
import com.belrelix.dollarfix.df51.service.databinding.LayoutFreezeFrameBinding
import com.belrelix.dollarfix.df51.service.databinding.LayoutFreezeFrameLoadsuccBinding
import com.belrelix.dollarfix.elm327.constant.OBDMode
import com.belrelix.dollarfix.elm327.report.ItemsData
import com.belrelix.dollarfix.elm327.util.pid.M02PidUtil
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baseres.R as BaseR

/**
 * Freeze frame: the mode 01 values the vehicle stored with the code that set it (frame 0, mode 02),
 * the code first. A vehicle with no frame stored answers nothing, which the screen says.
 */
class FreezeFrameScene : ElmFunctionScene<LayoutFreezeFrameBinding, LayoutFreezeFrameLoadsuccBinding>() {
    override val titleRes = BaseR.string.freeze_frame
    override val loadsuccId = R.id.freeze_frame_loadsucc

    private val reading = PidReading(OBDMode.m02, M02PidUtil.pids, false,
        choose = {
            M02PidUtil.initPidws(requireActivity())
            M02PidUtil.pidws
        },
        showNone = { setMessageInfo(com.belrelix.dollarfix.elm327.R.string.no_stored_freeze_frame_data) },
        fill = fill@{
            // Without the results binding, fill returns false, and the no-frame message shows.
            val rv = loadsuccBinding?.rv ?: return@fill false
            val frame = ELMFrameViewUtil(requireActivity(), rv, this@FreezeFrameScene)
            M02PidUtil.pidws.forEach { pidw ->
                pidw.pidvs()?.filter { it.value != null || it.pidvs() != null }?.forEach { frame.add(it) }
            }
            // An empty frame counts as no result even when the data job succeeded, which leads to
            // the "no stored freeze frame" message.
            !frame.dataIsEmpty()
        })

    override fun jobs(): List<LinkJob> = reading.jobs

    override fun scan() {
        reading.start()
    }

    override fun initLoadsucc(binding: LayoutFreezeFrameLoadsuccBinding) {
        binding.report.setOnClickListener {
            logEvent("freeze_report_click")
            // buildParentItems can give null, and then no report is built.
            val items = ELMReportUtil.buildParentItems(M02PidUtil.pidws, resources, true) ?: return@setOnClickListener
            report(ThinkReportType.ELM_Freeze_Frame, ItemsData(items))
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_freeze_frame)
    }
}
