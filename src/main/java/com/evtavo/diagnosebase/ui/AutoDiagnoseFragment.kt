/*
 * Runs a VIN-based automatic vehicle identification screen. While identification runs it shows
 * seventeen scrolling random characters, a moving scan light and a scanning sound, then freezes
 * the row on the recognised VIN or a dashed placeholder. initData picks the path from the incoming
 * bundle: a camera-scanned or typed VIN starts the diagnose SDK through startDiagnoseWithVinCode.
 * A bundle flagged GET_VIN_SUCCESS instead fills in make, year and model, and after a delay
 * downloadSoftPackageId routes to a vehicle-info scene, VIN diagnosis or a fallback screen. The
 * runnables read shared fields (mVinCode, mResultBundle) when they fire, so initRunnable must run
 * before any of them are posted. All delayed work goes through mHandler, which onDestroyView
 * clears.
 */
package com.evtavo.diagnosebase.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.navigationScene
import com.cnlaunch.diagnosemodule.utils.CarSoftPackTools
import com.cnlaunch.diagnosemodule.utils.DiagnoseConstants
import com.cnlaunch.diagnosemodule.utils.DiagnoseInfo
import com.cnlaunch.diagnosemodule.utils.FuncfgUtil
import com.cnlaunch.diagnosemodule.utils.ProjectConfigProperties
import com.cnlaunch.diagnosemodule.wiget.LoadDialog
import com.drake.net.utils.scopeLife
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.DiagnoseMode
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.bean.AutoCarBean
import com.evtavo.diagnosebase.bean.DiagnoseBean
import com.evtavo.diagnosebase.tts.control.VoiceManager
import com.evtavo.diagnosebase.utils.isVINLetter
import com.evtavo.diagnosebase.utils.DiagnoseUtils
import com.evtavo.diagnosebase.utils.SoundUtils
import com.evtavo.diagnosebase.utils.VinTools
import com.evtavo.diagnosebase.view.InputVINDialog
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.diagnosebase.view.widgets.UpDownTextview
import com.evtavo.tt.diagnosebases.R
import com.xiaojinzi.component.impl.Router

import java.lang.ref.WeakReference

import kotlinx.coroutines.delay

class AutoDiagnoseFragment : BaseScene() {
    
    private var mVinShowLayout: LinearLayout? = null
    private var mCarMakeTv: TextView? = null
    private var mCarYearTv: TextView? = null
    private var mCarModelTv: TextView? = null

    private var mVinTool: VinTools? = null
    private var mLayoutParams: RelativeLayout.LayoutParams? = null

    /**
     * Filled only by initRandomVinCode, which clears it first, so it holds exactly one scrolling
     * view per VIN position from the latest build.
     */
    private val mScrollTextViewList = mutableListOf<UpDownTextview>()
    
    private var mVinCode:String?=null
    /**
     * Set once the random scrolling row has been built, so initData and startDiagnoseWithVinCode
     * do not rebuild it and restart the sounds a second time.
     */
    private var mIsInitScan = false
    private var mScanningIv: View?=null
    private var mInputVINDiag:InputVINDialog?=null
    private var mHandler:MessageHandler?=null
    
    private var mCarModel: AutoCarBean.AiDiagnoseBean.CarModel? = null
    private var mIsQuickCheckPrint = false
    /**
     * Snapshot of the global input type taken in initView; the routing in downloadSoftPackageId
     * and handleEmptyVin compares it with "10".
     */
    private var mOriginDiagInputType: String = DiagnoseMode.AUTOSEARCH_DEFAULT.type.toString()

    /**
     * Set by handleVinScanBundle just before mAutoDiagnoseRunnable is posted, and read when that
     * runnable fires and inside downloadSoftPackageId.
     */
    private var mResultBundle:Bundle?=null
    
    private var mObjectAnimator: ObjectAnimator?=null
    private var mIsRunRandom: Boolean = true

