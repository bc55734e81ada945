package com.evtavo.diagnosebase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.ktx.navigationScene
import com.cnlaunch.diagnosemodule.DiagnoseLogicBusiness
import com.cnlaunch.diagnosemodule.IDiagnoseEdgeLogicCallback
import com.cnlaunch.diagnosemodule.utils.DiagnoseConstants
import com.evtavo.DiagMainScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.diagnosebase.basic.IReLoginResultCallback
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.bean.AutoCarBean
import com.evtavo.diagnosebase.bean.DiagnoseBean
import com.evtavo.diagnosebase.ui.AutoDiagnoseFragment
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.evtavo.diagnosebase.ui.ObdPinCheckScene
import com.evtavo.diagnosebase.ui.QuickScanFragment
import com.evtavo.diagnosebase.ui.SystemStatusCodeFragment
import com.evtavo.diagnosebase.ui.datastream.DataStreamShowFragment
import com.evtavo.diagnosebase.utils.extend.getBottomBar
import com.evtavo.diagnosebase.utils.getPublicVehiclesPath
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.tt.diagnosebases.R
import com.xiaojinzi.component.impl.Router

/**
 * Runs a diagnosis: starts the engine on a vehicle software and shows each screen the engine asks
 * for inside [DiagMainScene], passing the user's answers back to it.
 */
object DiagnoseCreate {
    private const val TAG = "DiagnoseCreate"

    private var host: DiagMainScene? = null
    private var business: DiagnoseLogicBusiness? = null

    /** Whether to remind the user to unplug the connector when diagnosis ends. */
    var mShowUnplugConnectorTip = true

    @get:JvmName("runningInfo")
    var diagnoseRunningInfo: DiagnoseRunningInfo? = null
        private set

    fun getDiagnoseRunningInfo(): DiagnoseRunningInfo? = diagnoseRunningInfo

    /**
     * The engine runs one vehicle software at a time: a run started under another name goes on in
     * the running software's folder. Purchases are the engine's to answer.
     */
    private val softState = object : SoftState {
        override fun getSoftInfo(softName: String): Triple<String?, String?, String?> =
            Triple(DiagnoseConstants.DIAGNOSE_LIB_PATH, DiagnoseConstants.DIAGNOSE_VERSION, DiagnoseConstants.DIAGNOSE_LANGUAGE)

        override fun isBuy(packageId: String): Boolean = DiagnoseLogicBusiness.isBuy(packageId)
    }

    fun getSoftState(): SoftState? = softState

    private val engineCallback = object : IDiagnoseEdgeLogicCallback {
        override fun onShowUI(ui: String, data: Bundle) {
            when (ui) {
                DiagnoseLogicBusiness.UI_MENU -> replaceScene(MenuListFragment(), data)
                DiagnoseLogicBusiness.UI_DATASTREAM -> replaceScene(DataStreamShowFragment(), data)
                DiagnoseLogicBusiness.UI_FAULTCODE -> replaceScene(SystemStatusCodeFragment(), data)
                DiagnoseLogicBusiness.UI_QUICKSCAN -> replaceScene(QuickScanFragment(), data)
                DiagnoseLogicBusiness.UI_INPUT_VIN ->
                    replaceScene(AutoDiagnoseFragment(), Bundle().apply { putBoolean(AutoDiagnoseFragment.CONST_IS_RUN_VIN_CODE, false) })
                DiagnoseLogicBusiness.UI_VIN_RESULT -> replaceScene(AutoDiagnoseFragment(), vinResult(data))
                DiagnoseLogicBusiness.UI_VOLTAGE_PIN -> replaceScene(ObdPinCheckScene(), data)
            }
        }

        override fun onExit(code: Int) = exitDiagnose(code)
    }

    /**
     * Starts the engine on the software [softPackageId] in [softPath], inside the DiagMainScene
     * [scene] is (or is shown in). [vin] is a VIN the user gave.
     */
    fun Start(
        context: Context,
        serialNo: String?,
        softName: String,
        softPackageId: String,
        softPath: String,
        scene: GroupScene,
        diagnose: Boolean,
        language: String?,
        mode: DiagnoseMode,
        vin: String? = null,
        diagnoseBean: DiagnoseBean? = null
    ) {
        host = generateSequence<Scene>(scene) { it.parentScene }.firstNotNullOfOrNull { it as? DiagMainScene } ?: return
        MLog.d(TAG, "start $softPackageId in $softPath, mode $mode")
        DiagnoseConstants.DIAGNOSE_LIB_PATH = softPath
        DiagnoseConstants.DIAGNOSE_LANGUAGE = language.orEmpty()
        diagnoseBean?.let { DiagnoseConstants.driviceConnStatus = it.driverConnStatus }
        if (diagnoseRunningInfo == null) {
            diagnoseRunningInfo = DiagnoseRunningInfo(serialNo, softPackageId, DiagnoseConstants.DIAGNOSE_VERSION, softName)
        }
        business?.stop()
        business = DiagnoseLogicBusiness(engineCallback).also { it.start(softPath, mode.type, vin) }
    }

