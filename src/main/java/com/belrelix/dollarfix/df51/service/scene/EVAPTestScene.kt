/*
 * Runs two jobs in order. testJob asks which mode 08 tests the vehicle supports. Only when test 01
 * is among them does dataJob send the request stored in leakTests. Every outcome ends on the info
 * panel through setMessageInfo, so the results include is never shown.
 */
package com.belrelix.dollarfix.df51.service.scene

import com.belrelix.dollarfix.basic.elm327job.PidDataJob
import com.belrelix.dollarfix.basic.elm327job.PidTestJob
import com.belrelix.dollarfix.basic.manager.LinkJob
import com.belrelix.dollarfix.df51.service.R
import com.belrelix.dollarfix.df51.service.databinding.LayoutEvapTestBinding
import com.belrelix.dollarfix.elm327.bean.PIDW
import com.belrelix.dollarfix.elm327.bean.SupportedPids
import com.belrelix.dollarfix.elm327.constant.OBDMode
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baseres.R as BaseR
import com.evtavo.baseres.databinding.LayoutInfoGlobalBinding

/**
 * EVAP test: asks the vehicle to run its evaporative system leak test (mode 08, test 01) and
 * tells whether it was started, refused, or is not supported. There are no results to list: the
 * outcome shows on the info panel.
 */
class EVAPTestScene : ElmFunctionScene<LayoutEvapTestBinding, LayoutInfoGlobalBinding>() {
    override val titleRes = BaseR.string.evap_test
    override val loadsuccId = BaseR.id.info_global

    private val pids = SupportedPids(OBDMode.m08)

    /**
     * The parser sets value to "started" when any reply starts with 0x48 0x01, the positive answer
     * to mode 08 (0x08 + 0x40) for test 01.
     */
    private val leakTests = listOf(PIDW(OBDMode.m08, "01", null, "", OBDMode.m08 + "0100000000") { w, _, messages ->
        if (messages.any { it.size >= 2 && it[0] == 0x48 && it[1] == 0x01 }) w.value = "started"
    })

    private val testJob = object : PidTestJob(OBDMode.m08, pids) {
        override fun onResponse(succ: Boolean, errorCode: String?) {
            if (!goesOn(succ, errorCode)) return onJobError(errorCode)
            if (!pids.isSupported("01")) {
                safeRunMain { setMessageInfo(BaseR.string.evap_notsupport_msg) }
            } else {
                // The value is cleared before each run, so a "started" left from an earlier scan
                // cannot count as success on a rescan.
                leakTests[0].value = null
                dataJob.post()
            }
        }
    }

    private val dataJob = object : PidDataJob(OBDMode.m08, leakTests, false) {
        override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {
        }

        // The outcome depends only on whether the parser set value. The per-response callback
        // above does nothing.
        override fun onEnd() {
            safeRunMain {
                setMessageInfo(if (leakTests[0].value != null) BaseR.string.evap_succ_msg else BaseR.string.evap_fail_msg)
            }
        }
    }

    /**
     * Both jobs are listed so that onStop can exit them.
     */
    override fun jobs(): List<LinkJob> = listOf(testJob, dataJob)

    override fun scan() {
        testJob.post()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_evap_test)
    }
}
