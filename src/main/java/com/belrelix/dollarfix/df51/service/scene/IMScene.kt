/*
 * Runs an OBD smog-readiness scan and shows the result for each ECU, along with a report built
 * from that result. rescan() clears imValues and starts a chain of four jobs: m09PidTestJob,
 * m09PidDataJob, pidTestJob and pidDataJob. Each job posts the next only when it succeeded or got
 * a no-data or not-supported answer; a stop code or any other failure switches to the info panel
 * instead. pidDataJob turns the mode 01 values into IMBBase rows in imValues, which IMAdapter
 * draws through nested adapters and report() turns into a SmogTest. elmViewBindingUtil switches
 * between the loading, results and info views, and onPostResume rescans whenever the results panel
 * is not showing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belrelix.dollarfix.df51.service.scene

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.dollarfix.basic.dialog.BottomMenuDialog
import com.belrelix.dollarfix.basic.dialog.OnMenuListener
import com.belrelix.dollarfix.basic.dialog.SonMenu
import com.belrelix.dollarfix.basic.elm327job.PidDataJob
import com.belrelix.dollarfix.basic.elm327job.PidTestJob
import com.belrelix.dollarfix.basic.im.IMResolver
import com.belrelix.dollarfix.basic.util.DividerItemDecoration
import com.belrelix.dollarfix.basic.util.ELMReportUtil
import com.belrelix.dollarfix.basic.util.ELMViewBindingUtil
import com.belrelix.dollarfix.basic.util.InfoGeneralUtil
import com.belrelix.dollarfix.basic.util.InfoGlobalUtil
import com.belrelix.dollarfix.df51.service.R
import com.belrelix.dollarfix.df51.service.databinding.LayoutImBinding
import com.belrelix.dollarfix.df51.service.databinding.LayoutImLoadsuccBinding
import com.belrelix.dollarfix.elm327.bean.IMBBase
import com.belrelix.dollarfix.elm327.bean.IMOtherBean
import com.belrelix.dollarfix.elm327.bean.IMReadyBean
import com.belrelix.dollarfix.elm327.bean.IMReadyWBean
import com.belrelix.dollarfix.elm327.bean.IMValueBean
import com.belrelix.dollarfix.elm327.bean.PIDW
import com.belrelix.dollarfix.elm327.constant.OBDMode
import com.belrelix.dollarfix.elm327.constant.Pid
import com.belrelix.dollarfix.elm327.report.smogtest.Mil
import com.belrelix.dollarfix.elm327.report.smogtest.NumberDtc
import com.belrelix.dollarfix.elm327.report.smogtest.SmogTest
import com.belrelix.dollarfix.elm327.report.smogtest.SmogTestData
import com.belrelix.dollarfix.elm327.report.smogtest.TestData
import com.belrelix.dollarfix.elm327.report.smogtest.TestDataItem
import com.belrelix.dollarfix.elm327.util.ELMErrorCodeUtil
import com.belrelix.dollarfix.elm327.util.pid.M01PidUtil
import com.belrelix.dollarfix.elm327.util.pid.M09PidUtil
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baseres.R as BaseR
import com.evtavo.baseres.databinding.LayoutInfoGlobalBinding
import com.evtavo.baseres.databinding.LayoutPidLoadingBinding
import com.evtavo.diagnosebase.utils.EncryptUtil
import com.evtavo.toolbar.bar.CommonBtn

class IMScene : MvvmScene<LayoutImBinding>() {
    /**
     * Switches visibility among the loading, results and info bindings registered in initData;
     * each outcome below calls setVisible on the panel it wants.
     */
    private val elmViewBindingUtil = ELMViewBindingUtil(this)
    /**
     * These tags match the SonMenu entries built in onCommonClick; any tag other than rescan or
     * feedback only dismisses the menu.
     */
    private val rescanMenuTag = "1"
    private val feedbackMenuTag = "2"
    private val cancelMenuTag = "3"
    /**
     * Created in initData only when the info_global layout binds, so the InfoGeneralUtil helpers
     * may receive null.
     */
    private var infoGlobalUtil: InfoGlobalUtil? = null
    /**
     * Third step, posted from m09PidDataJob.onEnd. A success, a no-data answer or a not-supported
     * answer all count as usable: the mode 01 wrappers are rebuilt, and if the IM list is empty
     * the no-data panel is shown instead of posting pidDataJob.
     */
    private val pidTestJob = object : PidTestJob(OBDMode.m01, M01PidUtil.pids) {
        override fun onResponse(succ: Boolean, errorCode: String?) {
            // The stop check runs before the success branch, so a stop code shows the
            // detection-failure panel whatever succ is.
            if (ELMErrorCodeUtil.isStop(errorCode)) {
                safeRunMain { setDetectFailedInfo() }
            } else if (succ || ELMErrorCodeUtil.isNoDataErr(errorCode) || ELMErrorCodeUtil.isNotSupportErr(errorCode)) {
                // Rebuilt before the emptiness check below, which decides between the no-data
                // panel and pidDataJob.
                M01PidUtil.initPidws(requireActivity())
                if (M01PidUtil.imPidws.isEmpty()) {
                    safeRunMain { setNoDataObtainInfo() }
                } else {
                    pidDataJob.post()
                }
            } else {
                // Failures split two ways: unable-to-connect shows the communication-failure
                // panel, and every other error code shows detection failure.
                if (ELMErrorCodeUtil.isUnableToConnect(errorCode)) {
                    safeRunMain { setCommunicationFailureInfo() }
                } else {
                    safeRunMain { setDetectFailedInfo() }
                }
            }
        }
    }
    /**
     * Rows for the results list. Each pidDataJob response adds at most one IMOtherBean, ahead of
     * that response's per-ECU IMReadyBeans. initData hands the list to IMAdapter, rescan clears it
     * and report reads it.
     */
    private val imValues = ArrayList<IMBBase>()

    /**
     * Last step. For each successful response it resolves every value into an IMBBase and sorts it
     * into a shared other bean or a per-ECU readiness bean; onEnd then shows the list or the
     * no-data panel.
     */
    private val pidDataJob = object : PidDataJob(OBDMode.m01, M01PidUtil.imPidws, true) {
        override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {
            if (ELMErrorCodeUtil.isStop(errorCode)) {
                safeRunMain { setDetectFailedInfo() }
            } else if (succ) {
                // Keyed by ECU id; LinkedHashMap keeps ECUs in the order their first value
                // arrived, which becomes the row order.
                val imReadyBeans = LinkedHashMap<String, IMBBase>()
                var imOtherBean: IMOtherBean? = null
                // Values nest as PIDW, then its PIDVs, then their child PIDVs, then each child's
                // iVals; the resolver is looked up with the child PIDV.
                pidw?.pidvs()?.forEach { pidv ->
                    pidv.pidvs()?.forEach { pidv ->
                        pidv.iVals?.forEach { iVal ->
                            val resolver = IMResolver.Helper.getResolver(pidv.pid, pidv.parentId, pidv.eid)
                            // Values with no resolver, or whose resolve returns null, are skipped.
                            if (resolver != null) {
                                val imbBase = resolver.resolve(BaseApplication.instance, iVal, pidv)
                                if (imbBase != null) {
                                    if (imbBase.type == IMBBase.otherType) {
                                        // Other-type values are kept only when the value's ECU id
                                        // equals the PIDV's ecuId; values from any other ECU are
                                        // dropped.
                                        if (pidv.ecuId == iVal.ecuId) {
                                            // Created lazily and added to imValues at once, so it
                                            // sits before the ECU beans appended at the end of
                                            // this response.
                                            if (imOtherBean == null) {
                                                imOtherBean = IMOtherBean(IMBBase.otherType)
                                                imValues.add(imOtherBean!!)
                                            }
                                            imOtherBean!!.others.add(imbBase)
                                        }
                                    } else {
                                        var imReadyBean = imReadyBeans[iVal.ecuId]
                                        if (imReadyBean == null) {
                                            var ecuName: String? = null
                                            // Filled by m09PidDataJob earlier in the chain, which
                                            // is why mode 09 runs before mode 01. When several
                                            // name entries match, the forEach leaves the last one.
                                            val m09APidw = M09PidUtil.getPIDW(Pid.p0A)
                                            // ECU name from mode 09 PID 0A, matched by ECU id
                                            m09APidw?.getPIDV("a")?.pidvs()?.forEach { namePidv ->
                                                namePidv.iVals?.find { it.ecuId == iVal.ecuId }?.let { ecuName = it.value }
                                            }
                                            // Fallback title built from the raw id. For example,
                                            // ecuId 7E8 gives "ECU $7E8"; the dollar sign stays
                                            // literal because no identifier follows it.
                                            if (ecuName.isNullOrEmpty()) {
                                                ecuName = "ECU $" + iVal.ecuId
                                            }
                                            // Every per-ECU bean is created with readyType; its
                                            // three lists, not this type, carry the readiness
                                            // split.
                                            imReadyBean = IMReadyBean(IMBBase.readyType, ecuName.orEmpty())
                                            imReadyBeans[iVal.ecuId] = imReadyBean
                                        }
                                        // Only IMReadyBeans are stored in imReadyBeans, so this
                                        // cast holds.
                                        val readyBean = imReadyBean as IMReadyBean
                                        // Not-supported and ready values go to their own lists;
                                        // any other type, including notReadyType, lands in
                                        // notReadys.
                                        when (imbBase.type) {
                                            IMBBase.notSupportType -> readyBean.notSupporteds.add(imbBase)
                                            IMBBase.readyType -> readyBean.readys.add(imbBase)
                                            else -> readyBean.notReadys.add(imbBase)
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                imValues.addAll(imReadyBeans.values)
            } else {
                // A failed response adds nothing to imValues and shows a failure panel from here.
                if (ELMErrorCodeUtil.isUnableToConnect(errorCode)) {
                    safeRunMain { setCommunicationFailureInfo() }
                } else {
                    safeRunMain { setDetectFailedInfo() }
                }
            }
        }

        // Acts only when the job's succ flag is set. An empty imValues after a successful run
        // means nothing survived resolving and ECU filtering, so the no-data panel is shown.
        override fun onEnd() {
            if (succ) {
                safeRunMain {
                    if (imValues.isEmpty()) {
                        setNoDataObtainInfo()
                    } else {
                        elmViewBindingUtil.setVisible(loadsuccBinding)
                        // Refreshes the adapter that initData gave imValues to, now that the list
                        // is filled.
                        loadsuccBinding?.rv?.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * First step, posted by rescan. It probes mode 09 and, on a success, no-data or not-supported
     * answer, rebuilds the mode 09 wrappers and posts m09PidDataJob.
     */
    private val m09PidTestJob = object : PidTestJob(OBDMode.m09, M09PidUtil.pids) {
        override fun onResponse(succ: Boolean, errorCode: String?) {
            if (ELMErrorCodeUtil.isStop(errorCode)) {
                safeRunMain { setDetectFailedInfo() }
            } else if (succ || ELMErrorCodeUtil.isNoDataErr(errorCode) || ELMErrorCodeUtil.isNotSupportErr(errorCode)) {
                M09PidUtil.initPidws(requireActivity())
                m09PidDataJob.post()
            } else {
                if (ELMErrorCodeUtil.isUnableToConnect(errorCode)) {
                    safeRunMain { setCommunicationFailureInfo() }
                } else {
                    safeRunMain { setDetectFailedInfo() }
                }
            }
        }
    }

    /**
     * Second step. Per-response handling is empty; onEnd judges the whole run from the job's own
     * succ and errorCode and posts pidTestJob on the same tolerant conditions, so missing mode 09
     * data does not block the readiness scan.
     */
    private val m09PidDataJob = object : PidDataJob(OBDMode.m09, M09PidUtil.pidws, true) {
        override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {

        }

        override fun onEnd() {
            if (ELMErrorCodeUtil.isStop(errorCode)) {
                safeRunMain { setDetectFailedInfo() }
            } else if (succ || ELMErrorCodeUtil.isNoDataErr(errorCode) || ELMErrorCodeUtil.isNotSupportErr(errorCode)) {
                //正常流程
                pidTestJob.post()
            } else {
                if (ELMErrorCodeUtil.isUnableToConnect(errorCode)) {
                    safeRunMain { setCommunicationFailureInfo() }
                } else {
                    safeRunMain { setDetectFailedInfo() }
                }
            }
        }
    }

    /**
     * Results panel; onPostResume checks its visibility to decide whether a new scan is needed.
     */
    private var loadsuccBinding: LayoutImLoadsuccBinding? = null

    /**
     * Rescans whenever the results panel is bound but not visible, for example while loading or
     * info is showing, or after onStop exited a scan midway. Once results are visible, returning
     * to the scene keeps them.
     */
    override fun onPostResume() {
        super.onPostResume()
        setDefaultNavigatorBarColor()
        if (loadsuccBinding != null && loadsuccBinding?.root?.visibility != View.VISIBLE) {
            rescan()
        }
    }

    private var infoGlobalBinding: LayoutInfoGlobalBinding? = null
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_im)
    }

    /**
     * Binds the three panels, wires the results adapter and the report button, and registers the
     * panels with elmViewBindingUtil. Scanning starts from onPostResume or the rescan menu, not
     * here.
     */
    override fun initData() {
        super.initData()
        toolbar.setTitle(BaseR.string.smog_test)
        // Tag 1015 identifies this more button, both in onCommonClick and in the care callback
        // that shows or hides it.
        toolbar.addRightBtns(CommonBtn(BaseR.drawable.ic_more, tag = 1015))
        infoGlobalBinding = bindView(BaseR.id.info_global)
        pidLoadingBinding = bindView(BaseR.id.pid_loading)
        loadsuccBinding = bindView(R.id.im_loadsucc)
        if (loadsuccBinding != null) {
            loadsuccBinding!!.rv.layoutManager = LinearLayoutManager(requireActivity()).apply { orientation = LinearLayoutManager.VERTICAL }
            val imAdapter = IMAdapter(R.layout.item_im)
            // The adapter is given imValues through setNewInstance; onEnd notifies it once the
            // list is filled.
            imAdapter.setNewInstance(imValues)
            loadsuccBinding!!.rv.adapter = imAdapter
            loadsuccBinding!!.report.setOnClickListener {
                logEvent("smog_report_click")
                report()
            }
        }
        if (infoGlobalBinding != null) {
            infoGlobalUtil = InfoGlobalUtil(requireActivity(), view)
        }
        // Loading is the progress view, while results and info are the switchable data views. Only
        // the results panel is passed to careDataBindings, and the callback below reacts to that.
        elmViewBindingUtil.reset()
            .setPidLoadingBinding(pidLoadingBinding)
            .addDataBindings(loadsuccBinding, infoGlobalBinding)
            .careDataBindings(loadsuccBinding)
            .setCareCallback(object : ELMViewBindingUtil.CareCallback {
                // Ties the navigation-bar background and the more button to the reported
                // visibility, so rescan and feedback are offered only while visible is true.
                override fun careCallback(visible: Boolean) {
                    ELMViewBindingUtil.setNbBackgroundColor(nbholder, resources, visible)
                    toolbar.setRightVisible(1015, visible)
                }
            })
        // Starts in the loading state until onPostResume triggers a scan.
        elmViewBindingUtil.setVisible(pidLoadingBinding)
    }

    /**
     * Returns to the loading view and empties the old rows before restarting at the mode 09 probe;
     * without the clear, a second scan would append duplicate rows.
     */
    private fun rescan() {
        elmViewBindingUtil.setVisible(pidLoadingBinding)
        imValues.clear()
        m09PidTestJob.post()
    }

    /**
     * Builds a SmogTest from imValues and does nothing when the list is empty. MIL status and DTC
     * count come from the first other-type bean, and each ECU bean becomes one TestData.
     */
    private fun report() {
        if (imValues.isNotEmpty()) {

            val smogTest = SmogTest()
            val testDatas = mutableListOf<TestData>()

            var mil: Mil? = null
            var dTCCount: NumberDtc? = null
            // Only the first IMOtherBean is read. If several entries share a typeExt, the later
            // one replaces the earlier one.
            imValues.firstOrNull { it.type == IMBBase.otherType }?.let {
                val others = (it as IMOtherBean).others
                for (other in others) {
                    when (other.typeExt) {
                        IMBBase.typeExtMilStatus -> {
                            mil = Mil()
                            // Ids here and below are the current time in milliseconds as a string.
                            mil!!.id = System.currentTimeMillis().toString()
                            mil!!.value = other.value
                            mil!!.title = other.title
                        }

                        IMBBase.typeExtDTCCount -> {
                            dTCCount = NumberDtc()
                            dTCCount!!.id = System.currentTimeMillis().toString()
                            dTCCount!!.value = other.value
                            dTCCount!!.title = other.title
                        }

                        else -> {}
                    }
                }
            }
            // A missing MIL or DTC count falls back to an empty instance, so the report always
            // carries both.
            smogTest.mil = mil ?: Mil()
            smogTest.numberDtc = dTCCount ?: NumberDtc()
            smogTest.testData = testDatas

            // Every non-other bean is a per-ECU IMReadyBean. Each yields a TestData whose ready,
            // notReady and noSupport lists hold only titles, with an empty list when a group has
            // no entries.
            imValues.forEach {
                if (it.type != IMBBase.otherType) {
                    val imBean = it as IMReadyBean
                    val testData = TestData()
                    testDatas.add(testData)
                    testData.title = imBean.title
                    if (imBean.readys.isNotEmpty()) {
                        val readys = mutableListOf<TestDataItem>()
                        imBean.readys.forEach {
                            val testDataItem = TestDataItem()
                            testDataItem.id = System.currentTimeMillis().toString()
                            testDataItem.title = it.title
                            readys.add(testDataItem)
                        }
                        testData.ready = readys
                    } else {
                        testData.ready = mutableListOf()
                    }
                    if (imBean.notReadys.isNotEmpty()) {
                        val notReadys = mutableListOf<TestDataItem>()
                        imBean.notReadys.forEach {
                            val testDataItem = TestDataItem()
                            testDataItem.id = System.currentTimeMillis().toString()
                            testDataItem.title = it.title
                            notReadys.add(testDataItem)
                        }
                        testData.notReady = notReadys
                    } else {
                        testData.notReady = mutableListOf()
                    }
                    if (imBean.notSupporteds.isNotEmpty()) {
                        val notSupports = mutableListOf<TestDataItem>()
                        imBean.notSupporteds.forEach {
                            val testDataItem = TestDataItem()
                            testDataItem.id = System.currentTimeMillis().toString()
                            testDataItem.title = it.title
                            notSupports.add(testDataItem)
                        }
                        testData.noSupport = notSupports
                    } else {
                        testData.noSupport = mutableListOf()
                    }
                }
            }

            // The same report opens in the offline report scene and is uploaded, with a lambda
            // that URL-safe Base64 encodes whatever uploadReport passes to it.
            val elmReport = ELMReportUtil.buildReport(ThinkReportType.ELM_Smog_Test, SmogTestData(smogTest))
            ELMReportUtil.startOfflineReportScene(this@IMScene, elmReport)
            ELMReportUtil.uploadReport({ EncryptUtil.base64UrlSafeEncode(it) }, elmReport)
        }
    }

    /**
     * Handles only the more button (tag 1015), showing a bottom menu with rescan and feedback plus
     * a separate cancel group; other buttons go to the base class. Each choice dismisses the popup
     * first.
     */
    override fun onCommonClick(res: Int, btn: CommonBtn) {
        if (btn.tag == 1015) {
            showXpopup(BottomMenuDialog(
                requireActivity()
            )
                .addMenu(
                    SonMenu(rescanMenuTag, text_res = BaseR.string.rescan),
                    SonMenu(feedbackMenuTag, text_res = BaseR.string.app_feedback)
                )
                .addMenu(SonMenu(cancelMenuTag, text_res = BaseR.string.baisc_cancel, color_res = BaseR.color.text_color_ffcf24))
                .setOnMenuListener(object : OnMenuListener {
                    override fun onClick(tag: String, v: BasePopupView) {
                        if (tag == rescanMenuTag) {
                            v.dismiss()
                            logEvent("smog_rescan_click")
                            rescan()
                        } else if (tag == feedbackMenuTag) {
                            v.dismiss()
                            logEvent("smog_feedback_click")
                            pushScene("m.FEEDBACK")
                        } else {
                            v.dismiss()
                        }
                    }
                })
            )
        } else {
            super.onCommonClick(res, btn)
        }
    }

    /**
     * Loading panel, bound in initData and shown at start and by rescan.
     */
    private var pidLoadingBinding: LayoutPidLoadingBinding? = null

    /**
     * Exits all four chain jobs when the scene stops. An interrupted scan leaves the results panel
     * hidden, so onPostResume starts it again.
     */
    override fun onStop() {
        super.onStop()
        m09PidTestJob.exitJob()
        m09PidDataJob.exitJob()
        pidTestJob.exitJob()
        pidDataJob.exitJob()
    }

    /**
     * Each of these three helpers makes the info panel the visible one and fills it through
     * InfoGeneralUtil; the detect-failed and communication-failure variants also pass the scene.
     */
    private fun setNoDataObtainInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setNoDataObtainInfo(infoGlobalUtil)
    }

    fun setDetectFailedInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setDetectFailedInfo(infoGlobalUtil, this)
    }

    private fun setCommunicationFailureInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setCommunicationFailureInfo(infoGlobalUtil, this)
    }

    override fun initViewModel() {
    }

    /**
     * Draws one row per imValues entry, each with a nested vertical list. Other beans hide the
     * title and list title/value pairs, while ECU beans show their title and list the groups in
     * imReadyBean.list.
     */
    inner class IMAdapter(layoutResId: Int) : BaseQuickAdapter<IMBBase, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: IMBBase) {
            val rv = holder.getView<RecyclerView>(R.id.rv)
            rv.layoutManager = LinearLayoutManager(requireActivity()).apply { orientation = LinearLayoutManager.VERTICAL }
            // Rows are recycled, so the spacer is added only on a row's first bind; adding it on
            // every bind would stack the spacing.
            if (rv.itemDecorationCount == 0) {
                val decoration = DividerItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL)
                decoration.setDrawable(ColorDrawable(Color.TRANSPARENT))
                decoration.setHeight(resources.getDimensionPixelSize(BaseR.dimen.dp_10))
                rv.addItemDecoration(decoration)
            }
            if (item.type == IMBBase.otherType) {
                val imOtherBean = item as IMOtherBean
                holder.getView<View>(R.id.tv).setVisibility(View.GONE)
                val adapter = OtherAdapter(R.layout.item_im_other)
                adapter.setNewInstance(imOtherBean.others)
                rv.adapter = adapter
            } else {
                val imReadyBean = item as IMReadyBean
                holder.getView<View>(R.id.tv).setVisibility(View.VISIBLE)
                holder.setText(R.id.tv, imReadyBean.title)
                val adapter = IMReadysAdapter(R.layout.item_im_readys)
                adapter.setNewInstance(imReadyBean.list)
                rv.adapter = adapter
            }
        }
    }

    /**
     * Shows each other-type value as a title and value pair; these are the same values report()
     * scans for MIL status and DTC count.
     */
    inner class OtherAdapter(layoutResId: Int) : BaseQuickAdapter<IMValueBean, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: IMValueBean) {
            holder.setText(R.id.desc, item.title)
            holder.setText(R.id.value, item.value)
        }
    }

    /**
     * Lists the single value titles inside one group. Ready and not-ready share text_color_e6e6e6,
     * not-supported uses text_color_666666, and any other type leaves the recycled text color
     * unchanged.
     */
    inner class ReadyItemAdapter(layoutResId: Int) : BaseQuickAdapter<IMValueBean, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: IMValueBean) {
            holder.setText(R.id.tv, item.title)
            val descTv = holder.getView<TextView>(R.id.tv)
            when (item.type) {
                IMBBase.notSupportType -> {
                    descTv.setTextColor(resources.getColor(BaseR.color.text_color_666666))
                }

                IMBBase.readyType -> {
                    descTv.setTextColor(resources.getColor(BaseR.color.text_color_e6e6e6))
                }

                IMBBase.notReadyType -> {
                    descTv.setTextColor(resources.getColor(BaseR.color.text_color_e6e6e6))
                }
            }
        }
    }

    /**
     * Draws one readiness group: the number of its values, an icon, label and color chosen by
     * type, and a nested ReadyItemAdapter listing the values.
     */
    inner class IMReadysAdapter(layoutResId: Int) : BaseQuickAdapter<IMReadyWBean, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: IMReadyWBean) {
            holder.setText(R.id.count, item.list.size.toString())
            val iv = holder.getView<ImageView>(R.id.iv)
            val descTv = holder.getView<TextView>(R.id.desc)
            val descCount = holder.getView<TextView>(R.id.count)
            val rv = holder.getView<RecyclerView>(R.id.rv)
            when (item.type) {
                IMBBase.notSupportType -> {
                    iv.setImageResource(BaseR.drawable.ic_obdscan_pernanent)
                    descTv.setText(BaseR.string.not_support)
                    val color = resources.getColor(BaseR.color.text_color_999999)
                    descTv.setTextColor(color)
                    descCount.setTextColor(color)
                }

                IMBBase.readyType -> {
                    iv.setImageResource(BaseR.drawable.ic_obdscan_pending)
                    descTv.setText(BaseR.string.ready)
                    val color = resources.getColor(BaseR.color.text_color_ffcf24)
                    descTv.setTextColor(color)
                    descCount.setTextColor(color)
                }

                IMBBase.notReadyType -> {
                    iv.setImageResource(BaseR.drawable.ic_obdscan_comfirm)
                    descTv.setText(BaseR.string.not_ready)
                    val color = resources.getColor(BaseR.color.text_color_ff3333)
                    descTv.setTextColor(color)
                    descCount.setTextColor(color)
                }
            }
            // As in IMAdapter, the divider is added only once per recycled view.
            if (rv.itemDecorationCount == 0) {
                val decoration = DividerItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL)
                decoration.setDrawable(ColorDrawable(resources.getColor(BaseR.color.bg_color_404040)))
                decoration.setHeight(resources.getDimensionPixelSize(BaseR.dimen.dp_1))
                rv.addItemDecoration(decoration)
            }
            rv.layoutManager = LinearLayoutManager(requireActivity()).apply { orientation = LinearLayoutManager.VERTICAL }
            val itemAdapter = ReadyItemAdapter(R.layout.item_im_readyitem)
            rv.adapter = itemAdapter
            itemAdapter.setNewInstance(item.list)
        }
    }
}
