/*
 * Polls vehicle speed and engine rpm while the screen is visible and records them into a run while
 * the user runs a test. onPostResume posts testJob, which checks supported mode 01 PIDs. On
 * success it refills livePidws, the list dataJob was built with, and posts dataJob. After each
 * dataJob pass, onEnd updates the display, adds a sample if a run is active, and reposts itself
 * 300 ms later while reading is true. onStop ends the loop; stop saves the collected samples
 * through SpeedClockStore.
 */
package com.belrelix.dollarfix.df51.service.scene

import com.blankj.utilcode.util.SPUtils
import com.belrelix.dollarfix.basic.elm327job.PidDataJob
import com.belrelix.dollarfix.basic.elm327job.PidTestJob
import com.belrelix.dollarfix.df51.service.R
import com.belrelix.dollarfix.df51.service.databinding.LayoutSpeedClockBinding
import com.belrelix.dollarfix.elm327.bean.PIDW
import com.belrelix.dollarfix.elm327.constant.OBDMode
import com.belrelix.dollarfix.elm327.util.pid.M01PidUtil
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baseres.R as BaseR
import java.util.Locale

/**
 * Performance test: shows the vehicle's speed and engine rpm as read (mode 01 PIDs 0D, 0C) while
 * the screen is shown. Start begins a run, stop ends it and keeps its readings in the speed_clock
 * table; the saved runs are one tap away.
 */
class SpeedClockScene : MvvmScene<LayoutSpeedClockBinding>() {
    /** Speed and rpm among the supported PIDs; the same list is refilled. */
    private val livePidws = ArrayList<PIDW>()
    /**
     * Readings of the current run; cleared by start and read by stop.
     */
    private val samples = ArrayList<SpeedClockSample>()
    /**
     * Start time in epoch ms; each sample's time is its offset from this value.
     */
    private var startTime = 0L
    /**
     * True between start and stop; only then are samples recorded.
     */
    private var running = false
    /**
     * True from onPostResume to onStop; it keeps the polling loop alive.
     */
    private var reading = false

    /**
     * If the support check fails, nothing is polled and no message is shown.
     */
    private val testJob = object : PidTestJob(OBDMode.m01, M01PidUtil.pids) {
        override fun onResponse(succ: Boolean, errorCode: String?) {
            if (!succ) return
            M01PidUtil.initPidws(requireActivity())
            livePidws.clear()
            // A missing 0D stops the loop from ever starting. A missing 0C only leaves rpm at 0,
            // because value falls back to 0.
            livePidws.addAll(M01PidUtil.pidws.filter { it.pid == "0D" || it.pid == "0C" })
            if (livePidws.none { it.pid == "0D" }) {
                safeRunMain { showShortToast(BaseR.string.speed_clock_warmmsg2) }
            } else {
                dataJob.post()
            }
        }
    }

    private val dataJob = object : PidDataJob(OBDMode.m01, livePidws, false) {
        override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {
        }

        override fun onEnd() {
            safeRunMain {
                // Speed comes from byte group "a" of 0D and rpm from group "ab" of 0C.
                val speed = value("0D", "a")
                val rpm = value("0C", "ab")
                binding?.tvSpeed?.text = speed.toString()
                binding?.tvRpm?.text = "$rpm rpm"
                // For example, with startTime 1000 and now 3500, the sample time is 2500 and the
                // clock shows "2.5 s".
                if (running) {
                    val time = System.currentTimeMillis() - startTime
                    samples.add(SpeedClockSample(time, speed, rpm))
                    binding?.tvTime?.text = seconds(time)
                }
                // reading is checked again when the delay ends, so an onStop during those 300 ms
                // ends the loop. If the view is gone, no repost is scheduled and the loop ends.
                if (reading) view?.postDelayed({ if (reading) post() }, 300)
            }
        }
    }

    /**
     * The item's value string is parsed as a double and truncated, so "1726.5" gives 1726. A
     * missing PID, item or value, or a non-numeric value, gives 0.
     */
    private fun value(pid: String, item: String): Int =
        livePidws.find { it.pid == pid }?.getPIDV(item)?.value?.toDoubleOrNull()?.toInt() ?: 0

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(BaseR.string.performance_testing)
        // The one button both starts and stops a run, depending on running.
        binding?.start?.setOnClickListener {
            if (running) stop() else start()
        }
        binding?.records?.setOnClickListener {
            pushScene(SpeedClockReportListScene::class.java)
        }
    }

    private fun start() {
        logEvent("speed_clock_start_click")
        samples.clear()
        startTime = System.currentTimeMillis()
        running = true
        binding?.start?.setText(R.string.stop_the_test)
    }

    /** Ends the run and keeps it when something was read. */
    private fun stop() {
        running = false
        binding?.start?.setText(BaseR.string.start_the_test)
        // A run stopped before the first pass ends has no samples and is not saved.
        if (samples.isEmpty()) {
            showShortToast(BaseR.string.speed_report_failmsg1)
            return
        }
        // The same user id rule as SpeedClockReportListScene, so the saved run appears in that
        // list.
        val userId = if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            createUserInfoDao().userInfo.firstOrNull()?.id.orEmpty()
        } else ""
        SpeedClockStore.save(userId, startTime, ArrayList(samples))
        showShortToast(BaseR.string.speed_report_sucmsg)
    }

    override fun onPostResume() {
        super.onPostResume()
        // The guard keeps a second resume from starting a second loop while one is running.
        if (!reading) {
            reading = true
            testJob.post()
        }
    }

    override fun onStop() {
        super.onStop()
        // reading is cleared before the jobs exit, so a pending delayed repost finds it false and
        // does nothing.
        reading = false
        testJob.exitJob()
        dataJob.exitJob()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_speed_clock)
    }

    companion object {
        /**
         * Milliseconds become seconds with one decimal, and Locale.US keeps the decimal point a
         * "."; for example, 1500 gives "1.5 s".
         */
        fun seconds(millis: Long): String = String.format(Locale.US, "%.1f s", millis / 1000.0)
    }
}
