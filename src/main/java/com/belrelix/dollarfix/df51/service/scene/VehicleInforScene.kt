/*
 * Reads mode 09 vehicle information through a PidReading and turns it into cards. choose
 * initialises and returns M09PidUtil.pidws, showNone shows the empty message, and fill rebuilds
 * infos from pidws and refreshes the list. The adapter holds infos itself, so refilling it in
 * place and notifying is enough to update the display. The report button builds its items from the
 * same pidws.
 */
package com.belrelix.dollarfix.df51.service.scene

import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.dollarfix.basic.manager.LinkJob
import com.belrelix.dollarfix.basic.util.ELMReportUtil
import com.belrelix.dollarfix.basic.view.adapter.VehicleInfoPidAdapter
import com.belrelix.dollarfix.df51.service.R
import com.belrelix.dollarfix.df51.service.databinding.LayoutVehicleInformationBinding
import com.belrelix.dollarfix.df51.service.databinding.LayoutVehicleInformationLoadSuccessBinding
import com.belrelix.dollarfix.elm327.bean.VehicleInfoBean
import com.belrelix.dollarfix.elm327.bean.VehicleInfoSonBean
import com.belrelix.dollarfix.elm327.constant.OBDMode
import com.belrelix.dollarfix.elm327.report.ItemsData
import com.belrelix.dollarfix.elm327.util.pid.M09PidUtil
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baseres.R as BaseR

/**
 * Vehicle information (mode 09): VIN, calibration ids and their check numbers, in-use performance
 * counters, ECU names..., one card per item with a row per entry and answering ECU.
 */
class VehicleInforScene : ElmFunctionScene<LayoutVehicleInformationBinding, LayoutVehicleInformationLoadSuccessBinding>() {
    override val titleRes = BaseR.string.vehicle_information
    override val loadsuccId = R.id.vi_loadsucc

    private val infos = ArrayList<VehicleInfoBean>()

    /**
     * fill reports whether any card was built.
     */
    private val reading = PidReading(OBDMode.m09, M09PidUtil.pids, true,
        choose = {
            M09PidUtil.initPidws(requireActivity())
            M09PidUtil.pidws
        },
        showNone = { setMessageInfo(BaseR.string.obd_09_empty_tip) },
        fill = {
            infos.clear()
            M09PidUtil.pidws.forEach { pidw ->
                val rows = ArrayList<VehicleInfoSonBean>()
                // Every value in an entry's iVals becomes its own row with the entry's title, so
                // an entry holding two values gives two rows titled alike.
                pidw.getPIDV("a")?.pidvs()?.forEach { entry ->
                    entry.iVals?.forEach { rows.add(VehicleInfoSonBean(entry.title, it.value)) }
                }
                // A PID that yields no rows gets no card.
                if (rows.isNotEmpty()) infos.add(VehicleInfoBean(pidw.title, rows))
            }
            loadsuccBinding?.rv?.adapter?.notifyDataSetChanged()
            infos.isNotEmpty()
        })

    override fun jobs(): List<LinkJob> = reading.jobs

    override fun scan() {
        reading.start()
    }

    override fun initLoadsucc(binding: LayoutVehicleInformationLoadSuccessBinding) {
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        val adapter = VehicleInfoPidAdapter(BaseR.layout.baseres_item_vehicle_information)
        // setNewInstance keeps infos as the adapter's data, which is why fill can clear and refill
        // the list in place.
        adapter.setNewInstance(infos)
        binding.rv.adapter = adapter
        binding.report.setOnClickListener {
            logEvent("vehicle_info_report_click")
            // If buildParentItems returns null, the tap does nothing.
            val items = ELMReportUtil.buildParentItems(M09PidUtil.pidws, resources, true) ?: return@setOnClickListener
            report(ThinkReportType.ELM_Vehicle_Information, ItemsData(items))
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_vehicle_information)
    }
}
