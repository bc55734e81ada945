/*
 * Reads and clears diagnostic trouble codes over the ELM link. scan rebuilds dtcPidws with one
 * request per entry in kinds, each with a parser that turns the reply into one PIDV per new code,
 * then posts dtcJob. When the job ends, the kinds that found codes go into cards, which
 * KindAdapter shows with a nested CodeAdapter. Tapping a code fills the detail panel, and back
 * returns to the list. Clear asks first, then posts clearJob and shows either the clear-success
 * panel with its rescan button or a failure message.
 */
package com.belrelix.dollarfix.df51.home.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.ktx.requireNavigationScene
import com.bytedance.scene.navigation.OnBackPressedListener
import com.belrelix.dollarfix.basic.dialog.CenterCustomDialog
import com.belrelix.dollarfix.basic.dialog.OnActionListener
import com.belrelix.dollarfix.basic.elm327job.PidDataJob
import com.belrelix.dollarfix.basic.manager.LinkJob
import com.belrelix.dollarfix.df51.home.R
import com.belrelix.dollarfix.df51.home.databinding.LayoutElmDtcdetailBinding
import com.belrelix.dollarfix.df51.home.databinding.LayoutObdScanBinding
import com.belrelix.dollarfix.df51.home.databinding.LayoutObdScanClearsuccBinding
import com.belrelix.dollarfix.df51.home.databinding.LayoutObdScanLoadsuccBinding
import com.belrelix.dollarfix.df51.service.scene.ElmFunctionScene
import com.belrelix.dollarfix.elm327.bean.PIDV
import com.belrelix.dollarfix.elm327.bean.PIDW
import com.belrelix.dollarfix.elm327.constant.OBDMode
import com.belrelix.dollarfix.elm327.report.BaseItem
import com.belrelix.dollarfix.elm327.report.ItemsData
import com.belrelix.dollarfix.elm327.util.DtcTextUtil
import com.belrelix.dollarfix.elm327.util.DtcUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baseres.R as BaseR

/**
 * OBD scan: reads the fault codes of every answering ECU, stored (mode 03), pending (07) and
 * permanent (0A), each with its meaning; a code opens its detail. Clear codes (mode 04, after a
 * confirmation) erases the stored and pending codes and the freeze frame.
 */
class OBDScanScene : ElmFunctionScene<LayoutObdScanBinding, LayoutObdScanLoadsuccBinding>() {
    override val titleRes = BaseR.string.obd_scan
    override val loadsuccId = R.id.obdscan_loadsucc

    /** A kind of codes: the mode that reads them, its name and icon. */
    private class Kind(val mode: String, val title: Int, val icon: Int)

    /**
     * The order here sets both request order and card order; showDetail and KindAdapter look up a
     * kind's icon by mode in this list.
     */
    private val kinds = listOf(
        Kind(OBDMode.m03, BaseR.string.comfirm_dtc, BaseR.drawable.ic_obdscan_comfirm),
        Kind(OBDMode.m07, BaseR.string.pending_dtc, BaseR.drawable.ic_obdscan_pending),
        Kind(OBDMode.m0A, BaseR.string.permanent_dtc, BaseR.drawable.ic_obdscan_pernanent),
    )

    /** One request per kind, made anew for each scan; the same list is refilled. */
    private val dtcPidws = ArrayList<PIDW>()

    /** The kinds that have codes. */
    private val cards = ArrayList<PIDW>()
    private var clearsuccBinding: LayoutObdScanClearsuccBinding? = null
    private var detailBinding: LayoutElmDtcdetailBinding? = null

    /**
     * Holds dtcPidws by reference; scan refills it before each post.
     */
    private val dtcJob = object : PidDataJob(OBDMode.m03, dtcPidws, true) {
        override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {
        }

        override fun onEnd() {
            // Errors are judged once for the whole run, here in onEnd, not per reply.
            if (!goesOn(succ, errorCode)) return onJobError(errorCode)
            safeRunMain {
                cards.clear()
                // A kind stays out of cards when its reply produced no code: stored 2, pending 0,
                // permanent 1 gives two cards.
                cards.addAll(dtcPidws.filter { !it.pidvs().isNullOrEmpty() })
                if (cards.isEmpty()) {
                    // No codes in any kind is a result, not an error: a message replaces the list.
                    setMessageInfo(BaseR.string.no_trouble_codes_are_detected)
                } else {
                    loadsuccBinding?.rvDtcs?.adapter?.notifyDataSetChanged()
                    showResults()
                }
            }
        }
    }

    /**
     * A single request carrying the mode 04 command, with no parser, so nothing is read from its
     * reply.
     */
    private val clearJob = object : PidDataJob(OBDMode.m04, listOf(PIDW(OBDMode.m04, OBDMode.m04, null, "", OBDMode.m04, null)), false) {
        override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {
        }

        override fun onEnd() {
            safeRunMain {
                // Only succ decides; on success the clear-success panel offers a rescan.
                if (succ) elmViewBindingUtil.setVisible(clearsuccBinding) else setMessageInfo(BaseR.string.clear_dtcfail_warmmsg)
            }
        }
    }

    override fun jobs(): List<LinkJob> = listOf(dtcJob, clearJob)

