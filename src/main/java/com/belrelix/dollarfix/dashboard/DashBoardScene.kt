/*
 * Shows live mode 01 readings. On resume, testJob first asks which PIDs the vehicle supports,
 * fills livePidws with them, builds the rows and starts dataJob. dataJob reads livePidws,
 * refreshes the list when it ends, and posts itself again after 500 ms. The reading flag ties this
 * loop to visibility: onPostResume sets it, onStop clears it and exits both jobs, and every step
 * checks it before posting again.
 */
package com.belrelix.dollarfix.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.dollarfix.basic.elm327job.PidDataJob
import com.belrelix.dollarfix.basic.elm327job.PidTestJob
import com.belrelix.dollarfix.basic.util.ELMFrameViewUtil
import com.belrelix.dollarfix.elm327.bean.PIDW
import com.belrelix.dollarfix.elm327.constant.OBDMode
import com.belrelix.dollarfix.elm327.util.pid.M01PidUtil
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baseres.R as BaseR

/**
 * Dashboard: the live readings the vehicle supports (mode 01), vehicle speed, engine speed and
 * coolant temperature first, each a value with its unit in the units set; read over and over
 * while the screen shows, stopped when it is left.
 */
class DashBoardScene : BaseScene() {
    /** The supported PIDs read over and over; the same list is refilled. */
    private val livePidws = ArrayList<PIDW>()
    /**
     * True from onPostResume until onStop. Every repost checks it, so clearing it ends the loop
     * even while a job is running.
     */
    private var reading = false

    private val testJob = object : PidTestJob(OBDMode.m01, M01PidUtil.pids) {
        override fun onResponse(succ: Boolean, errorCode: String?) {
            if (!succ) {
                safeRunMain { showShortToast(BaseR.string.no_data_obtained) }
                return
            }
            M01PidUtil.initPidws(requireActivity())
            // PIDs 0D, 0C and 05 sort first, in that order. Any other PID gets key 3 and, because
            // sortedBy is stable, keeps its own order after them; e.g. [05, 11, 0C] becomes [0C,
            // 05, 11].
            val first = listOf("0D", "0C", "05")
            // The list is cleared and refilled, not replaced, because dataJob was built over this
            // same list.
            livePidws.clear()
            livePidws.addAll(M01PidUtil.pidws.filter { it !in M01PidUtil.imPidws }
                .sortedBy { first.indexOf(it.pid).let { i -> if (i < 0) first.size else i } })
            safeRunMain {
                // If the view is already gone, no rows are built.
                val rv = view?.findViewById<RecyclerView>(R.id.rv) ?: return@safeRunMain
                val frame = ELMFrameViewUtil(requireActivity(), rv, this@DashBoardScene)
                livePidws.forEach { pidw -> pidw.pidvs()?.forEach { frame.add(it) } }
                // The data loop starts only if the screen is still showing.
                if (reading) dataJob.post()
            }
        }
    }

    private val dataJob = object : PidDataJob(OBDMode.m01, livePidws, false) {
        // Per-PID results are not handled here; the list is refreshed as a whole in onEnd.
        override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {
        }

        override fun onEnd() {
            safeRunMain {
                view?.findViewById<RecyclerView>(R.id.rv)?.adapter?.notifyDataSetChanged()
                // reading is checked when the delay is scheduled and again when it fires, so a
                // stop within those 500 ms prevents the next round.
                if (reading) view?.postDelayed({ if (reading) post() }, 500)
            }
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_dash_board, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(BaseR.string.dashboard)
    }

    override fun onPostResume() {
        super.onPostResume()
        if (!reading) {
            reading = true
            // While livePidws is empty, which includes after a failed test, each resume runs the
            // support test. Once the list is filled, resumes go straight to reading.
            if (livePidws.isEmpty()) testJob.post() else dataJob.post()
        }
    }

    override fun onStop() {
        super.onStop()
        reading = false
        // Both jobs are exited because either one may be running.
        testJob.exitJob()
        dataJob.exitJob()
    }
}
