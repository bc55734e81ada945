/*
 * Runs a two-step live-data session over the ELM link. scan posts testJob, which probes the
 * vehicle for mode 01 PIDs; on success it fills M01PidUtil.pidws and shows the configuration list.
 * OK copies the ticked PIDs into livePidws and their ticked items into shown, then posts dataJob.
 * Each time dataJob ends, it refreshes the values and, while reading is true, posts itself again
 * half a second later; onStop ends the loop and onPostResume restarts it. The combine and report
 * panels work from shown, combined and livePidws.
 */
package com.belrelix.dollarfix.df51.home.scene

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.dollarfix.basic.elm327job.PidDataJob
import com.belrelix.dollarfix.basic.elm327job.PidTestJob
import com.belrelix.dollarfix.basic.manager.LinkJob
import com.belrelix.dollarfix.basic.util.ELMFrameViewUtil
import com.belrelix.dollarfix.basic.util.ELMReportUtil
import com.belrelix.dollarfix.df51.home.R
import com.belrelix.dollarfix.df51.home.databinding.LayoutDataStreamBinding
import com.belrelix.dollarfix.df51.home.databinding.LayoutDataStreamCfgBinding
import com.belrelix.dollarfix.df51.home.databinding.LayoutDataStreamLoadsuccBinding
import com.belrelix.dollarfix.df51.home.databinding.LayoutObdCombineSelectBinding
import com.belrelix.dollarfix.df51.service.scene.ElmFunctionScene
import com.belrelix.dollarfix.elm327.bean.PIDV
import com.belrelix.dollarfix.elm327.bean.PIDW
import com.belrelix.dollarfix.elm327.constant.OBDMode
import com.belrelix.dollarfix.elm327.report.ItemsData
import com.belrelix.dollarfix.elm327.util.pid.M01PidUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baseres.R as BaseR

/**
 * Live data: the mode 01 items the vehicle supports are offered for selection; the chosen ones are
 * then read over and over and shown with their values and units. Combine narrows the shown items
 * to those ticked; the report holds the chosen items' last values.
 */
class DataStreamScene : ElmFunctionScene<LayoutDataStreamBinding, LayoutDataStreamLoadsuccBinding>() {
    override val titleRes = BaseR.string.data_stream
    override val loadsuccId = R.id.datastream_loadsucc

    private var cfgBinding: LayoutDataStreamCfgBinding? = null
    private var combineBinding: LayoutObdCombineSelectBinding? = null

    /** The chosen PIDs, read over and over; the same list is refilled. */
    private val livePidws = ArrayList<PIDW>()

    /** The items shown, and those ticked to combine. */
    private val shown = ArrayList<PIDV>()
    /**
     * Membership decides each combine tick; cleared whenever a new reading starts, so ticks from
     * an earlier selection do not carry over.
     */
    private val combined = HashSet<PIDV>()
    /**
     * Gate for the re-post loop in dataJob.onEnd; set before each post of dataJob and cleared in
     * onStop.
     */
    private var reading = false

    private val testJob = object : PidTestJob(OBDMode.m01, M01PidUtil.pids) {
        override fun onResponse(succ: Boolean, errorCode: String?) {
            // When goesOn rejects the outcome, the error path runs and the PID list is not
            // rebuilt.
            if (!goesOn(succ, errorCode)) return onJobError(errorCode)
            // CfgAdapter was given M01PidUtil.pidws in initData; the list is redrawn below with
            // notifyDataSetChanged.
            M01PidUtil.initPidws(requireActivity())
            safeRunMain {
                if (M01PidUtil.pidws.isEmpty()) {
                    setNoDataObtainInfo()
                } else {
                    // Select-all starts unticked for each fresh list, whatever it showed before.
                    cfgBinding?.selectAll?.isChecked = false
                    cfgBinding?.rvDscfg?.adapter?.notifyDataSetChanged()
                    elmViewBindingUtil.setVisible(cfgBinding)
                }
            }
        }
    }