    private var mVinStopScrollRunnable: Runnable? = null
    private var mPlaySoundRunnable: Runnable? = null
    private var mAutoDiagnoseRunnable:Runnable? = null

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_auto_diagnose
    }
    
    
    override fun initView() {
        mVinShowLayout = findViewById(R.id.ll_vin_show)
        mCarMakeTv = findViewById(R.id.tv_car_make_value)
        mCarYearTv = findViewById(R.id.tv_car_year_value)
        mCarModelTv = findViewById(R.id.tv_car_model_value)
        mScanningIv = findViewById(R.id.iv_scanning_light)
        findViewById<TextView>(R.id.tv_vin_scan_title)?.text = "VIN ${getString(R.string.diag_ScanWifi)}"
        // The dimension comes back in pixels and is divided by density to get dp, because dp2px
        // converts it back later; for example, 24px at density 2 is stored as 12.
        VIN_CODE_TEXT_SIZE = resources.getDimension(R.dimen.diag_vin_scan_size) / resources.displayMetrics.density
        mVinTool = VinTools()
        mHandler = MessageHandler(requireActivity())
        DiagnoseConstants.isAutoDiagnose = true
        LoadDialog.dismiss(requireActivity())
        // Global values are copied here, so later branching uses what was set when the view was
        // created.
        mIsQuickCheckPrint = DiagnoseConstants.IS_QUICK_CHECK_PRINT
        mOriginDiagInputType = DiagnoseConstants.DIAG_INPUT_TYPE
        if (mIsQuickCheckPrint) {
            VoiceManager.speak(getString(R.string.diag_tool_network_check) + getString(R.string.diag_vin_read_carInfo))
        }
        findViewById<View>(R.id.iv_back)?.setOnClickListener {
            onKeyBack()
        }
    }
    
    override fun initData(bundle: Bundle?) {
        // A null bundle makes this false, but the next condition also needs a non-null bundle, so
        // a null bundle still takes the scanning branch below.
        mIsRunRandom = bundle?.getBoolean(CONST_IS_RUN_VIN_CODE, true) == true
        if (bundle != null && !mIsRunRandom) {
            val cameraScanVinCode = bundle.getString(CAMERA_SCAN_VIN_CODE, "")
            if (!TextUtils.isEmpty(cameraScanVinCode)) {
                startDiagnoseWithVinCode(cameraScanVinCode)
            } else {
                showInputVinDialog()
            }
        } else {
            initRunnable()
            // start() returns Unit, so the elvis branch runs only when no animator exists yet.
            mObjectAnimator?.start() ?: initAnimation()

            if (!mIsInitScan) {
                initRandomVinCode(false)
                mIsInitScan = true
            }
            if (bundle != null) {
                // A success result takes precedence over CONST_INPUT_VIN; a bundle with neither
                // flag is treated as an unreadable VIN.
                if (bundle.getBoolean(GET_VIN_SUCCESS, false)) {// get vin success
                    handleVinScanBundle(bundle)
                } else if (bundle.getBoolean(CONST_INPUT_VIN, false)) {
                    // Only the scan light is restarted here; the random row built above keeps
                    // scrolling.
                    if (mObjectAnimator != null) {
                        mObjectAnimator?.start()
                    } else {
                        initAnimation()
                    }
                } else {
                    handleEmptyVin(bundle)
                }
            }
        }
    }

    /**
     * Confirm input is checked here before use. Cancel passes the sentinel "-1". Tapping the VIN
     * row reopens this dialog.
     */
    private fun showInputVinDialog() {
        mInputVINDiag = DiagnoseUtils.showVinInputDialog(
            requireActivity(),
            "",
            getString(R.string.diag_vin_input),
            true,
            {vinCode, it ->
                if (TextUtils.isEmpty(vinCode)) {
                    ToastUtils.showLong(R.string.diag_dialog_input_no_null)
                } else if (vinCode?.isVINLetter() == true) {
                    startDiagnoseWithVinCode(vinCode, it)
                } else {
                    ToastUtils.showLong(getString(R.string.diag_input_vin_not_correct))
                }
            }) {
            // "-1" has length 2, so it fails the length check in startDiagnoseWithVinCode and
            // takes the dismiss-and-exit branch there.
            startDiagnoseWithVinCode("-1", it)
        }

        mVinShowLayout?.setOnClickListener {
            showInputVinDialog()
        }
    }

    /**
     *
     *@param inputVinCode 输入的vin
     *
     */
    private fun startDiagnoseWithVinCode(inputVinCode: String, inputVinDialog: InputVINDialog? = null) {
        // Any empty or non-17-character input stops here; the "-1" sentinel exits diagnosis, and
        // anything else only shows a toast and leaves the dialog open.
        if (TextUtils.isEmpty(inputVinCode) || inputVinCode.length != VIN_CODE_LENGTH) {
            if (inputVinCode == "-1") {
                inputVinDialog?.dismissDiaglog()
                DiagnoseCreate.exitDiagnose(4)
            } else {
                ToastUtils.showLong(getString(R.string.diag_input_vin_not_correct))
            }
            return
        }

        // The VIN is stored globally before the serial number check, so it stays set even when
        // that check returns early.
        DiagnoseConstants.INPUT_VIN = inputVinCode
        inputVinDialog?.dismissDiaglog()

        // Without a stored serial number the SDK is not started and the failure is only logged.
        val serialNo = SPUtils.getInstance().getString("serialNo")
        if (TextUtils.isEmpty(serialNo)) {
            LogUtils.e(TAG, "error serialNo")
            return
        }

        //sdk调用开始
        var softInfo = DiagnoseCreate.getSoftState()?.getSoftInfo("AUTOSEARCH")
        // When no soft state exists, the library path, version and language constants are used;
        // only the first and third values are passed to Start.
        if (DiagnoseCreate.getSoftState() == null) {
            softInfo = Triple(DiagnoseConstants.DIAGNOSE_LIB_PATH, DiagnoseConstants.DIAGNOSE_VERSION, DiagnoseConstants.DIAGNOSE_LANGUAGE)
        }
        // Disabling the row stops a tap from reopening the input dialog while diagnosis runs.
        mVinShowLayout?.isClickable = false
        initRunnable()
        initAnimation()

        if (!mIsInitScan) {
            initRandomVinCode(false)
            mIsInitScan = true
        }
        mVinCode = inputVinCode
        // After one second, the stop-scroll runnable replaces the scrolling columns with fixed
        // letters of the entered VIN and pauses the scan light.
        mVinStopScrollRunnable?.let { mHandler?.postDelayed(it, 1000) }
        mObjectAnimator?.start() ?: initAnimation()


        val mode = DiagnoseMode.AUTOSEARCH_INPUT
        val diagnoseBean = DiagnoseBean()
        diagnoseBean.driverConnStatus = true
        DiagnoseCreate.Start(
            requireActivity(),
            serialNo,
            "AUTOSEARCH",
            "AUTOSEARCH",
            softInfo?.first!!,
            this,
            false,
            softInfo?.third,
            mode,
            inputVinCode,
            diagnoseBean = diagnoseBean
        )

    }


    /**
     * Each runnable captures this instance and reads fields at run time, so the mVinCode and
     * mResultBundle values at firing time decide what they do.
     */
    private fun initRunnable() {
        // The scrolling columns are replaced by one static view per character of mVinCode, with an
        // empty code shown as dashes. Nothing is added while mLayoutParams is still null, because
        // initRandomVinCode sets it.
        mVinStopScrollRunnable = Runnable {//vin开始变化
            if (TextUtils.isEmpty(mVinCode)) {
                mVinCode = EMPTY_VIN_CODE
            }
            mVinShowLayout?.removeAllViews()
            val vinCharArr: CharArray? = mVinCode?.toCharArray()
            vinCharArr?.indices?.forEach { i ->
                val textView = mVinTool?.createVinTextView(
                    requireActivity(),
                    vinCharArr[i],
                    R.color.diag_vin_scan_color,
                    ConvertUtils.dp2px(VIN_CODE_TEXT_SIZE)
                )
                mLayoutParams?.let {
                    mVinShowLayout?.addView(textView, it)
                }
            }

            mObjectAnimator?.pause()
        }

        mPlaySoundRunnable = Runnable {
            SoundUtils.getInstance(requireActivity())?.play(SOUND_SCAN_INDEX)
        }
        mAutoDiagnoseRunnable= Runnable {
            // Routing uses the package id from the result bundle stored by handleVinScanBundle.
            downloadSoftPackageId(mResultBundle?.getString("softPackageId", "")!!)
        }
    }

    /**
     * The previous animator is cancelled before being replaced, so two animators never drive the same
     * view at once.
     */
    private fun initAnimation() {//开始扫描
        mObjectAnimator?.cancel()
        mObjectAnimator = ObjectAnimator.ofFloat(mScanningIv, "translationY", -30F)
        // DELAY_TIME * 5 / 2 gives 1000 * 5 / 2 = 2500 ms for each upward pass of the scan light,
        // repeated without end.
        mObjectAnimator?.duration = DELAY_TIME * 5 / 2
        mObjectAnimator?.repeatCount = ObjectAnimator.INFINITE
        mObjectAnimator?.start()
    }


    /**
     * Ends in one of three ways: a not-purchased dialog, routing for a supported vehicle, or an
     * unsupported-vehicle fallback.
     */
    private fun downloadSoftPackageId(packageSoftId: String) {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("serialNo",""))) {
            ToastUtils.showLong("login please")
            return
        }
        // True only when a soft state exists and reports the package as not bought; a null soft
        // state counts as bought.
        val isNotBuy = DiagnoseCreate.getSoftState()?.isBuy(CarSoftPackTools.getDownLoadPackageID(packageSoftId)) == false
        if (isNotBuy) {
            val dialog = MessageDialog(requireActivity())
            dialog.setTitle(R.string.diag_common_title_tips)
            dialog.setMessage(R.string.not_support_vehicle)
            dialog.setDialogSize(50)
            dialog.setBetaOnClickListener(R.string.diag_cancel, true, null)
            dialog.setAlphaOnClickListener(requireActivity().getString(R.string.diag_sure), true) {
                // Confirming opens the "d.scan" scene in place of the current one, then leaves
                // diagnosis.
                Router.with("d.scan").navigateScene()?.javaClass?.let {
                    navigationScene?.push(it, null, PushOptions.Builder().clearCurrent().build())
                }
                dialog.dismiss()
                DiagnoseCreate.exitDiagnose()
            }
            dialog.show()
            return
        }

        // 支持车型得到智能诊断
        val softSupportThisCar =
            DiagnoseUtils.iSupport(CarSoftPackTools.getDownLoadPackageID(packageSoftId))
        if (softSupportThisCar) {//如果支持车型
            val canPrintResult =
                ProjectConfigProperties.getInstance().isNeedOpenAutoResult // 检测是否需要过渡页面
            val mIntelligentDiagnosisBundle =
                mResultBundle?.getParcelable<AutoCarBean>("AUTO_DIAGNOSE_RESULT")
            val mSoftPackageId = mResultBundle?.getString("softPackageId")
            //车辆信息查看是否需要过渡页面
            if (canPrintResult && !mIsQuickCheckPrint && mOriginDiagInputType != "10") {
                val bundle = Bundle()
                bundle.putString("softPackageId", mSoftPackageId)
                bundle.putParcelable(
                    "AUTO_DIAGNOSE_RESULT",
                    mIntelligentDiagnosisBundle as Parcelable?
                )
                DiagnoseCreate.replaceScene(VehiclesInfoFragment(),bundle)
                return
            }
            if (mIsQuickCheckPrint) {
                VoiceManager.speak(R.string.diag_vin_read_finish)
            }
            // For input type "10", the type sent on becomes "1" when FuncfgUtil reports the
            // diagnose library supports "ADAS", and otherwise stays "10"; any other type passes
            // through unchanged.
            val type: String = if (mOriginDiagInputType == "10") {
                if (FuncfgUtil.getVersionSupSomeFunBoolean(DiagnoseConstants.DIAGNOSE_LIB_PATH, "ADAS")) "1" else "10"
            } else {
                mOriginDiagInputType
            }
            // The identified car data is written to the global holders before the intent hands
            // control to VIN diagnosis.
            initCarInfo(mIntelligentDiagnosisBundle)
            val intent = Intent()
            intent.putExtra("softPackageId", mSoftPackageId)
            intent.putExtra("AUTO_DIAGNOSE_RESULT", mIntelligentDiagnosisBundle as Parcelable?)
            intent.putExtra("DiagInputType", type)
            DiagnoseCreate.dealDiagnoseWithVin(parentScene as GroupScene,intent)
        } else {
            // For an unsupported vehicle, a quick check announces it and exits at once. Otherwise
            // a non-cancelable dialog offers the "d.car_adas" route for input type "10" and
            // "d.scan" for the rest.
            if (mIsQuickCheckPrint) {
                VoiceManager.speak(R.string.diag_not_support_intelligent_identification)
                DiagnoseCreate.exitDiagnose(4)
            } else {
                val dialog = MessageDialog(requireActivity())
                dialog.setTitle(R.string.diag_common_title_tips)
                dialog.setCancelable(false)
                dialog.setMessage(R.string.not_support_vehicle_gotrandition)
                dialog.setBetaOnClickListener(R.string.diag_cancel, true) {
                    DiagnoseCreate.exitDiagnose()
                }
                dialog.setAlphaOnClickListener(requireActivity().getString(R.string.diag_sure), true) {
                    DiagnoseCreate.mShowUnplugConnectorTip = false
                    Router.with(if (mOriginDiagInputType == "10") "d.car_adas" else "d.scan").navigateScene()?.javaClass?.let {
                        navigationScene?.push(it, null, PushOptions.Builder().clearCurrent().build())
                    }
                    dialog.dismiss()
                    DiagnoseCreate.exitDiagnose()
                }
                dialog.show()
            }
        }
    }


    /**
     * @param isStopVinCodeScroll 停止vin码滚动标
     * true 显示智能识别返回vin码或"-----------------"
     * false 显示不开始扫描的样子
     */
    private fun initRandomVinCode(isStopVinCodeScroll: Boolean) {
        MLog.d(TAG, "initRandomVinCode:$isStopVinCodeScroll")
        // Column width is screen width minus 12×5dp, minus 17×2dp, times 7/9, divided by 17, using
        // integer maths. At density 1 and 1080px: 1020, 986, 766, then 45px. Without an activity
        // it starts from 500 and gives 21px.
        val width: Int = activity?.windowManager?.defaultDisplay?.width?.minus(ConvertUtils.dp2px(5f) * 12) ?: 500
        var realVinRandomDiff = width - ConvertUtils.dp2px(2f) * 17
        realVinRandomDiff = realVinRandomDiff * 7 / 9 / VIN_CODE_LENGTH
        val height = resources.getDimension(R.dimen.diag_vin_text_height).toInt()
        mLayoutParams = RelativeLayout.LayoutParams(realVinRandomDiff, height)
        val marginLeft = 2
        val marginRight = 2
        val marginTop = 0
        val marginBottom = 0
        mLayoutParams?.setMargins(marginLeft, marginTop, marginRight, marginBottom)


        // Old views and list entries are removed first, so repeated calls never stack a second
        // row.
        mVinShowLayout?.removeAllViews()
        if (mScrollTextViewList.isNotEmpty()) {
            mScrollTextViewList.clear()
        }
        //动态增加vin码个数
        repeat(VIN_CODE_LENGTH) {
            //创建textview
            val vinRandomArr = mVinTool?.getStringRandom(10)
            val currentRandomTextview: UpDownTextview? = mVinTool?.createScrollTextView(
                activity,
                vinRandomArr,
                R.color.diag_vin_scan_color,
                ConvertUtils.dp2px(VIN_CODE_TEXT_SIZE)
            )
            mScrollTextViewList.add(currentRandomTextview!!)

            //将view添加到layout
            mLayoutParams?.let {
                mVinShowLayout?.addView(currentRandomTextview, it)
                currentRandomTextview.startAutoScroll()
            }
        }
        // On the freeze path, the dashed placeholder plays the error sound and anything else plays
        // the success sound. The pending and playing scanning sound is cancelled, and the row
        // freezes one second later.
        if (isStopVinCodeScroll) { //停止vin码变化
            if (mVinCode != null && mVinCode == EMPTY_VIN_CODE) {
                SoundUtils.getInstance(requireActivity())?.play(SOUND_ERROR_INDEX)
            } else {
                SoundUtils.getInstance(requireActivity())?.play(SOUND_SCAN_SUCCESS_INDEX)
            }
            mPlaySoundRunnable?.let { mHandler?.removeCallbacks(it) }
            SoundUtils.getInstance(requireActivity()).stop(SOUND_SCAN_INDEX)
            mVinStopScrollRunnable?.let { mHandler?.postDelayed(it, 1000) }
        } else {
            // On the scanning path, the scanning sound starts one second after the row begins
            // scrolling.
            mPlaySoundRunnable?.let { mHandler?.postDelayed(it, 1000) }
        }
    }

    /**
     * vin不识别
     */
    private fun handleEmptyVin(bundle: Bundle?) {
        mVinCode = EMPTY_VIN_CODE
        initRandomVinCode(true)
        if (mIsQuickCheckPrint) {
            VoiceManager.speak(R.string.diag_readinfo_vin_failed_dialog_message)
            scopeLife {
                delay(4000)
                DiagnoseCreate.exitDiagnose(4)
            }
        } else if (mOriginDiagInputType == "10") {
            val dialog = MessageDialog(requireActivity())
            dialog.setCancelable(false)
            dialog.setTitle(R.string.diag_common_title_tips)
            dialog.setMessage(R.string.not_support_vehicle_gotrandition)
            dialog.setBetaOnClickListener(R.string.diag_cancel, true) {
                DiagnoseCreate.exitDiagnose(4)
            }
            dialog.setAlphaOnClickListener(requireActivity().getString(R.string.diag_sure), true) {
                DiagnoseCreate.mShowUnplugConnectorTip = false
                Router.with("d.car_adas").navigateScene()?.javaClass?.let {
                    navigationScene?.push(it, null, PushOptions.Builder().clearCurrent().build())
                }
                dialog.dismiss()
                DiagnoseCreate.exitDiagnose(4)
            }
            dialog.show()
        }
    }

    /**
     * The bundle must hold an AutoCarBean under "AUTO_DIAGNOSE_RESULT"; its VIN is shown, the car
     * fields are filled, and routing follows two seconds later.
     */
    private fun handleVinScanBundle(bundle: Bundle?) {
        if (bundle == null) return
        val instance = bundle["AUTO_DIAGNOSE_RESULT"] as AutoCarBean
        mVinCode = instance.ctAutoCodeResult?.vinCode
        initRandomVinCode(true)
        val mSoftPackageId = bundle.getString("softPackageId", "")
        // Make and model use the returned values unless these are blank or the literal text
        // "null", in which case autoCode is used. For example, carBrand "null" with autoCode "X"
        // shows make "X".
        var carMakeValue = instance.ctAutoCodeResult?.autoCode
        //车品牌为空时使用返回的autoCode
        if (!TextUtils.isEmpty(instance.ctAutoCodeResult?.carBrand?.trim())
            && instance.ctAutoCodeResult?.carBrand != "null"
        ) {
            carMakeValue = instance.ctAutoCodeResult?.carBrand
        }
        val carYearValue =
            if (instance.ctAutoCodeResult?.year == "null") "" else instance.ctAutoCodeResult?.year ?: ""
        val carModelValue =
            if (!TextUtils.isEmpty(instance.ctAutoCodeResult?.carModel?.trim()) && instance.ctAutoCodeResult?.carModel != "null") instance.ctAutoCodeResult?.carModel else instance.ctAutoCodeResult?.autoCode

        mCarYearTv?.text = carYearValue
        mCarModelTv?.text = carModelValue

        // Both comparisons are case-sensitive. For these package ids the make label is left blank,
        // but the running info still receives carMakeValue below.
        if ("ECUAID".equals(mSoftPackageId, false) || "电控助手".equals(
                mSoftPackageId,
                false
            )
        ) {
            mCarMakeTv?.text = ""
        } else {
            mCarMakeTv?.text = carMakeValue
        }

        DiagnoseCreate.getDiagnoseRunningInfo()?.brand = carMakeValue
        DiagnoseCreate.getDiagnoseRunningInfo()?.car_series = carModelValue
        DiagnoseCreate.getDiagnoseRunningInfo()?.year = carYearValue
        mResultBundle = bundle
        // The row freezes after one second and routing starts after two, so the final VIN is
        // visible for about a second first.
        mHandler?.postDelayed(
            mAutoDiagnoseRunnable!!,
            2 * DELAY_TIME
        )
    }


    /**
     * Each non-null field is copied into the running info and the DiagnoseInfo singleton, and the
     * year is also saved under EOBD_OFFLINE_YEAR. Unlike handleVinScanBundle, literal "null"
     * values are not filtered; the plate is always assigned, even when null.
     */
    private fun initCarInfo(bundle: AutoCarBean?) {
        bundle?.ctAutoCodeResult?.carModel?.let {
            DiagnoseCreate.getDiagnoseRunningInfo()?.car_series=it
            DiagnoseInfo.getInstance().model=it
        }
        bundle?.ctAutoCodeResult?.year?.let {
            SPUtils.getInstance().put(DiagnoseConstants.EOBD_OFFLINE_YEAR, it)
            DiagnoseCreate.getDiagnoseRunningInfo()?.year=it
            DiagnoseInfo.getInstance().year = it
        }
        bundle?.ctAutoCodeResult?.carBrand?.let {
            DiagnoseCreate.getDiagnoseRunningInfo()?.carSoftName=it
            DiagnoseInfo.getInstance().make=it
            DiagnoseConstants.CAR_BRAND = it
        }
        DiagnoseConstants.LICENSEPLATE = bundle?.ctAutoCodeResult?.carPlate // 默认车牌号
    }

   

    /**
     * Bound to the main looper, so posted runnables run on the UI thread; runnables posted with
     * postDelayed bypass handleMessage, and any other message is only logged.
     */
    class MessageHandler(context: Context) : Handler(Looper.getMainLooper()){
        private var mContextRef:WeakReference<Context>?=null
        init {
            mContextRef = WeakReference(context)
        }
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            MLog.e(TAG, "unknown message.")
        }
    }


    /**
     * All three sound indexes are stopped, so no scanning or result sound keeps playing once the
     * scene is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        SoundUtils.getInstance(requireActivity())?.stop(SOUND_SCAN_INDEX)
        SoundUtils.getInstance(requireActivity())?.stop(SOUND_SCAN_SUCCESS_INDEX)
        SoundUtils.getInstance(requireActivity())?.stop(SOUND_ERROR_INDEX)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mInputVINDiag?.dismissDiaglog()
        mObjectAnimator?.cancel()
        // Dropping every pending runnable keeps the freeze, sound and routing callbacks from
        // running after the view is gone; the null handler makes later posts no-ops.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    override fun onKeyBack(): Boolean {
        // Back always exits diagnosis and consumes the event.
        DiagnoseCreate.exitDiagnose()
        return true
    }

    override fun isShowPathView(): Boolean = false

    companion object {
        private const val TAG = "AutoDiagnoseScene"
      
        private const val DELAY_TIME = 1000L//vin码变化速度
        const val CONST_INPUT_VIN = "CONST_INPUT_VIN" //输入vin
        const val GET_VIN_SUCCESS = "GET_VIN_SUCCESS" //读取vin
        private const val EMPTY_VIN_CODE = "-----------------" //vin空白

        private const val SOUND_SCAN_INDEX = 1 //scanning sound
        private const val SOUND_SCAN_SUCCESS_INDEX = 2 //scan success sound
        private const val SOUND_ERROR_INDEX = 3 //scan error sound

        private const val VIN_CODE_LENGTH = 17 //vin长度

        const val CONST_IS_RUN_VIN_CODE = "CONST_RUN_VIN_CODE" //是否是vin诊断标志
        const val CAMERA_SCAN_VIN_CODE = "CAMERA_VIN_CODE"//vin码

        /**
         * vin scan text size
         */
        private var VIN_CODE_TEXT_SIZE = 12F
    }

}