    override fun scan() {
        // The parsers keep this context to look up code descriptions; the application context
        // lasts beyond the activity.
        val context = requireActivity().applicationContext
        dtcPidws.clear()
        for (kind in kinds) {
            dtcPidws.add(PIDW(kind.mode, kind.mode, null, getString(kind.title), kind.mode) { w, _, messages ->
                for (code in DtcUtil.parse(kind.mode, messages)) {
                    // Skips a code already added, so one repeated across the reply's messages
                    // shows once per kind.
                    if (w.getPIDV(code) == null) {
                        w.addPIDV(PIDV(kind.mode, kind.mode, null, code, code, null, DtcTextUtil.getDesc(context, code)))
                    }
                }
            })
        }
        dtcJob.post()
    }

    override fun initData() {
        super.initData()
        // clearsucc is a view already in the layout, bound by id, while the detail panel is
        // inflated into the root.
        clearsuccBinding = bindView(R.id.obdscan_clearsucc)
        detailBinding = LayoutElmDtcdetailBinding.inflate(LayoutInflater.from(requireActivity()), binding?.root as ViewGroup, true)
        elmViewBindingUtil.addDataBindings(clearsuccBinding, detailBinding)
        elmViewBindingUtil.setVisible(pidLoadingBinding)
        clearsuccBinding?.rescan?.setOnClickListener {
            logEvent("obdscan_rescan_click")
            rescan()
        }
        // back from a code's detail returns to the codes
        requireNavigationScene().addOnBackPressedListener(this, object : OnBackPressedListener {
            override fun onBackPressed(): Boolean {
                // Back is consumed only while the detail panel is on screen; otherwise it passes
                // on and leaves the scene.
                if (detailBinding?.root?.isShown != true) return false
                showResults()
                return true
            }
        })
    }

    override fun initLoadsucc(binding: LayoutObdScanLoadsuccBinding) {
        binding.rvDtcs.layoutManager = LinearLayoutManager(requireActivity())
        val adapter = KindAdapter()
        // cards is shared with dtcJob, so its refill plus notifyDataSetChanged updates this list.
        adapter.setNewInstance(cards)
        binding.rvDtcs.adapter = adapter
        binding.clear.setOnClickListener {
            logEvent("obdscan_clear_click")
            showXpopup(CenterCustomDialog(requireActivity())
                .setTitle(BaseR.string.clear_dtc_warmtitle)
                .setMsg(BaseR.string.clear_dtc_warmmsg)
                .setCancel(BaseR.string.baisc_cancel)
                .setOk(BaseR.string.ok)
                .setOnActionListener(object : OnActionListener() {
                    override fun onOk(v: BasePopupView) {
                        v.dismiss()
                        // The loading view shows while the clear runs; clearJob.onEnd replaces it.
                        elmViewBindingUtil.setVisible(pidLoadingBinding)
                        clearJob.post()
                    }
                }))
        }
        binding.report.setOnClickListener {
            logEvent("obdscan_report_click")
            val items = ArrayList<BaseItem>()
            // One report row per code: its id is the code, its title the meaning and its value the
            // kind's name.
            cards.forEach { kind ->
                kind.pidvs()?.forEach { code ->
                    items.add(BaseItem().apply { id = code.eid; title = code.title; value = kind.title })
                }
            }
            report(ThinkReportType.ELM_OBD_SCAN, ItemsData(items))
        }
    }

    private fun showDetail(kind: PIDW, code: PIDV) {
        val detail = detailBinding ?: return
        // The icon is found by matching the card's mode against kinds.
        val icon = kinds.first { it.mode == kind.mode }.icon
        detail.dtcTypeIcon.setImageResource(icon)
        detail.dtcTypeTxt.text = kind.title
        detail.dtcTitle.text = code.eid
        detail.dtcReason.text = code.title
        elmViewBindingUtil.setVisible(detail)
    }

    /** A kind of codes: its icon, name, count, and the codes. */
    inner class KindAdapter : BaseQuickAdapter<PIDW, BaseViewHolder>(R.layout.item_obd_scan) {
        override fun convert(holder: BaseViewHolder, item: PIDW) {
            // pidvs() is non-null here because cards holds only kinds with codes; the copy is the
            // list the click position indexes.
            val codes = item.pidvs()!!.toMutableList()
            holder.setImageResource(R.id.iv_dtcicon, kinds.first { it.mode == item.mode }.icon)
            holder.setText(R.id.tv_dtctype, item.title)
            holder.setText(R.id.tv_fc, codes.size.toString())
            val rv = holder.getView<RecyclerView>(R.id.rvDtcsSon)
            rv.layoutManager = LinearLayoutManager(context)
            val adapter = CodeAdapter()
            adapter.setNewInstance(codes)
            // Opening a code passes its kind too, for the detail's icon and kind name.
            adapter.setOnItemClickListener { _, _, position -> showDetail(item, codes[position]) }
            rv.adapter = adapter
        }
    }

    /** A code and its meaning. */
    inner class CodeAdapter : BaseQuickAdapter<PIDV, BaseViewHolder>(R.layout.item_obd_scan_son) {
        override fun convert(holder: BaseViewHolder, item: PIDV) {
            holder.setText(R.id.tv_dtc_name, item.eid)
            holder.setText(R.id.tv_dtc_desc, item.title)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_obd_scan)
    }

    companion object {
        fun newInstance(): OBDScanScene = OBDScanScene()
    }
}
