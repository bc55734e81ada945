package com.belrelix.dollarfix.df51.service.scene

import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import com.belrelix.dollarfix.basic.elm327job.PidDataJob
import com.belrelix.dollarfix.basic.elm327job.PidTestJob
import com.belrelix.dollarfix.basic.manager.LinkJob
import com.belrelix.dollarfix.basic.util.ELMReportUtil
import com.belrelix.dollarfix.basic.util.ELMViewBindingUtil
import com.belrelix.dollarfix.basic.util.InfoGeneralUtil
import com.belrelix.dollarfix.basic.util.InfoGlobalUtil
import com.belrelix.dollarfix.elm327.bean.PIDW
import com.belrelix.dollarfix.elm327.report.Data
import com.belrelix.dollarfix.elm327.bean.SupportedPids
import com.belrelix.dollarfix.elm327.util.ELMErrorCodeUtil
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baseres.R as BaseR
import com.evtavo.baseres.databinding.LayoutInfoGlobalBinding
import com.evtavo.baseres.databinding.LayoutPidLoadingBinding
import com.evtavo.diagnosebase.utils.EncryptUtil

/**
 * An OBD function screen in the way the smog test works: the loading content while the jobs read
 * the vehicle, then either the results ([loadsuccBinding], the include [loadsuccId]) or the info
 * panel (nothing read, the reading failed, the vehicle did not answer). The reading starts on
 * resume while the results are not shown, and its jobs stop with the screen.
 */
abstract class ElmFunctionScene<B : ViewDataBinding, L : ViewDataBinding> : MvvmScene<B>() {
    protected val elmViewBindingUtil = ELMViewBindingUtil(this)
    protected var infoGlobalUtil: InfoGlobalUtil? = null
    protected var infoGlobalBinding: LayoutInfoGlobalBinding? = null
    protected var pidLoadingBinding: LayoutPidLoadingBinding? = null
    protected var loadsuccBinding: L? = null

    @get:StringRes
    abstract val titleRes: Int

    /** The include of the results content. */
    abstract val loadsuccId: Int

    /** The jobs of the reading, stopped when the screen stops. */
    abstract fun jobs(): List<LinkJob>

    /** Starts the reading; the loading content already shows. */
    abstract fun scan()

    /** Wires the results content once it is bound. */
    open fun initLoadsucc(binding: L) {}

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(titleRes)
        infoGlobalBinding = bindView(BaseR.id.info_global)
        pidLoadingBinding = bindView(BaseR.id.pid_loading)
        loadsuccBinding = bindView(loadsuccId)
        loadsuccBinding?.let { initLoadsucc(it) }
        infoGlobalUtil = InfoGlobalUtil(requireActivity(), view)
        elmViewBindingUtil.reset()
            .setPidLoadingBinding(pidLoadingBinding)
            .addDataBindings(loadsuccBinding, infoGlobalBinding)
            .careDataBindings(loadsuccBinding)
            .setCareCallback(object : ELMViewBindingUtil.CareCallback {
                override fun careCallback(visible: Boolean) {
                    ELMViewBindingUtil.setNbBackgroundColor(nbholder, resources, visible)
                }
            })
        elmViewBindingUtil.setVisible(pidLoadingBinding)
    }

    override fun onPostResume() {
        super.onPostResume()
        setDefaultNavigatorBarColor()
        if (loadsuccBinding != null && loadsuccBinding?.root?.visibility != View.VISIBLE) {
            rescan()
        }
    }

    override fun onStop() {
        super.onStop()
        jobs().forEach { it.exitJob() }
    }

    fun rescan() {
        elmViewBindingUtil.setVisible(pidLoadingBinding)
        scan()
    }

    /** The results, from the main thread. */
    protected fun showResults() {
        elmViewBindingUtil.setVisible(loadsuccBinding)
    }

    protected fun setNoDataObtainInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setNoDataObtainInfo(infoGlobalUtil)
    }

    /** The info panel with one message, e.g. "no freeze frame stored". */
    protected fun setMessageInfo(@StringRes message: Int) {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        infoGlobalUtil?.reset()
            ?.setIconImageRes(BaseR.drawable.icon_no_data)
            ?.setText(InfoGlobalUtil.Ids.tv1Id, message)
    }

    protected fun setDetectFailedInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setDetectFailedInfo(infoGlobalUtil, this)
    }

    protected fun setCommunicationFailureInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setCommunicationFailureInfo(infoGlobalUtil, this)
    }

    /** A job ended in [errorCode]: the vehicle did not answer, or the reading failed. */
    protected fun onJobError(errorCode: String?) {
        safeRunMain {
            if (ELMErrorCodeUtil.isUnableToConnect(errorCode)) setCommunicationFailureInfo() else setDetectFailedInfo()
        }
    }

    /** Whether a reading that ended in [errorCode] goes on: data came, or the vehicle has none of it. */
    protected fun goesOn(succ: Boolean, errorCode: String?): Boolean =
        !ELMErrorCodeUtil.isStop(errorCode) &&
            (succ || ELMErrorCodeUtil.isNoDataErr(errorCode) || ELMErrorCodeUtil.isNotSupportErr(errorCode))

    /** Builds the report of [data], shows it, and keeps it (uploaded when signed in). */
    protected fun report(type: ThinkReportType, data: Data) {
        val elmReport = ELMReportUtil.buildReport(type, data)
        ELMReportUtil.startOfflineReportScene(this, elmReport)
        ELMReportUtil.uploadReport({ EncryptUtil.base64UrlSafeEncode(it) }, elmReport)
    }

    /**
     * The reading of one mode: which of [supported] the vehicle has, then the values of the PIDWs
     * [choose] takes from them ([chosen]). [fill] turns them into the results and tells whether there
     * is one; [showNone] says the vehicle has none, before or after the values are read.
     */
    protected inner class PidReading(
        mode: String,
        supported: SupportedPids,
        headers: Boolean,
        private val choose: () -> List<PIDW>,
        private val showNone: () -> Unit,
        private val fill: () -> Boolean,
    ) {
        val chosen = ArrayList<PIDW>()

        private val testJob = object : PidTestJob(mode, supported) {
            override fun onResponse(succ: Boolean, errorCode: String?) {
                if (!goesOn(succ, errorCode)) return onJobError(errorCode)
                chosen.clear()
                chosen.addAll(choose())
                if (chosen.isEmpty()) {
                    safeRunMain { showNone() }
                } else {
                    dataJob.post()
                }
            }
        }

        private val dataJob = object : PidDataJob(mode, chosen, headers) {
            override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {
            }

            override fun onEnd() {
                if (!goesOn(succ, errorCode)) return onJobError(errorCode)
                safeRunMain { if (fill()) showResults() else showNone() }
            }
        }

        val jobs: List<LinkJob> = listOf(testJob, dataJob)

        fun start() = testJob.post()
    }
}