    /**
     * Holds livePidws by reference, so startReading's refill changes what the next pass requests
     * without making a new job.
     */
    private val dataJob = object : PidDataJob(OBDMode.m01, livePidws, false) {
        override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {
        }

        override fun onEnd() {
            safeRunMain {
                loadsuccBinding?.rvDs?.adapter?.notifyDataSetChanged()
                // reading is checked twice: once to schedule, and again after 500 ms so a stop in
                // between drops the pending pass. A null view, once the scene's view is gone,
                // schedules nothing.
                if (reading) view?.postDelayed({ if (reading) post() }, 500)
            }
        }
    }

    override fun jobs(): List<LinkJob> = listOf(testJob, dataJob)

    override fun scan() {
        // Only the probe starts here; dataJob waits for the user's choice in startReading.
        testJob.post()
    }

    override fun initData() {
        super.initData()
        // The extra panels are inflated into the scene's root and registered with
        // elmViewBindingUtil, so setVisible can switch among them and the base panels.
        val root = binding?.root as ViewGroup
        val inflater = LayoutInflater.from(requireActivity())
        cfgBinding = LayoutDataStreamCfgBinding.inflate(inflater, root, true)
        combineBinding = LayoutObdCombineSelectBinding.inflate(inflater, root, true)
        elmViewBindingUtil.addDataBindings(cfgBinding, combineBinding)
        // The loading view stays up until testJob answers.
        elmViewBindingUtil.setVisible(pidLoadingBinding)
        cfgBinding?.let { cfg ->
            cfg.rvDscfg.layoutManager = LinearLayoutManager(requireActivity())
            val adapter = CfgAdapter()
            adapter.setNewInstance(M01PidUtil.pidws)
            cfg.rvDscfg.adapter = adapter
            cfg.selectAll.setOnClickListener {
                // Select-all sets the flag on each PID but not on its items, so item ticks stay as
                // they were.
                M01PidUtil.pidws.forEach { it.isSelected = cfg.selectAll.isChecked }
                adapter.notifyDataSetChanged()
            }
            cfg.cfgOk.setOnClickListener { startReading() }
        }
        combineBinding?.let { combine ->
            combine.rv.layoutManager = LinearLayoutManager(requireActivity())
            val adapter = CombineAdapter()
            adapter.setNewInstance(shown)
            combine.rv.adapter = adapter
            combine.cfgOk.setOnClickListener {
                if (combined.isEmpty()) {
                    showShortToast(BaseR.string.obd_select_empty_tip)
                } else {
                    // Keeps shown's order: shown = [A, B, C] with C and A ticked gives [A, C].
                    show(shown.filter { it in combined })
                }
            }
        }
    }

    /** Reads the chosen items over and over. */
    private fun startReading() {
        val chosen = M01PidUtil.pidws.filter { it.isSelected }
        if (chosen.isEmpty()) {
            showShortToast(BaseR.string.obd_select_empty_tip)
            return
        }
        logEvent("datastream_start_click")
        // This is the same list object dataJob holds, refilled rather than replaced.
        livePidws.clear()
        livePidws.addAll(chosen)
        shown.clear()
        // A PID is read when its own box is ticked, but only its ticked items are shown, so a
        // chosen PID with no ticked item shows nothing; a null item list adds nothing.
        chosen.forEach { pidw -> pidw.pidvs()?.filter { it.isSelected }?.let { shown.addAll(it) } }
        combined.clear()
        // Shows the values panel before the first read; the values appear as each dataJob pass
        // ends.
        show(shown)
        reading = true
        dataJob.post()
    }

    private fun show(items: List<PIDV>) {
        val rv = loadsuccBinding?.rvDs ?: return
        // Each call builds a new ELMFrameViewUtil over rvDs and adds the given items to it; with
        // no values panel bound, nothing is shown.
        val frame = ELMFrameViewUtil(requireActivity(), rv, this)
        items.forEach { frame.add(it) }
        showResults()
    }