    /** Goes on with the vehicle software a VIN decoded to, once it is known to be bought. */
    fun dealDiagnoseWithVin(group: GroupScene, intent: Intent) {
        val packageId = intent.getStringExtra("softPackageId").orEmpty()
        val soft = EvtaVoDBManager.db.softPackageDao.getSelectVehiclePSoftInfo(packageId)
        if (soft == null || !soft.isDownload) {
            exitDiagnose()
            return
        }
        val sn = diagnoseRunningInfo?.serialNum.orEmpty()
        val vin = intent.getParcelableExtra<AutoCarBean>("AUTO_DIAGNOSE_RESULT")?.ctAutoCodeResult?.vinCode
        intent.getStringExtra("DiagInputType")?.let { DiagnoseConstants.DIAG_INPUT_TYPE = it }
        DiagnoseConstants.DIAGNOSE_VERSION = "V" + soft.cur_version
        diagnoseRunningInfo?.softPackageid = packageId
        diagnoseRunningInfo?.softVersion = DiagnoseConstants.DIAGNOSE_VERSION
        Start(
            group.requireActivity(), sn, packageId, packageId, getPublicVehiclesPath(sn, packageId, soft.cur_version),
            group, false, DiagnoseConstants.DIAGNOSE_LANGUAGE, DiagnoseMode.AUTOSEARCH_INPUT, vin
        )
    }

    /** Shows [scene] with [bundle]; a scene of the same kind already shown takes the new bundle. */
    fun replaceScene(scene: Scene, bundle: Bundle) {
        val main = host ?: return
        val current = main.currentScene()
        if (current is BaseScene && current.javaClass == scene.javaClass && current.view != null) {
            current.arguments = bundle
            current.initData(bundle)
        } else {
            scene.arguments = bundle
            main.showScene(scene)
        }
    }

    /** The user's answer to the screen shown: [type] from FeedbackUtil, [path] as hex text. */
    fun sendDiagnoseMessage(type: String, path: String, flag: Int) {
        MLog.d(TAG, "feedback $type $path ($flag)")
        business?.sendFeedback(type, path)
    }

    fun sendDiagnoseByteMessage(type: String, data: ByteArray) {
        business?.sendFeedback(type, data)
    }

    /** One screen back in the engine; diagnosis ends when there is none. */
    fun back() {
        if (business?.back() != true) exitDiagnose()
    }

    /** Ends the engine run; the diagnosis screen stays. */
    fun destory() {
        business?.stop()
        business = null
    }

    /** Ends diagnosis and closes its screen. [code] tells why (0 normal, 4 no vehicle). */
    fun exitDiagnose(code: Int = 0) {
        MLog.d(TAG, "exit $code")
        destory()
        diagnoseRunningInfo = null
        DiagnoseConstants.isAutoDiagnose = false
        val main = host ?: return
        host = null
        main.navigationScene?.remove(main)
    }

    /** The bottom buttons of the screen shown. */
    fun BottomBar(): ITitleBarInterface? = (host?.currentScene() as? BaseScene)?.getBottomBar()

    fun isCn(): Boolean = DiagnoseConstants.API_CONFIG_CN

    /**
     * Asks the user to log in for content that needs it. Whether a login then succeeds cannot be
     * told here, so [callback] hears a failure and the content offers to load again.
     */
    fun reqLoginDialogInDiagnosing(callback: IReLoginResultCallback) {
        val main = host
        val activity = main?.activity
        if (main == null || activity == null) {
            callback.loginFailure(null)
            return
        }
        val dialog = MessageDialog(activity)
        dialog.setTitle(R.string.diag_common_title_tips)
        dialog.setMessage(R.string.diag_login_please)
        dialog.setBetaOnClickListener(R.string.diag_cancel, true) { callback.loginFailure(null) }
        dialog.setAlphaOnClickListener(activity.getString(R.string.diag_sure), true) {
            Router.with("m.Login").navigateScene()?.let { main.navigationScene?.push(it) }
            callback.loginFailure(null)
        }
        dialog.show()
    }

    /** The engine's decoded VIN as the auto-diagnose screen takes it; no VIN means none was read. */
    private fun vinResult(data: Bundle): Bundle {
        val vin = data.getString("vinCode")
        if (vin.isNullOrEmpty()) return Bundle()
        val result = AutoCarBean(
            AutoCarBean.CtAutoCodeResult(
                vin, data.getString("autoCode"), data.getString("carBrand"), data.getString("year"),
                data.getString("carModel"), DiagnoseConstants.LICENSEPLATE
            )
        )
        return Bundle().apply {
            putBoolean(AutoDiagnoseFragment.GET_VIN_SUCCESS, true)
            putParcelable("AUTO_DIAGNOSE_RESULT", result)
            putString("softPackageId", data.getString("softPackageId", ""))
        }
    }
}