    override fun initLoadsucc(binding: LayoutDataStreamLoadsuccBinding) {
        binding.combine.setOnClickListener {
            combineBinding?.rv?.adapter?.notifyDataSetChanged()
            elmViewBindingUtil.setVisible(combineBinding)
        }
        binding.report.setOnClickListener {
            logEvent("datastream_report_click")
            // The report covers livePidws, the PIDs being read, not the combined subset; a null
            // from buildParentItems sends no report.
            val items = ELMReportUtil.buildParentItems(livePidws, resources) ?: return@setOnClickListener
            report(ThinkReportType.ELM_Data_Stream, ItemsData(items))
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Restarts only if a reading had begun (livePidws not empty) and the values panel is on
        // screen, so the config panel or the loading view never starts reads.
        if (!reading && livePidws.isNotEmpty() && loadsuccBinding?.root?.visibility == View.VISIBLE) {
            reading = true
            dataJob.post()
        }
    }

    override fun onStop() {
        // Cleared before super.onStop, so the next onEnd does not post again.
        reading = false
        super.onStop()
    }

    /** A supported PID, ticked to read it; its items (tap the arrow) can be ticked one by one. */
    inner class CfgAdapter : BaseQuickAdapter<PIDW, BaseViewHolder>(R.layout.item_data_stream_cfg) {
        override fun convert(holder: BaseViewHolder, item: PIDW) {
            holder.setText(R.id.tv_desc, item.title)
            val cb = holder.getView<CheckBox>(R.id.cb)
            cb.isChecked = item.isSelected
            cb.setOnClickListener {
                item.isSelected = cb.isChecked
                // Rebinding the row rebuilds its item list, which also folds it shut again.
                notifyItemChanged(holder.layoutPosition)
            }
            val items = holder.getView<RecyclerView>(R.id.rvDsSonCfg)
            val expand = holder.getView<ImageView>(R.id.expand)
            items.layoutManager = LinearLayoutManager(context)
            // An item tick calls back only to redraw the parent box from the PID's own flag; item
            // ticks never change that flag.
            val adapter = CfgSonAdapter { cb.isChecked = item.isSelected }
            adapter.setNewInstance(item.pidvs()?.toMutableList() ?: mutableListOf())
            items.adapter = adapter
            // Each bind starts folded, because convert rebuilds the row's state from the item
            // every time.
            items.visibility = View.GONE
            expand.setImageResource(BaseR.drawable.icon_arraw_expand)
            expand.setOnClickListener {
                items.visibility = if (items.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                expand.setImageResource(if (items.visibility == View.VISIBLE) BaseR.drawable.icon_arraw_hide else BaseR.drawable.icon_arraw_expand)
            }
        }
    }

    inner class CfgSonAdapter(private val changed: () -> Unit) : BaseQuickAdapter<PIDV, BaseViewHolder>(R.layout.item_data_stream_cfg_son) {
        override fun convert(holder: BaseViewHolder, item: PIDV) {
            holder.setText(R.id.tv_desc, item.title)
            val cb = holder.getView<CheckBox>(R.id.cb)
            cb.isChecked = item.isSelected
            cb.setOnClickListener {
                item.isSelected = cb.isChecked
                changed()
            }
        }
    }

    /** A shown item, ticked to combine it. */
    inner class CombineAdapter : BaseQuickAdapter<PIDV, BaseViewHolder>(R.layout.item_combine) {
        override fun convert(holder: BaseViewHolder, item: PIDV) {
            holder.setText(R.id.tv, item.title)
            val cb = holder.getView<CheckBox>(R.id.cb)
            // The box state comes from combined, not from the item, so a tick survives the row
            // being scrolled away and back.
            cb.isChecked = item in combined
            cb.setOnClickListener {
                if (cb.isChecked) combined.add(item) else combined.remove(item)
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_data_stream)
    }

    companion object {
        fun newInstance(): DataStreamScene = DataStreamScene()
    }
}
