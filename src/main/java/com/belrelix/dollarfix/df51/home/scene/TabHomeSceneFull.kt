/*
 * Runs the home tab. It shows the link state, voltage, fuel and the selected vehicle, and turns
 * EventBus events and button taps into feature launches. Each launch goes through one of three
 * interceptors: ELM327 for OBD scenes, dashboard for gauges, and diag for manufacturer
 * diagnostics. When the diag interceptor passes, its trailing block picks a software package and
 * vehicle, then calls startDiag. startDiag either downloads the package through Aria and continues
 * in onTaskComplete, unzip and setOptionAndLicense, or calls connectAndEnterDiag. That method
 * makes sure a license exists, downloading one if needed, and then pushes DiagMainScene. The steps
 * share sn, isNeedUpgradeDownloadBin, the pending download pair and several dialog fields.
 */
package com.belrelix.dollarfix.df51.home.scene

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.navigationScene
import com.bytedance.scene.ktx.requireNavigationScene
import com.bytedance.scene.navigation.OnBackPressedListener
import com.cnlaunch.diagnosemodule.utils.DiagnoseConstants
import com.belrelix.dollarfix.basic.dialog.APKNewVersionDialog
import com.belrelix.dollarfix.basic.dialog.BTFixDialog
import com.belrelix.dollarfix.basic.dialog.CenterAdDialog
import com.belrelix.dollarfix.basic.dialog.CenterCustomDialog
import com.belrelix.dollarfix.basic.dialog.CenterLoadDialog
import com.belrelix.dollarfix.basic.dialog.FirmwareNotSupportedDialog
import com.belrelix.dollarfix.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.dollarfix.basic.dialog.OnActionListener
import com.belrelix.dollarfix.basic.event.DNDDevicesFoundEvent
import com.belrelix.dollarfix.basic.event.DNDDevicesSearchEvent
import com.belrelix.dollarfix.basic.event.DNDDevicesUnsearchEvent
import com.belrelix.dollarfix.basic.event.FlashLightEvent
import com.belrelix.dollarfix.basic.event.GoToGptEvent
import com.belrelix.dollarfix.basic.event.constate.BTConnectStateChangeEvent
import com.belrelix.dollarfix.basic.event.constate.CommonEvent
import com.belrelix.dollarfix.basic.event.constate.SpeedErrMsgEvent
import com.belrelix.dollarfix.basic.event.constate.SupportModeEvent
import com.belrelix.dollarfix.basic.event.constate.UnitChangeEvent
import com.belrelix.dollarfix.basic.event.dao.WMIUpdateEvent
import com.belrelix.dollarfix.basic.event.diag.GoDashboardEvent
import com.belrelix.dollarfix.basic.event.diag.GoDatastreamEvent
import com.belrelix.dollarfix.basic.event.diag.GoEVAPTestEvent
import com.belrelix.dollarfix.basic.event.diag.GoEnhancedDiagnosticsEvent
import com.belrelix.dollarfix.basic.event.diag.GoFirmwareFixEvent
import com.belrelix.dollarfix.basic.event.diag.GoFreezeFrameEvent
import com.belrelix.dollarfix.basic.event.diag.GoIMEvent
import com.belrelix.dollarfix.basic.event.diag.GoMilEvent
import com.belrelix.dollarfix.basic.event.diag.GoMonitorTestEvent
import com.belrelix.dollarfix.basic.event.diag.GoO2Event
import com.belrelix.dollarfix.basic.event.diag.GoOBDScanEvent
import com.belrelix.dollarfix.basic.event.diag.GoPerformanceTestingEvent
import com.belrelix.dollarfix.basic.event.diag.GoPinDetectionEvent
import com.belrelix.dollarfix.basic.event.diag.GoVehicleInfoEvent
import com.belrelix.dollarfix.basic.event.diag.ResetOilEvent
import com.belrelix.dollarfix.basic.event.diag.TokenEvent
import com.belrelix.dollarfix.basic.event.linkaction.BTConnectAction
import com.belrelix.dollarfix.basic.event.linkaction.BTReconnectAction
import com.belrelix.dollarfix.basic.event.obd.FuelChangeEvent
import com.belrelix.dollarfix.basic.event.obd.VoltageChangeEvent
import com.belrelix.dollarfix.basic.interceptor.DiagModeInterceptor
import com.belrelix.dollarfix.basic.interceptor.ELM327ModeInterceptor
import com.belrelix.dollarfix.basic.manager.DeviceScanManager
import com.belrelix.dollarfix.basic.manager.LinkManager
import com.belrelix.dollarfix.basic.metric2imperial.unit.Metric2ImperialUnits
import com.belrelix.dollarfix.basic.metric2imperial.util.Metric2ImperialUtil
import com.belrelix.dollarfix.basic.util.DiagNameUtil
import com.belrelix.dollarfix.basic.util.InfoGlobalUtil
import com.belrelix.dollarfix.basic.util.InfoGlobalUtil.Ids
import com.belrelix.dollarfix.basic.util.SoftNameUtils
import com.belrelix.dollarfix.df51.home.databinding.LayoutTabHomeBinding
import com.belrelix.dollarfix.df51.home.diag.EnterModeManager
import com.belrelix.dollarfix.df51.home.diag.SelectedSoftVehicleManager
import com.belrelix.dollarfix.df51.home.diag.mode.DIAG
import com.belrelix.dollarfix.df51.home.diag.mode.Mode
import com.belrelix.dollarfix.df51.home.diag.mode.OBD
import com.belrelix.dollarfix.df51.home.diag.mode.PinDetection
import com.belrelix.dollarfix.df51.home.diag.mode.Reset
import com.belrelix.dollarfix.df51.home.dialog.BluetoothFirmwareFixDialog
import com.belrelix.dollarfix.df51.home.dialog.CreateVehicleDialog
import com.belrelix.dollarfix.df51.home.dialog.DownLoadingDialog
import com.belrelix.dollarfix.df51.home.dialog.VehicleDialog
import com.belrelix.dollarfix.elm327.util.StringTools
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.feasycom.common.utils.MsgLogger
import com.feasycom.ota.utils.XmodemUtils
import com.feasycom.spp.controler.FscSppCentralApi
import com.feasycom.spp.controler.FscSppCentralApiImp
import com.feasycom.spp.controler.FscSppCentralCallbacksImp
import com.google.gson.Gson
import com.ifoer.expedition.cto.CToJavaImplements
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.DiagMainScene
import com.evtavo.baisc.api.download.bean.APKNewVersionBean
import com.evtavo.baisc.api.download.bean.CtBean
import com.evtavo.baisc.api.download.bean.DownLoadBinBean
import com.evtavo.baisc.api.download.bean.OptionJsonBean
import com.evtavo.baisc.api.download.bean.SoftPackageBean
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.config.ConstantsConfig
import com.evtavo.baisc.constants.supportMake
import com.evtavo.baisc.db.entity.ADBean
import com.evtavo.baisc.db.entity.BaseInfoBean
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.db.roomdao.SoftPackageDao
import com.evtavo.baisc.db.roomdao.ThinkReportDao
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.db.roomdao.VinDecodeBrandDao
import com.evtavo.baisc.extensions.preparePermissions
import com.evtavo.baisc.utils.DeviceUtils
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.FlashUtil
import com.evtavo.baisc.utils.VinDecodeUtils
import com.evtavo.baisc.route.config.DASHBOARD_SCENE
import com.evtavo.baisc.route.config.SPEED_CLOCK_SCENE
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.baseres.R
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.diagnosebase.utils.DownloadSoftTaskManager
import com.evtavo.diagnosebase.utils.extend.isNumber
import com.evtavo.diagnosebase.utils.getLicensePath
import com.evtavo.diagnosebase.utils.getLicenseRootPath
import com.evtavo.diagnosebase.utils.getProjectPath
import com.evtavo.diagnosebase.utils.getPublicVehiclesPath
import com.evtavo.diagnosebase.utils.getDownloadZipPath
import com.evtavo.diagnosebase.utils.getSNPath
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The scene is itself the Aria DownloadTaskListener. The onTask* callbacks arrive only while it is
 * registered: initData and onPostResume register it, and onStop unregisters it. They work on
 * downLoadingDialog and on the pending download pair saved by downloadSoft.
 */
class TabHomeScene : MvvmScene<LayoutTabHomeBinding>(), DownloadTaskListener {
    companion object {
        private const val PERMISSION_REQUEST_CODE = 1000
        /**
         * Builds a scene with the given index stored under the key "index" in its arguments
         * bundle.
         */
        fun newInstance(index: Int): TabHomeScene {
            val scene = TabHomeScene()
            val bundle = Bundle()
            bundle.putInt("index", index)
            scene.arguments = bundle
            return scene
        }
    }

    /**
     * Each DAO is created on first access, and every later access reuses the same instance.
     */
    val userVehicleDao: UserVehicleDao by lazy { DBManager.createUserVehicleDao() }
    val softPackageDao: SoftPackageDao by lazy { DBManager.createSoftPackageDao() }
    val carDeviceListDao: DeviceListDao by lazy { DBManager.createCarDeviceListDao() }
    val vinDecodeBrandDao: VinDecodeBrandDao by lazy { DBManager.createVinDecodeBrandDao() }

    val userInfoDao: UserInfoDao by lazy { UserInfoDao.getInstance() }
    val thinkReportDao: ThinkReportDao by lazy { ThinkReportDao.getInstance() }
    /**
     * Holds the persisted flash-light flag that the flash-light button reads and flips.
     */
    private var mConstantsConfig: ConstantsConfig =
        KeyValueProvider.get<ConstantsConfig>(ConstantsConfig::class.java)
    /**
     * One callback object is shared by all three interceptors and by onSpeedErrMsgEvent,
     * onSupportModeEvent and onGoFirmwareEvent, so their error cases all report through it.
     */
    private val interceptorCallback = TabHomeSceneInterceptorCallback(this)
    private val elm327ModeInterceptor = ELM327ModeInterceptor(interceptorCallback, this)
    private val dashboardModeInterceptor = DashboardModeInterceptorImpl(interceptorCallback)
    /**
     * This trailing block runs once the diag interceptor lets a diag request through. Its checks
     * run in order: no vehicle opens vehicle selection; a pending firmware upgrade opens the
     * upgrade dialog; a usable package starts diagnosis; anything else lists the supported
     * packages. Each early exit first closes the loading dialog.
     */
    private val diagModeInterceptor =
        DiagModeInterceptor(interceptorCallback, this) {
            val soft = EnterModeManager.selectedSoft
            val vehicle = EnterModeManager.selectedVehicle
            var mode = EnterModeManager.mode
            if (vehicle == null) {
                dismissCenterLoadDialog()
                vehicleSelect()
                return@DiagModeInterceptor
            }

            // This is checked before any package lookup, so a pending firmware upgrade blocks
            // every diag mode until the flag is cleared. The flag is cleared by the
            // upgrade-success event or by closing the upgrade dialog.
            if (isNeedUpgradeDownloadBin) {
                dismissCenterLoadDialog()
                showUpgradeDownloadBinDialog(mode)
                return@DiagModeInterceptor
            }

            val selectedSoft4Reset = EnterModeManager.selectedSoft4Reset

            // A Reset request also needs a reset-specific package. For example, mode Reset with
            // selectedSoft4Reset null goes to the "not supported" branch even when soft is set.
            if (soft != null && (mode !is Reset || selectedSoft4Reset != null)) {
                //复位功能，有许多额外处理
                var vehicle1: UserVehicleEntity? = vehicle
                var soft1: SoftPackageEntity? = soft
                // For Reset, an undownloaded selected package is downloaded first through
                // startDiag. Once it is present, the work switches to the reset package and reset
                // vehicle. downloadLicenseResponse later reruns this interceptor when the reset
                // package id differs from the vehicle's make.
                if (mode is Reset) {
                    if (!soft.isDownload) {
                        startDiag(soft, vehicle, mode)
                        return@DiagModeInterceptor
                    }
                    soft1 = selectedSoft4Reset
                    vehicle1 = EnterModeManager.selectedVehicle4Reset
                }
                if (soft1 != null && vehicle1 != null) {
                    // The VIN compared comes from the selected vehicle, not from vehicle1, so in
                    // Reset mode it is the ordinary selection's VIN.
                    val licenseVin = vehicle.vin
                    val vin = LinkManager.vin ?: ""

                    // 非DIAG模式，忽略VIN码不匹配检测
                    if (if (mode is DIAG) (VinDecodeUtils.regexVinCode(vin) &&
                                licenseVin != vin) else false) {
                        dismissCenterLoadDialog()
                        showXpopup(
                            CenterCustomDialog(requireActivity())
                                .setTitle(R.string.notes)
                                .setMsg(R.string.vin_is_different)
                                .setOk(R.string.create_vehicle)
                                .setCancel(R.string.yes_enter)
                                .setOnActionListener(object : OnActionListener() {
                                    override fun onOk(v: BasePopupView) {
                                        v.dismiss()
                                        pushScene("m.ADD_VEHICLE")
                                    }

                                    // Choosing "yes, enter" keeps the current vehicle and package.
                                    // soft1 and vehicle1 were non-null at the check above and are
                                    // not reassigned afterwards.
                                    override fun onCancel() {
                                        super.onCancel()
                                        dismissCenterLoadDialog()
                                        startDiag(soft1!!, vehicle1!!, mode)
                                    }
                                })
                        )
                        return@DiagModeInterceptor
                    }
                    startDiag(soft1, vehicle1, mode)
                }
            } else {
                // Collects the full names of every distinct package name in the database, each
                // followed by a comma. For example, "A" and "B" give "A,B,", and the trailing
                // comma is removed below. Names that map to null or empty are skipped.
                val mVehiclesSoftList = StringBuilder()
                softPackageDao.distinctAllSoftPkgName.forEach {
                    val s = SoftNameUtils.toFullName(it)
                    if (!s.isNullOrEmpty()) {
                        mVehiclesSoftList.append(s).append(",")
                    }
                }
                dismissCenterLoadDialog()
                showNotSupDialog(
                    mVehiclesSoftList.toString().run {
                        if (isNotEmpty()) substring(0, length - 1) else ""
                    }
                )
            }
        }

    var readVinIndex = 0

    /**
     * Maps a speed-screen error to one interceptor callback. The checks run in order firmware,
     * Bluetooth, then DPN, so only the first matching kind is reported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpeedErrMsgEvent(event: SpeedErrMsgEvent) {
        if (event.isFirmwareErr()) {
            interceptorCallback.onFirmwareAbnormal(null)
        } else if (event.isBtErr()) {
            interceptorCallback.onDeviceNotDetected(null)
        } else if (event.isDPNErr()) {
            interceptorCallback.onDpnUnknown(null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFlashLightEvent(event: FlashLightEvent) {
        binding?.ivFlashLight?.setImageLevel(0)
    }

    /**
     * EventBus delivers every posted String to both this method and onBluetooth. This one reacts
     * only to HOME_REFRESH, and any other string falls through the when with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        when (event) {
            CommonEvent.HOME_REFRESH -> {
                setCurSelectVehicle()
            }
        }
    }

    /**
     * Runs once the link reports which modes the adapter supports. It first updates the firmware
     * warning and the connection UI from the DPN state. For diag-capable adapters it then stores
     * the serials, refreshes packages, files, firmware version and Bluetooth state, fetches
     * tokens, and finally matches the VIN read over the link against the saved vehicles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportModeEvent(event: SupportModeEvent) {
        if (LinkManager.isSupportDiagMode && !LinkManager.isFirmwareNormal) {
            interceptorCallback.onFirmwareAbnormal(null)
        }
        // Without DPN the car animation is parked at progress 0.12 with no repeats, and the status
        // shows "fail to connect OBD". Otherwise the 0.69–0.875 connected segment plays.
        if (!LinkManager.isDPNAvailiable) {
            binding?.ltCar?.cancelAnimation()
            binding?.ltCar?.repeatCount = 0
            binding?.ltCar?.progress = 0.12f
            setIVConnectState(stateVehicle)
            setTVConnectStatus(R.string.fail_to_connect_obd)
        } else {
            setTVConnectStatus(com.evtavo.connect.R.string.bluetooth_connected)
            setIVConnectState(stateConnected)
            playAnimation069to875()
        }
        if (LinkManager.isSupportDiagMode) {
            // sn is saved to preferences and then read back before the calls below run.
            // initSoftPackage, changeDiagFile, getOnlineVer and bluetoothFix all build paths or
            // requests from sn, so it must be set first.
            val letterSn = LinkManager.letterSn
            SPUtils.getInstance().put("letter_sn", letterSn)
            SPUtils.getInstance().put("number_sn", LinkManager.numberSn)
            sn = SPUtils.getInstance().getString("letter_sn")
            initSoftPackage()
            DeviceUtils.setCurrentSn(StringTools.Instance.safeString(letterSn))
            changeDiagFile()
            getOnlineVer()
            bluetoothFix()
            // The ct bean request runs on the IO dispatcher inside a lifecycle-bound network
            // scope. Its cc and token are stored under "cc", "golo_token" and "token", and
            // "login_state" is set to "1".
            scopeNetLife {
                val result = withIO { ctBeanGet("", block = SupportModeCtBeanBlock(this@TabHomeScene)) }
                val opt_key = result.dgCc
                val token = result.dgToken
                SPUtils.getInstance().put("cc", opt_key)
                SPUtils.getInstance().put("golo_token", token)
                SPUtils.getInstance().put("token", token)
                SPUtils.getInstance().put("login_state", "1")
            }

            // A VIN that passes the regex and does not start with "0" is looked up among saved
            // vehicles. If it is unknown, the user is offered to create a vehicle. If it is known,
            // it becomes the checked vehicle and the label refreshes. Any other VIN shows the
            // "scan failed" prompt, which can open vehicle selection.
            val vin = LinkManager.vin ?: ""
            if (VinDecodeUtils.regexVinCode(vin) && !vin.startsWith("0")) {
                if (userVehicleDao.getVehicleForVin(vin) == null) {
                    showHasVinAddVehiclDialog()
                } else {
                    userVehicleDao.setUserVehicleCheckByVin(vin)
                    setCurSelectVehicle()
                    showShortToast(R.string.vehicle_switching_successful)
                }
            } else {
                showXpopup(
                    CenterCustomDialog(requireSceneContext())
                        .setTitle(R.string.notes)
                        .setMsg(R.string.vin_scan_failed)
                        .setCancel(R.string.correct)
                        .setOk(R.string.check_vehicle)
                        .setOnActionListener(object : OnActionListener() {
                            override fun onOk(v: BasePopupView) {
                                v.dismiss()
                                vehicleSelect()
                            }
                        }), false
                )
            }
        }
    }

    /**
     * Goes on only for serials starting with "9TRP3", ignoring case, and when either of the two
     * numbers parsed from sn lies in its range. It then asks the server for the Bluetooth state. A
     * false answer builds the fix dialog, prepares the OTA SDK and shows BTFixDialog, whose
     * callback opens the fix dialog.
     */
    private fun bluetoothFix() {
        scopeNetLife {
            if (!sn.startsWith("9TRP3", true)) return@scopeNetLife
            val month = sn.substring(9).toInt()
            val year = sn.substring(7).toInt()
            if (month in 1..194 || year in 1..5647) {
                val info = Get<Boolean>("") {
                    param("method", "usercenter.deviceinfo.btstate.get")
                    param("sn", sn)
                }.await()
                if (!info) {
                    // The fix dialog is kept in a field so that uiOTAProgressUpdate can push OTA
                    // progress and results into it later.
                    bluetoothFirmwareFixDialog = BluetoothFirmwareFixDialog(requireActivity())
                    bluetoothFirmwareFixDialog?.setOnResultListener(object :
                        BluetoothFirmwareFixDialog.OnResultListener {
                        override fun onResult(state: Int) {
                            when (state) {
                                1 -> {
                                }
                            }
                        }
                    })
                    initBluetoothFixSdk()
                    showXpopup(BTFixDialog(requireActivity()) {
                        bluetoothFirmwareFixDialog?.let { showXpopup(it, false) }
                    }, false)
                }
            }
        }
    }

    /**
     * Loads the animation for the selected vehicle type, then plays the 0.69–0.875 segment once.
     * This segment is the connected-to-vehicle state.
     */
    private fun playAnimation069to875() {
        binding?.let { loadVehicleJson(it) }
        binding?.ltCar?.setMinAndMaxProgress(0.69f, 0.875f)
        binding?.ltCar?.repeatCount = 0
        binding?.ltCar?.playAnimation()
    }

    /**
     * 将项目目录下以 9TRP 开头的文件重命名为当前 sn 路径
     */
    private fun changeDiagFile() {
        val snPath = File(getProjectPath())
        if (snPath.exists()) {
            val listFile = snPath.listFiles()
            if (!listFile.isNullOrEmpty()) {
                for (file in listFile) {
                    val oldfile = file.name
                    if (oldfile.startsWith("9TRP", false)) {
                        // Every project entry whose name starts with "9TRP" (case-sensitive) is
                        // renamed to the single path getSNPath(sn), so sn must already hold the
                        // current serial.
                        file.renameTo(File(getSNPath(sn)))
                    }
                }
            }
        }
    }

    /**
     * Handles the vehicle-refresh, login and firmware-upgrade-success strings. Clearing
     * isNeedUpgradeDownloadBin here stops the diag interceptor and performClick from showing the
     * upgrade dialog again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBluetooth(event: String) {
        when (event) {
            CommonEvent.USER_VEHICLE_REFRESH -> {
                setCurSelectVehicle()
                changeAnimation()
            }

            CommonEvent.LOGIN_SUC -> {
                initVehicle()
            }

            CommonEvent.UPGRADE_DOWNLOAD_BIN_SUC -> {
                isNeedUpgradeDownloadBin = false
            }
        }
    }

    /**
     * Re-resolves the selected package and vehicle, then updates the label. When there is no
     * vehicle it shows "no vehicle added" and returns early. When a package exists and the
     * vehicle's make is in supportMake, it also fetches the option file for that VIN;
     * downloadOption returns at once if the file is already present.
     */
    fun setCurSelectVehicle() {
        SelectedSoftVehicleManager.resetSelectedSoftVehicle()
        binding?.run {
            val vehicle = SelectedSoftVehicleManager.selectedVehicle
            if (vehicle == null) {
                tvVehicle.text = resources.getText(R.string.no_vechile_added)
                return
            }

            val soft = SelectedSoftVehicleManager.selectedSoft

            lastVehicleType = vehicle.vehicleType

            tvVehicle.text = vehicle.vehicleName
            tvVehicle.setTextColor(
                requireActivity().resources.getColor(
                    com.evtavo.baisc.R.color.white
                )
            )
            if (soft != null) {
                var support = false
                // The labelled run with return@run leaves forEach at the first matching make,
                // acting as a break.
                run {
                    supportMake.forEach { make ->
                        if (make == vehicle.manufacturer) {
                            support = true
                            return@run
                        }
                    }
                }
                if (!support) {
                    return
                }

                downloadOption(soft, vehicle)
            }
        }
    }

    /**
     * Replays the 0–0.125 intro segment for the selected vehicle's animation. When connected, the
     * selected vehicle is read on the IO dispatcher first, and the animation is skipped if there
     * is none. When not connected, the segment plays straight away.
     */
    fun changeAnimation() {
        binding?.run {
            if (LinkManager.isStateConnected) {
                scopeNetLife {
                    val vehicle = withIO {
                        userVehicleDao.selectVehicle
                    } ?: return@scopeNetLife
                    loadVehicleJson(this@run)
                    ltCar.setMinAndMaxProgress(0.0f, 0.125f)
                    ltCar.repeatCount = 0
                    ltCar.playAnimation()
                }
            } else {
                userVehicleDao.selectVehicle
                loadVehicleJson(this)
                ltCar.setMinAndMaxProgress(0.0f, 0.125f)
                ltCar.repeatCount = 0
                ltCar.playAnimation()
            }
        }
    }

    /**
     * Picks the Lottie raw file from the vehicle type, ignoring case. For example "SUV" is
     * lowercased to "suv" and selects R.raw.suv. With no selected vehicle, or with an unlisted
     * type, the current animation is left unchanged.
     */
    private fun loadVehicleJson(binding: LayoutTabHomeBinding) {
        with(userVehicleDao.selectVehicle) {
            val vehicle = this@with ?: return@with
            when (vehicle.vehicleType.lowercase()) {
                "sedan" -> binding.ltCar.setAnimation(R.raw.car)
                "suv" -> binding.ltCar.setAnimation(R.raw.suv)
                "truck" -> binding.ltCar.setAnimation(R.raw.truck)
                "motorcycle" -> binding.ltCar.setAnimation(R.raw.motorcycle)
                "station wagon" -> binding.ltCar.setAnimation(R.raw.station_wagon)
                "minivan" -> binding.ltCar.setAnimation(R.raw.minivan)
                "van" -> binding.ltCar.setAnimation(R.raw.van)
                else -> {}
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    /**
     * Type of the vehicle last shown by setCurSelectVehicle.
     */
    var lastVehicleType: String = ""

    override fun isShowToolbar(): Boolean = false
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            com.belrelix.dollarfix.df51.home.R.layout.layout_tab_home
        )
    }

    override fun initViewModel() {
    }

    override fun isFitsSystemWindows(): Boolean = false

    override fun isNeedAlarm(): Boolean = false

    override fun isNeedEventBus(): Boolean = true

    /**
     * Registers this scene for Aria download callbacks before any download can start, then loads
     * vehicles, the ad and the app-version check.
     */
    override fun initData() {
        super.initData()
        Aria.download(this).register()

        initVehicle()
        getAd()
        getAPKVer()
        onWmiUpdateEvent()
    }

    /**
     * Shows the new-app-version dialog only when the installed code is lower than the server's and
     * that server version has not been seen before. The seen version is stored before the check.
     * Example: installed 10, server 12, stored 0 shows the dialog and stores 12, so the next
     * launch with server 12 shows nothing.
     */
    private fun getAPKVer() {
        scopeNetLife {
            val text = Get<String>("http://user.service.example/api/get/new_version") {}.await()
            Gson().fromJson(text, APKNewVersionBean::class.java).run {
                if (code == 0) {
                    val verCode = AppUtils.getAppVersionCode()
                    val data = data
                    val lastNewApkVersion =
                        SPUtils.getInstance().getInt("LAST_NEW_APK_VERSION", 0)
                    SPUtils.getInstance().put("LAST_NEW_APK_VERSION", data.version_code)
                    val apkNewVersionDialog =
                        APKNewVersionDialog(requireActivity(),
                            data,
                            { showShortToast(R.string.vehicle_switching_successful) }
                        )
                    if (verCode < data.version_code && lastNewApkVersion != data.version_code) {
                        // is_forced equal to 1 passes false to showXpopup; any other value passes
                        // true.
                        showXpopup(apkNewVersionDialog, data.is_forced != 1)
                    }
                }
            }
        }
    }

    /**
     * Shows the first ad of type "3" from a successful response, if there is one. A null bean or a
     * non-zero code shows the server message as a toast instead.
     */
    private fun getAd() {
        scopeNetLife {
            val text = Get<String>("http://user.service.example/api/get/advertise/show") {}.await()
            val bean = Gson().fromJson(text, ADBean::class.java)
            if (bean != null && bean.code == 0) {
                bean.data.advertising.find { it.type == "3" }
                    ?.run { showADDlg(this) }
            } else {
                showShortToast(bean?.message.toString())
            }
        }
    }

    /**
     * timing is in seconds and is compared against milliseconds since the last shown ad. Example:
     * timing 3600 needs more than 3,600,000 ms since LAST_AD_TIME. The time is stored only when
     * the dialog is actually shown.
     */
    private fun showADDlg(it: ADBean.Data.Advertising) {
        if (System.currentTimeMillis() - SPUtils.getInstance()
                .getLong("LAST_AD_TIME", 0) > it.timing * 1000
        ) {
            showXpopup(
                CenterAdDialog(requireActivity(), it,
                    onAdClickListener = object : CenterAdDialog.OnAdClickListener {
                        // A click on the ad opens its URL in X5WebScene, passing it under
                        // "bundle_key_url".
                        override fun onAdClick(url: String) {

                            requireNavigationScene().run {
                                val bundle = Bundle().apply {
                                    putString("bundle_key_url", url)
                                }
                                push(X5WebScene::class.java, bundle)
                            }
                        }

                    }
                )
            )
            SPUtils.getInstance().put("LAST_AD_TIME", System.currentTimeMillis())
        }
    }

    var newDeviceDlg: InfoGlobalBottomDialog? = null
    private var deviceNotDetectedDlg: InfoGlobalBottomDialog? = null
    var notSupportDialog: InfoGlobalBottomDialog? = null
    /**
     * Opens the "device not detected" sheet unless one is already showing. The sheet is rebuilt on
     * each call. Its action button dismisses it and asks for permissions before the device-search
     * scene opens.
     */
    fun pushDevicesFoundSence() {
        if (deviceNotDetectedDlg?.isShow == true) {
            return
        }
        deviceNotDetectedDlg = InfoGlobalUtil.Builder.buildBottomDialog(requireActivity()) {
            it.setText(Ids.tv2Id, R.string.device_not_detected)
                .setText(Ids.tv3Id, R.string.add_device_warmmsg)
                .setTextGravity(Ids.tv3Id, Gravity.CENTER)
                .setText(Ids.actionId, R.string.connect_now_ext)
                .setSpannableText(Ids.tv5Id, {}, R.string.how_to_connect, R.string.how_to_connect)
                .setIconImageRes(DiagNameUtil.getDeviceMaxIconId())
                .setOnClickListener(Ids.closeId) {
                    deviceNotDetectedDlg?.dismiss()
                }
                .setOnClickListener(Ids.actionId) {
                    deviceNotDetectedDlg?.dismiss()
                    preparePermissions(PushDevicesFoundSceneAction(this))
                }
                .setOnClickListener(Ids.tv5Id) {
                    pushScene(HowToConnectScene::class.java)
                    deviceNotDetectedDlg?.dismiss()
                }
        }
        deviceNotDetectedDlg?.let {
            showXpopup(it)
        }
    }

    /**
     * Time of the last diag launch accepted by doDiagModeInterceptor, in elapsedRealtime
     * milliseconds. It is used for the 2-second debounce.
     */
    private var lastDoDiagModeTime = 0L
    /**
     * Always switches the mode manager to OBD first. If a firmware upgrade is pending on a
     * diag-capable adapter and the ELM327 interceptor accepts the listener, the other two
     * interceptors are exited and the upgrade dialog is shown instead. Otherwise an accepted
     * listener starts the ELM327 interceptor.
     */
    private fun performClick(onClickListener: View.OnClickListener) {
        EnterModeManager.setObdMode()
        if (isNeedUpgradeDownloadBin && LinkManager.isSupportDiagMode) {
            if (elm327ModeInterceptor.setOnClickListener(onClickListener)) {
                dashboardModeInterceptor.exit()
                diagModeInterceptor.exit()
                showUpgradeDownloadBinDialog(EnterModeManager.mode)
                return
            }
        }
        if (elm327ModeInterceptor.setOnClickListener(onClickListener)) {
            dashboardModeInterceptor.exit()
            diagModeInterceptor.exit()
            elm327ModeInterceptor.onClick(null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoOBDScanEvent(event: GoOBDScanEvent) {
        performClick {
            dismissCenterLoadDialog()
            pushScene(OBDScanScene.newInstance())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResetOilEvent(event: ResetOilEvent) {
        // A reset needs a selected vehicle. Without one the vehicle picker opens and no mode is
        // set.
        val vehicle = SelectedSoftVehicleManager.selectedVehicle ?: let {
            vehicleSelect()
            return
        }

        // a reset asked for without a make (the Service tab's) is for the current vehicle's make
        EnterModeManager.setResetMode(event.manufacturer ?: vehicle.manufacturer, event.func)
        doDiagModeInterceptor()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoIMEvent(event: GoIMEvent) {
        performClick {
            dismissCenterLoadDialog()
            pushScene("im_scene")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoMilEvent(event: GoMilEvent) {
        performClick {
            dismissCenterLoadDialog()
            pushScene("mil_scene")
        }
    }

    /**
     * Dashboard and speed-clock launches go through dashboardClick, so they do not switch
     * EnterModeManager to OBD the way performClick does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoDashboardEvent(event: GoDashboardEvent) {
        dashboardClick {
            safeRunMain {
                dismissCenterLoadDialog()
                pushScene(DASHBOARD_SCENE)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoPerformanceTestingEvent(event: GoPerformanceTestingEvent) {
        dashboardClick {
            safeRunMain {
                dismissCenterLoadDialog()
                pushScene(SPEED_CLOCK_SCENE)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoDatasteamEvent(event: GoDatastreamEvent) {
        performClick {
            dismissCenterLoadDialog()
            pushScene(DataStreamScene.newInstance())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoFreezeFrameEvent(event: GoFreezeFrameEvent) {
        performClick {
            dismissCenterLoadDialog()
            pushScene("freeze_frame_scene")
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoVehicleInfoEvent(event: GoVehicleInfoEvent) {
        performClick {
            dismissCenterLoadDialog()
            pushScene("vehicle_infor_scene")
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoMonitorTestEvent(event: GoMonitorTestEvent) {
        performClick {
            dismissCenterLoadDialog()
            pushScene("monitor_test_scene")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoEVAPTestEvent(event: GoEVAPTestEvent) {
        performClick {
            dismissCenterLoadDialog()
            pushScene("evap_test_scene")
        }
    }

    /**
     * Re-uses the diagnose button's click handler, so the request gets the same DIAG mode and
     * 2-second debounce as a tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoEnhancedDiagnosticsEvent(event: GoEnhancedDiagnosticsEvent) {
        binding?.tvDfDiagnose?.performClick()
    }

    /**
     * Clears the login flag, deletes the stored user info on the IO dispatcher, posts three
     * refresh events and opens login. The deletion runs in its own scope, so the refresh events
     * may be handled before it finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTokenEvent(event: TokenEvent) {
        SPUtils.getInstance().put("IS_LOGIN", false)
        scope {
            withIO {
                userInfoDao.deleteUserInfoEntity()
            }
        }
        postEvent(CommonEvent.USER_VEHICLE_REFRESH)
        postEvent(CommonEvent.DEVICE_REFRESH)
        postEvent(CommonEvent.MINE_REFRESH)
        pushScene("m.Login")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoO2Event(event: GoO2Event) {
        performClick {
            dismissCenterLoadDialog()
            pushScene("o2_scene")
        }
    }

    /**
     * Not connected, or still checking, reports "device not detected". A connected adapter without
     * diag support shows the firmware-not-supported dialog. Only a diag-capable adapter opens the
     * fix scene.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoFirmwareEvent(event: GoFirmwareFixEvent) {
        if (!LinkManager.isStateConnected || LinkManager.isChecking) {
            interceptorCallback.onDeviceNotDetected(null)
        } else if (!LinkManager.isSupportDiagMode) {
            showXpopup(FirmwareNotSupportedDialog(requireActivity()))
        } else {
            pushScene("d.fix")
        }
    }

    /**
     * Exits the diag and ELM327 interceptors before handing the listener to the dashboard
     * interceptor. The dashboard interceptor starts only when it accepts the listener.
     */
    private fun dashboardClick(onClickListener: View.OnClickListener) {
        diagModeInterceptor.exit()
        elm327ModeInterceptor.exit()
        if (dashboardModeInterceptor.setOnClickListener(onClickListener)) {
            dashboardModeInterceptor.onClick()
        }
    }

    /**
     * A repeatCount of -1 keeps the 0.125–0.6875 search segment looping until it is cancelled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDNDDevicesSearchEvent(event: DNDDevicesSearchEvent) {
        binding?.ltCar?.setMinAndMaxProgress(0.125f, 0.6875f)
        binding?.ltCar?.repeatCount = -1
        binding?.ltCar?.playAnimation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDNDDevicesUnsearchEvent(event: DNDDevicesUnsearchEvent) {
        binding?.ltCar?.cancelAnimation()
        binding?.ltCar?.repeatCount = 0
        binding?.ltCar?.progress = 0.12f
    }

    private var mSppCentralApi: FscSppCentralApi? = null

    /**
     * Acts only when DeviceScanManager.unsearch() returns true. Auto-connect devices post a
     * connect action at once, and the rest get a bottom sheet built by
     * TabHomeSceneOnDNDDevicesFoundEventBlock.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDNDDevicesFoundEvent(event: DNDDevicesFoundEvent) {
        if (DeviceScanManager.unsearch()) {
            if (event.autoConnect) {
                BTConnectAction(event.name, event.address, true).post()
            } else {
                newDeviceDlg = InfoGlobalUtil.Builder.buildBottomDialog(
                    requireActivity(), TabHomeSceneOnDNDDevicesFoundEventBlock(event, this)
                )
                newDeviceDlg?.let { showXpopup(it) }
            }
        }
    }

    /**
     * allCar is put into the "covers" text, for example "A,B". A sheet that is already showing
     * blocks a second one.
     */
    private fun showNotSupDialog(allCar: String) {
        if (notSupportDialog?.isShow == true) {
            return
        }
        notSupportDialog = InfoGlobalUtil.Builder.buildBottomDialog(requireActivity()) {
            it.setText(Ids.tv1Id, R.string.notes)
                .setTextGravity(Ids.tv3Id, Gravity.CENTER_HORIZONTAL)
                .setText(Ids.tv3Id, R.string.not_support_vehicle_tips)
                .setText(Ids.tv4Id, getString(R.string.covers, allCar))
                .setTV4Style(InfoGlobalUtil.TV4Style.Shapebg)
                .setText(Ids.actionId, R.string.ok)
                .setOnClickListener(Ids.closeId) {
                    notSupportDialog?.dismiss()
                }
                .setOnClickListener(Ids.actionId) {
                    notSupportDialog?.dismiss()
                }
        }
        if (notSupportDialog?.isShow == false) {
            showXpopup(notSupportDialog!!)
        }
    }

    private var centerLoadDialog: CenterLoadDialog? = null
    /**
     * The loading dialog is created once and reused. Later calls only show it again when it is not
     * already visible.
     */
    fun showCenterLoadDialog() {
        if (centerLoadDialog == null) {
            centerLoadDialog = CenterLoadDialog(requireActivity())
            centerLoadDialog?.setMsg(R.string.baisc_loading_data_tips)
        }
        if (centerLoadDialog?.isShow == false) {
            centerLoadDialog?.let {
                showXpopup(it, false)
            }
        }
    }

    fun dismissCenterLoadDialog() {
        if (centerLoadDialog?.isShow == true) {
            centerLoadDialog?.dismiss()
        }
    }

    /**
     * Wires the home buttons. The feature tiles post the same Go*Event objects that other screens
     * may post, so one subscriber serves both sources. The diagnose button sets DIAG mode and then
     * goes through the debounced interceptor.
     */
    override fun initEvent() {
        super.initEvent()
        binding?.run {
            getBaseInfo()
            val url = SPUtils.getInstance().getString("TAB_HOME_AD_URL", "")
            roundedImgLoader(url, ivAd)
            loadVehicleJson(this)
            tvVehicle.setOnClickListener {
                vehicleSelect()
            }

            ivAddDevice.setOnClickListener {
                logEvent("home_add_device_click")
                DeviceScanManager.lockAndUnsearch()
                preparePermissions(PushDevicesFoundSceneAction(this@TabHomeScene))
            }

            llReadCodes.setOnClickListener {
                logEvent("home_obdscan_click")
                GoOBDScanEvent().post()
            }
            llDashBoard.setOnClickListener {
                logEvent("home_dashboard_click")
                GoDashboardEvent().post()
            }
            llDataStream.setOnClickListener {
                logEvent("home_datastream_click")
                GoDatastreamEvent().post()
            }


            // Flips the stored flash-light flag. The icon level is 1 when the light turns on and 0
            // when it turns off, and the new state is saved after the hardware call.
            ivFlashLight.setOnClickListener {
                logEvent("home_flash_light_click")
                val flashLightStatus = mConstantsConfig.flashLightStatus().get()
                FlashUtil.changeFlashLight(!flashLightStatus, requireActivity())
                ivFlashLight.setImageLevel(if (!flashLightStatus) 1 else 0)
                mConstantsConfig.flashLightStatus().set(!flashLightStatus)
            }

            ivAd.setOnClickListener {
                logEvent("home_gpt_click")
                GoToGptEvent().post()
            }

            rlOilPrice.setOnClickListener {
                pushScene("s.OIL_PRICE")
            }

            tvDfDiagnose.setOnClickListener {
                EnterModeManager.setDiagMode()
                doDiagModeInterceptor()
            }
        }
        setVoltage()
        setFuel()
    }

    /**
     * Drops requests that come within 2000 ms of the last accepted one unless ignore is true.
     * Example: an accepted tap at 10,000 ms followed by one at 11,500 ms gives 1,500 ms, so the
     * second is dropped. Retries from dialogs pass true. The interceptor runs only when it is
     * idle.
     */
    private fun doDiagModeInterceptor(ignore: Boolean = false) {
        if (SystemClock.elapsedRealtime() - lastDoDiagModeTime > 2000 || ignore) {
            lastDoDiagModeTime = SystemClock.elapsedRealtime()
            dashboardModeInterceptor.exit()
            elm327ModeInterceptor.exit()
            if (diagModeInterceptor.isIdle()) {
                diagModeInterceptor.onClick(null)
            }
        }
    }

    /**
     * A downloaded package is compared as floats, cur_version against versionNo. Example: "1.10"
     * and "1.20" give 1.1 < 1.2, so an upgrade prompt appears, and cancelling it enters with the
     * old version. A package that is not downloaded needs a network connection; it then gets a
     * fresh downloading dialog and starts the Aria download.
     */
    private fun startDiag(
        downloadSoft: SoftPackageEntity,
        downloadVehicle: UserVehicleEntity,
        enterMode: Mode
    ) {
        if (downloadSoft.isDownload) {
            if (downloadSoft.cur_version.toFloat() < downloadSoft.versionNo.toFloat()) {
                //判断有无更新
                dismissCenterLoadDialog()
                showXpopup(
                    CenterCustomDialog(requireActivity())
                        .setTitle(R.string.baisc_common_title_tips)
                        .setMsg(R.string.detected_the_latest)
                        .setOk(R.string.upgrade)
                        .setOnActionListener(object : OnActionListener() {
                            override fun onOk(v: BasePopupView) {
                                showUpgradeSoftDialog(downloadSoft, downloadVehicle)
                                v.dismiss()
                            }

                            override fun onCancel() {
                                super.onCancel()
                                connectAndEnterDiag(downloadSoft, downloadVehicle, enterMode)
                            }
                        }), false
                )
            } else {
                connectAndEnterDiag(downloadSoft, downloadVehicle, enterMode)
            }
        } else {
            dismissCenterLoadDialog()
            if (!NetworkUtils.isConnected()) {
                showShortToast(R.string.net_networking_error)
                return
            }
            MLog.e("weq", "未找到诊断软件，准备下载")
            dismissDownloadingDialog()
            showDownloadingDialog(downloadSoft, downloadVehicle)
            downloadSoft(downloadSoft, downloadVehicle)
        }
    }

    /**
     * Creates the progress dialog and stores it in downLoadingDialog, which the Aria callbacks
     * update. A result of 0 from its retry button restarts downloadSoft and resets the bar colour
     * and retry state.
     */
    private fun showDownloadingDialog(
        downloadSoft: SoftPackageEntity,
        downloadVehicle: UserVehicleEntity
    ) {
        DownLoadingDialog(
            requireActivity(),
            downloadSoft.softName,
            downloadSoft.versionNo,
            getString(R.string.downloading_dialog_tips)
        ).run {
            downLoadingDialog = this
            setProgressColor(R.color.bg_color_ffcf24)
            setOnResultListener(object : DownLoadingDialog.OnResultListener {
                override fun onResult(callbackState: Int) {
                    if (callbackState == 0) {
                        downloadSoft(downloadSoft, downloadVehicle)
                        setProgressColor(R.color.bg_color_ffcf24)
                        isShowRetry(false)
                    }
                }

            })
            setOnDismissListener(DownloadingDialogListener(downloadSoft))
            showXpopup(this, false)
        }
    }

    /**
     * Updates the status text, icon level and car animation from the Bluetooth state. A connected
     * adapter without ELM327 support keeps the connecting look. A failed or idle link resets
     * voltage and fuel, and it keeps the search loop only while a device scan is running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectStateChangeEvent(event: BTConnectStateChangeEvent) {
        if (event.isStateConnecting) {
            setTVConnectStatus(com.evtavo.connect.R.string.bluetooth_connecting)
            setIVConnectState(stateConnecting)
            binding?.ltCar?.setMinAndMaxProgress(0.125f, 0.6875f)
            binding?.ltCar?.repeatCount = -1
            binding?.ltCar?.playAnimation()
            DeviceScanManager.unsearch()
        } else if (event.isStateConnected) {
            if (LinkManager.isSupport327Mode) {
                if (!LinkManager.isDPNAvailiable) {
                    binding?.ltCar?.cancelAnimation()
                    binding?.ltCar?.repeatCount = 0
                    binding?.ltCar?.progress = 0.12f
                    setIVConnectState(stateVehicle)
                    setTVConnectStatus(R.string.fail_to_connect_obd)
                } else {
                    setTVConnectStatus(com.evtavo.connect.R.string.bluetooth_connected)
                    setIVConnectState(stateConnected)
                    playAnimation069to875()
                }
            } else {
                setTVConnectStatus(com.evtavo.connect.R.string.bluetooth_connecting)
                setIVConnectState(stateConnecting)
                binding?.ltCar?.setMinAndMaxProgress(0.125f, 0.6875f)
                binding?.ltCar?.repeatCount = -1
                binding?.ltCar?.playAnimation()
            }
            DeviceScanManager.unsearch()
        } else if (event.isStateFail || event.isStateNone) {
            setTVConnectStatus(com.evtavo.connect.R.string.bluetooth_no_connected)
            setIVConnectState(stateNone)
            setVoltage()
            setFuel()
            if (DeviceScanManager.isSearching) {
                binding?.ltCar?.setMinAndMaxProgress(0.125f, 0.6875f)
                binding?.ltCar?.repeatCount = -1
                binding?.ltCar?.playAnimation()
            } else {
                binding?.ltCar?.cancelAnimation()
                binding?.ltCar?.repeatCount = 0
                binding?.ltCar?.progress = 0.12f
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoltageChangeEvent(event: VoltageChangeEvent) {
        setVoltage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoPinDetectionEvent(event: GoPinDetectionEvent) {
        EnterModeManager.setPinDetectionMode("AUTOSEARCH")
        doDiagModeInterceptor()
    }

    /**
     * Three cases: a fuel value the unit helper supports is converted and shown; otherwise a
     * converted 0 is shown if "0" is supported; otherwise LinkManager.na is shown with the raw
     * "L/100KM" unit. The callback writes the value and unit shown in the UI.
     */
    private fun setFuel() {
        binding?.run {
            val fule = LinkManager.fule
            if (Metric2ImperialUnits.support(fule, "L/100KM")) {
                object : Metric2ImperialUtil() {}.setValue(
                    fule!!.toFloat(),
                    "L/100KM",
                    "0.##",
                    null
                ) { value, unit ->
                    tvFuel.text = value
                    fuelUnit.text = unit
                }
            } else if (Metric2ImperialUnits.support("0", "L/100KM")) {
                object : Metric2ImperialUtil() {}.setValue(
                    0f,
                    "L/100KM",
                    "0.##",
                    null
                ) { value, unit ->
                    tvFuel.text = value
                    fuelUnit.text = unit
                }
            } else {
                tvFuel.text = LinkManager.na
                fuelUnit.text = "L/100KM"
            }

        }
    }

    /**
     * Shows LinkManager.voltage exactly as the link provides it.
     */
    private fun setVoltage() {
        binding?.run {
            tvVoltage.text = LinkManager.voltage
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnitChangeEvent(event: UnitChangeEvent) {
        setFuel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFuelChangeEvent(event: FuelChangeEvent) {
        setFuel()
    }


    /**
     * Re-registers with Aria, since onStop unregistered it. It then replays the current link state
     * through onConnectStateChangeEvent so the UI matches any change made while the scene was
     * hidden.
     */
    override fun onPostResume() {
        super.onPostResume()
        Aria.download(this).register()
        onConnectStateChangeEvent(BTConnectStateChangeEvent(LinkManager.state))
        binding?.tvOilPrice?.text = SPUtils.getInstance().getString("OIL_PRICE", "--")

    }

    private fun setIVConnectState(int: Int) {
        binding?.ivConnectStatus?.setImageLevel(int)
    }

    private fun setTVConnectStatus(int: Int) {
        binding?.tvConnectStatus?.setText(int)
    }

    /**
     * Image levels for the connection icon, set through setIVConnectState.
     */
    private val stateNone = 0
    private val stateConnecting = 1
    private val stateConnected = 2
    private val stateVehicle = 3

    /**
     * Opens the vehicle picker unless it is already showing. Its edit action opens add-vehicle
     * when nothing is selected, and otherwise opens the vehicle editor with the entity passed
     * under "userVehicleEntity". Switching vehicles refreshes the label and the animation.
     */
    private fun vehicleSelect() {
        if (vehicleDialog?.isShow == true) {
            return
        }
        logEvent("home_vehicle_click")
        vehicleDialog = VehicleDialog(requireActivity()).apply {
            setOnVehicleDialogListener(object : VehicleDialog.OnVehicleDialogListener {
                override fun onClick() {
                    logEvent("home_vehicle_edit_click")
                    val vehicle = SelectedSoftVehicleManager.selectedVehicle
                    if (vehicle == null) {
                        pushScene("m.ADD_VEHICLE")
                    } else {
                        val bundle = Bundle().apply {
                            putSerializable("userVehicleEntity", vehicle)
                        }
                        pushScene("m.VEHICLE", bundle)
                    }
                    vehicleDialog?.dismiss()
                }

                override fun login() {
                    pushScene("m.Login")
                    vehicleDialog?.dismiss()
                }

                override fun onResult(userVehicleEntity: UserVehicleEntity) {
                    logEvent("home_vehicle_switch_click")
                    setCurSelectVehicle()
                    showShortToast(R.string.vehicle_switching_successful)
                    changeAnimation()
                }

            })
        }
        vehicleDialog?.let {
            if (!it.isShow) {
                showXpopup(it)
            }
        }
    }


    private var bluetoothFirmwareFixDialog: BluetoothFirmwareFixDialog? = null
    /**
     * Last step before diagnosis. A Reset run writes RESET_OPTION.JSON into the package folder.
     * Without usable license files it shows the loading dialog and downloads one;
     * downloadLicenseResponse then calls this method again. With licenses present it copies them
     * into the vehicles path, sets the DiagnoseConstants inputs and pushes DiagMainScene.
     */
    private fun connectAndEnterDiag(
        downloadSoft: SoftPackageEntity,
        downloadVehicle: UserVehicleEntity,
        enterMode: Mode
    ) {
        DiagnoseConstants.driviceConnStatus = true
        if (enterMode is Reset) {
            val selectedSoft = EnterModeManager.selectedSoft!!
            // The make field is the selected package's id, while the file goes into the folder of
            // downloadSoft, which in Reset mode is the reset package.
            FileUtils.writeTxtToFile(
                "{ \"make\":\"" + selectedSoft.softPackId + "\", \"func\":\"" + enterMode.resetSoftFunc + "\"}",
                getPublicVehiclesPath(
                    sn,
                    downloadSoft.softPackId,
                    downloadSoft.cur_version
                ), "RESET_OPTION.JSON"
            )
        }
        val softPId = downloadSoft.softPackId
        val modelYear = downloadVehicle.year
        val vin = downloadVehicle.vin
        val uId = downloadVehicle.manufacturer
        val vehicleModel = downloadVehicle.vehicleModel
        var licenseList: List<File>? =
            FileUtils.listFilesInDir(
                getLicensePath(
                    sn,
                    downloadSoft.softPackId,
                    downloadSoft.cur_version
                )
            )
        // Any license file under 300 bytes counts as bad. Example: files of 1,200 and 120 bytes
        // both get deleted, and the list becomes null so a fresh license is downloaded.
        val collection = licenseList?.any { it.length() < 300 }
        if (collection == true) {
            licenseList?.forEach { it.delete() }
            licenseList = null
        }
        if (licenseList.isNullOrEmpty()) {
            dismissDownloadingDialog()
            showCenterLoadDialog()
            downloadLicense(null, downloadSoft, downloadVehicle, enterMode)
        } else {
            MLog.e("weq", "开始拷贝LICENSE")
            FileUtils.copyLicense(
                getLicensePath(sn, downloadSoft.softPackId, downloadSoft.cur_version),
                getPublicVehiclesPath(sn, downloadSoft.softPackId, downloadSoft.cur_version)
            )
            MLog.e("weq", "拷贝LICENSE完成")
            dismissCenterLoadDialog()
            dismissDownloadingDialog()
            DiagnoseConstants.DIAG_AutoSearchSetArgs = ""
            DiagnoseConstants.INPUT_VIN = vin
            DiagnoseConstants.DIAG_INPUT_TYPE = "17"
            val bundle = Bundle().apply {
                putString("sn", sn)
                putString("lan", Locale.getDefault().language.uppercase())
                putString("version", "V${downloadSoft.cur_version}")
                putString("softName", softPId)
                putString("softPId", softPId)
                putString("modelYear", modelYear)
                putString("manufacturer", uId)
                // Pin detection always sends diagMode 12. Other modes send the vehicle model as
                // diagMode only when it is all digits, for example "5" gives 5. "A5", an empty
                // string or null leaves the key unset.
                when (enterMode) {
                    is PinDetection -> {
                        putInt("diagMode", 12)
                    }

                    else -> {
                        if (vehicleModel != null) {
                            if (vehicleModel.isNotEmpty()) {
                                if (TextUtils.isDigitsOnly(vehicleModel)) {
                                    putInt("diagMode", vehicleModel.toInt())
                                }
                            }
                        }
                    }
                }

                putString(
                    "softPath",
                    getPublicVehiclesPath(
                        sn,
                        downloadSoft.softPackId,
                        downloadSoft.cur_version
                    )
                )
                putString("vinCode", vin)
                putBoolean("diagnose", false)
            }

            // SingleTaskPredicate removes any existing DiagMainScene from the stack before the
            // translucent push, so only one stays on the stack.
            logEvent("home_diag_click", bundle)
            //修改启动配置，跳转跳转页面为单例栈中不存在，添加透明模式
            PushOptions.Builder()
                .setRemovePredicate(PushOptions.SingleTaskPredicate(DiagMainScene::class.java))
                .setTranslucent(true)
                .build().run {
                    navigationScene?.push(DiagMainScene::class.java, bundle, this)
                }
        }
    }

    /**
     * Each time the tab becomes visible, the parent scene is cast to BaseScene and its noun is
     * given a black drawable.
     */
    override fun onVisibleChanged(visible: Boolean) {
        if (visible) {
            (parentScene as BaseScene).noun(ColorDrawable(Color.BLACK))
        }
    }

    /**
     * Back press needs two presses: the first shows a toast and records the time. A second press
     * finishes the activity when the gap, truncated to whole seconds, is at most 2. So 2,999 ms
     * counts as 2 and exits, while 3,000 ms shows the toast again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setNavigatorBarColor(R.color.bg_color_333333)
        requireNavigationScene().addOnBackPressedListener(
            this,
            object : OnBackPressedListener {
                var time: Long = 0
                override fun onBackPressed(): Boolean {
                    if (time != 0L) {
                        val transformTime =
                            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - time)
                        if (transformTime <= 2) {
                            requireActivity().finish()
                            return false
                        }
                    }
                    showShortToast(getString(R.string.nav_interrupt_tip))
                    time = System.currentTimeMillis()
                    return true
                }
            })
    }

    var downLoadingDialog: DownLoadingDialog? = null

    /**
     * 下载完成之后就直接下载option和license
     */
    private fun downloadSoft(
        downloadSoft: SoftPackageEntity,
        downloadVehicle: UserVehicleEntity
    ) {
        // The pair is saved for onTaskComplete, which reads it from these fields and not from the
        // task. What happens to the URL depends on its task state: unknown URLs create a download
        // to <softPackId>.zip, stopped ones resume, waiting or running ones are left alone, and
        // any other state retries.
        _downloadSoft = downloadSoft
        _downloadVehicle = downloadVehicle
        val url = downloadSoft.link
        if (!DownloadSoftTaskManager.isLoad(url)) {
            Aria.download(this)
                .load(url)
                .ignoreFilePathOccupy()
                .setFilePath(getDownloadZipPath() + downloadSoft.softPackId + ".zip")
                .ignoreCheckPermissions()
                .create()
        } else if (DownloadSoftTaskManager.isStop(url)) {
            DownloadSoftTaskManager.resume(url)
        } else if (DownloadSoftTaskManager.isWait(url) || DownloadSoftTaskManager.isRunning(url)) {
            //等待中或下载中，不做处理
        } else {
            DownloadSoftTaskManager.reTry(url)
        }
        MLog.e("weq", "taskID - downloadSoft")
    }

    private var _downloadSoft: SoftPackageEntity? = null
    private var _downloadVehicle: UserVehicleEntity? = null
    override fun onTaskPre(task: DownloadTask) {
    }

    override fun onTaskStart(task: DownloadTask) {
    }

    override fun onTaskStop(task: DownloadTask) {
    }

    override fun onTaskCancel(task: DownloadTask) {
    }

    /**
     * Clears the speed text and shows the retry button. A retry reaches downloadSoft through the
     * dialog's result listener.
     */
    override fun onTaskFail(task: DownloadTask?, e: java.lang.Exception?) {
        downLoadingDialog?.setVelocity("")
        downLoadingDialog?.isShowRetry(true)
    }

    override fun onWait(task: DownloadTask) {
    }

    override fun onPre(task: DownloadTask) {
    }

    override fun onTaskResume(task: DownloadTask) {
    }

    /**
     * Does nothing unless a pending pair was saved by downloadSoft. Otherwise it sets the bar to
     * 100 and starts installation with the current EnterModeManager mode.
     */
    override fun onTaskComplete(task: DownloadTask) {
        MLog.e("weq", "下载完成")
        val soft = _downloadSoft
        val vehicle = _downloadVehicle
        if (soft == null || vehicle == null) {
            return
        }
        downLoadingDialog?.run {
            setProgressStr(100.toString())
            setProgress(100)
            unzip(this, soft, vehicle, EnterModeManager.mode)
        }
    }

    override fun onNoSupportBreakPoint(task: DownloadTask) {
    }

    /**
     * Mirrors Aria's percent and speed into the dialog, with the speed uppercased using
     * Locale.ROOT.
     */
    override fun onTaskRunning(task: DownloadTask?) {
        MLog.e("weq", "下载进度==" + task?.percent + "-----下载速度==" + task?.convertSpeed)
        downLoadingDialog?.run {
            task?.let {
                setProgressStr(it.percent.toString())
                setProgress(it.percent)
                setVelocity(it.convertSpeed.uppercase(Locale.ROOT))
            }
        }
    }

    /**
     * Puts the dialog into its installing state, with the close button disabled and a restarted
     * green bar. It then checks the zip entries on the IO dispatcher. A missing or unreadable zip
     * throws inside runCatching, which counts as a failure and shows retry. Only a zip whose
     * entries all pass goes on to unzipSoftPackage on the main thread.
     */
    private fun unzip(
        dlg: DownLoadingDialog,
        downloadSoft: SoftPackageEntity,
        downloadVehicle: UserVehicleEntity,
        enterMode: Mode
    ) {
        dlg.ivClose?.isClickable = false
        dlg.setTitle(R.string.installing)
        dlg.setProgressStr("0")
        dlg.setProgress(0)
        dlg.setProgressColor(R.color.bg_color_1CD6B1)
        CoroutineScope(Dispatchers.IO).launch {
            val zipPath = getDownloadZipPath() + downloadSoft.softPackId + ".zip"
            val destPath = getPublicVehiclesPath(sn, downloadSoft.softPackId, downloadSoft.versionNo)
            if (!runCatching { isZipEntriesInside(zipPath, destPath) }.getOrDefault(false)) {
                withMain {
                    dlg.setVelocity("")
                    dlg.isShowRetry(true)
                }
                return@launch
            }
            withMain {
                unzipSoftPackage(downloadSoft, dlg, downloadVehicle, enterMode)
            }
        }
    }

    /**
     * Resolves each entry against the canonical destination. Example: base /a/b with entry "x/y"
     * gives /a/b/x/y, which passes, while "../c" gives /a/c and fails. Adding the separator to the
     * prefix keeps a sibling such as /a/bc out. An empty zip passes, since all() over no entries
     * is true.
     */
    private fun isZipEntriesInside(zipPath: String, destDir: String): Boolean {
        val base = File(destDir).canonicalFile
        ZipFile(zipPath).use { zip ->
            return zip.entries().asSequence().all { entry ->
                val target = File(base, entry.name).canonicalFile
                target == base || target.path.startsWith(base.path + File.separator)
            }
        }
    }

    /**
     * Starts the option request in its own scope and then the license download. The license path
     * alone goes on to diagnosis, so the two do not wait for each other.
     */
    fun setOptionAndLicense(
        dlg: DownLoadingDialog,
        downloadSoft: SoftPackageEntity,
        downloadVehicle: UserVehicleEntity,
        enterMode: Mode
    ) {
        //下载 配置option文件
        MLog.e("weq", "解压完成，下载配置文件和LICENSE")
        downloadOption(downloadSoft, downloadVehicle)
        //下载LICENSE文件
        downloadLicense(dlg, downloadSoft, downloadVehicle, enterMode)
    }

    /**
     * Returns early when <vin>.JSON already exists in the package folder or there is no network.
     * The server's info field is hex text decoded to bytes before writing. A failed request is
     * only printed.
     */
    private fun downloadOption(
        downloadSoft: SoftPackageEntity,
        downloadVehicle: UserVehicleEntity
    ) {
        if (FileUtils.isFileExits(
                getPublicVehiclesPath(
                    sn,
                    downloadSoft.softPackId,
                    downloadSoft.cur_version
                ) + downloadVehicle.vin + ".JSON"
            )
        ) return
        if (!NetworkUtils.isConnected()) {
            showShortToast(R.string.net_networking_error)
            return
        }
        scopeNetLife {
            val option = Post<OptionJsonBean>("") {
                param("method", "dndsoft.vinsystemconfig.get")
                param("softPackId", downloadSoft.softPackId)
                param("vin", downloadVehicle.vin)
            }.await()
            val volumeBytes = CToJavaImplements.hex2bytes(option.info)
            FileUtils.whiteFileText(
                volumeBytes, getPublicVehiclesPath(
                    sn,
                    downloadSoft.softPackId,
                    downloadSoft.cur_version
                ), downloadVehicle.vin + ".JSON"
            )
        }.catch {
            it.printStackTrace()
        }

    }

    /**
     * Rereads sn, fetches the license for cur_version and writes LICENSE.DAT into the vehicles
     * path, then copies it into the license path. Any file there under 300 bytes deletes them all
     * and throws, so catch reports failure. On success it deletes every other version folder under
     * the license root except "V<cur_version>"; for example, "2.01" keeps V2.01.
     */
    private fun downloadLicense(
        dlg: DownLoadingDialog?,
        downloadSoft: SoftPackageEntity,
        downloadVehicle: UserVehicleEntity,
        enterMode: Mode
    ) {
        if (!NetworkUtils.isConnected()) {
            dlg?.dismiss()
            dismissCenterLoadDialog()
            showShortToast(R.string.net_networking_error)
            return
        }
        scopeNetLife {
            sn = SPUtils.getInstance().getString("letter_sn")
            val cur_version = downloadSoft.cur_version
            val bean = Post<OptionJsonBean>("") {
                param("method", "dndcore.encryptinfo.getLicense")
                param("sn", sn)
                param("softPackId", downloadSoft.softPackId)
                param("version", cur_version)
            }.await()
            val volumeBytes = CToJavaImplements.hex2bytes(bean.info)
            MLog.e("weq", "写LICENSE")
            FileUtils.whiteFileText(
                volumeBytes,
                getPublicVehiclesPath(sn, downloadSoft.softPackId, cur_version), "LICENSE.DAT"
            )
            FileUtils.copyLicense(
                getPublicVehiclesPath(sn, downloadSoft.softPackId, cur_version),
                getLicensePath(sn, downloadSoft.softPackId, cur_version)
            )
            val lst = FileUtils.listFilesInDir(
                getLicensePath(
                    sn,
                    downloadSoft.softPackId,
                    cur_version
                )
            )
            val collection = lst.any { it.length() < 300 }
            if (collection) {
                lst.forEach { it.delete() }
                throw Exception("license size err!")
            }
            MLog.e("weq", "LICENSE完成")
            setCurSelectVehicle()
            MLog.e("weq", "配置完成")
            if (dlg?.isShow == true) {
                dlg.dismiss()
            }
            val latList = FileUtils.listFilesInDir(getLicenseRootPath(sn, downloadSoft.softPackId))
            for (file in latList) if (file.name != "V$cur_version" && file.isDirectory) FileUtils.deleteDirectory(
                file
            )
            downloadLicenseResponse(dlg, true, downloadSoft, downloadVehicle, enterMode)

        }.catch {
            downloadLicenseResponse(dlg, false, downloadSoft, downloadVehicle, enterMode)
        }
    }

    /**
     * On success the bar shows 99. A Reset whose package id differs from the vehicle's make reruns
     * the diag interceptor past the debounce. Every other success goes back to
     * connectAndEnterDiag, which now finds the license. On failure a downloading dialog is made
     * visible and switched to license-failure mode, and its retry reruns the interceptor.
     */
    private fun downloadLicenseResponse(
        dlg: DownLoadingDialog?,
        succ: Boolean,
        downloadSoft: SoftPackageEntity,
        downloadVehicle: UserVehicleEntity,
        enterMode: Mode
    ) {
        if (succ) {
            dlg?.setProgressStr(99.toString())
            dlg?.setProgress(99)
            //复位且软件包与车辆品牌不一致时，重新执行拦截
            if (enterMode is Reset && enterMode.resetSoftPackageId != downloadVehicle.manufacturer) {
                doDiagModeInterceptor(true)
            } else {
                connectAndEnterDiag(downloadSoft, downloadVehicle, enterMode)
            }
        } else {
            // When dlg is null, showDownloadingDialog stores a new dialog in downLoadingDialog,
            // which the fallback below then picks up.
            if (dlg == null || !dlg.isShow) {
                showDownloadingDialog(downloadSoft, downloadVehicle)
            }
            (dlg ?: downLoadingDialog)?.let {
                it.setLicenseFail(true)
                it.setOnLicenseRetryListener(object : DownLoadingDialog.OnLicenseRetryListener {
                    override fun onRetry() {
                        dlg?.dismiss()
                        doDiagModeInterceptor(true)
                    }
                })
            }
        }
        dismissCenterLoadDialog()
    }

    private fun dismissDownloadingDialog() {
        if (downLoadingDialog?.isShow == true) {
            downLoadingDialog?.dismiss()
        }
    }

    /**
     * Replaces any open progress dialog with an "Upgrading" one, then reuses the normal download
     * path. Completion therefore goes through onTaskComplete and unzip as for a first install.
     */
    private fun showUpgradeSoftDialog(
        downloadSoft: SoftPackageEntity,
        downloadVehicle: UserVehicleEntity
    ) {
        MLog.e("weq", "更新诊断软件")
        dismissDownloadingDialog()
        DownLoadingDialog(
            requireActivity(),
            downloadSoft.softName,
            downloadSoft.versionNo,
            getString(R.string.detected_the_latest_oem_add_on),
            "Upgrading"
        ).run {
            downLoadingDialog = this
            setProgressColor(R.color.bg_color_ffcf24)
            setOnDismissListener(UpgradeSoftDialogListener(downloadSoft))
            showXpopup(this, false)
        }
        downloadSoft(downloadSoft, downloadVehicle)
    }

    /**
     * Set by getOnlineVer when the server offers newer firmware. Cleared by the upgrade-success
     * event, by an up-to-date answer and by closing the upgrade sheet.
     */
    var isNeedUpgradeDownloadBin = false
    var softList: List<SoftPackageEntity> = emptyList()

    /**
     * 获取软件列表并写入数据库
     */
    fun initSoftPackage() {
        scopeNetLife {
            val bean = withIO { softPackageGet("", block = SoftPackageBeanBlock(this@TabHomeScene)) }
            softList = bean.list
            MLog.e("weq", "开始处理软件列表")
            if (softList.isNullOrEmpty()) return@scopeNetLife
            val isDownloadSofts = softPackageDao.isDownloadSofts
            softPackageDao.deleteUserVehicleBySn()
            withIO {
                softList.forEach { soft ->
                    isDownloadSofts.find { it.softPackId == soft.softPackId }?.let {
                        soft.isDownload = it.isDownload
                        soft.cur_version = it.cur_version
                    }
                    softPackageDao.insertSoftPackageEntity(soft)
                }
            }
        }

    }

    /**
     * Only when logged in: fetches the server vehicles, marks them online, keeps the selection of
     * any local vehicle with the same VIN, and selects the first one if there were no local
     * vehicles before. setCurSelectVehicle below runs at once and does not wait for this fetch.
     */
    fun initVehicle() {

        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            scopeNetLife {
                val userVehicleList = Get<List<UserVehicleEntity>>("") {
                    param("method", "usercenter.uservehicles.list")
                }.await()
                var localVehicles = userVehicleDao.allVehicle
                userVehicleList.forEach {
                    it.isOnline = true
                    for (localVehicle in localVehicles) {
                        if (it.vin == localVehicle.vin && localVehicle.isSelect) {
                            it.isSelect = true
                        }
                    }
                    userVehicleDao.insertUserVehicleEntity(it)
                }
                if (localVehicles.isNullOrEmpty() && userVehicleList.isNotEmpty()) {
                    localVehicles = userVehicleDao.allVehicle
                    localVehicles[0].isSelect = true
                    userVehicleDao.insertUserVehicleEntity(localVehicles[0])
                }
            }
        }
        setCurSelectVehicle()
    }

    /**
     * Firmware offer from getOnlineVer. The string form is shown in the upgrade sheet.
     */
    var newDownloadBinVer = 1.0f
    var newDownloadBinVerStr = ""
    var newDownloadBinUpgradeTips = ""
    var sn = ""

    /**
     * Needs a connected, diag-capable adapter. The first character of downloadVer is dropped, and
     * a result that is not a number falls back to "1.0". Example: "V1.25" becomes 1.25; against
     * server 1.30 with upgrades available, the upgrade flag is set. The flag changes only while
     * binding exists, and errors are ignored.
     */
    private fun getOnlineVer() {
        if (!LinkManager.isStateConnected || !LinkManager.isSupportDiagMode) return
        scopeNetLife {
            sn = SPUtils.getInstance().getString("letter_sn")
            var ver = LinkManager.downloadVer ?: "0.01"
            ver = ver.substring(1)
            if (!ver.isNumber()) ver = "1.0"
            val result = Get<DownLoadBinBean>("") {
                param("method", "usercenter.deviceinfo.firmware.get")
                param("sn", sn)
            }.await()
            val upgradesAvailable = result.upgradesAvailable
            if (null != binding) {
                if (ver.toFloat() < result.version.toFloat()) {
                    if (upgradesAvailable) {
                        newDownloadBinVer = result.version.toFloat()
                        newDownloadBinVerStr = result.version
                        isNeedUpgradeDownloadBin = true
                        newDownloadBinUpgradeTips = result.remark
                    } else {
                        isNeedUpgradeDownloadBin = false
                    }
                } else {
                    isNeedUpgradeDownloadBin = false
                }
            }
        }.catch {
        }
    }

    var vehicleDialog: VehicleDialog? = null
    private var hasVinAddVehiclDialog: CreateVehicleDialog? = null
    /**
     * Shows the "create vehicle for this VIN" dialog unless it is already showing. Its jump action
     * opens add-vehicle.
     */
    private fun showHasVinAddVehiclDialog() {
        if (hasVinAddVehiclDialog?.isShow == true) {
            return
        }
        hasVinAddVehiclDialog = CreateVehicleDialog(requireActivity())
        hasVinAddVehiclDialog?.setOnJumpTOAddVehicle(object :
            CreateVehicleDialog.OnJumpTOAddVehicle {
            override fun jump() {
                pushScene("m.ADD_VEHICLE")
            }
        })
        hasVinAddVehiclDialog?.let { showXpopup(it, false) }
    }

    /**
     * Saves the channel flag, home ad image and upgrade flag to preferences. It then reloads the
     * ad image from the stored URL, the same key initEvent reads at startup.
     */
    private fun getBaseInfo() {
        scopeNetLife {
            val baseInfoBean = Get<BaseInfoBean>("") {
                param("method", "dndsoft.baseinfo.get")
            }.await()
            val multiChannel = baseInfoBean.multiChannel
            val image = baseInfoBean.image
            val version = baseInfoBean.version
            SPUtils.getInstance().put("MULTI_CHANNEL_OPEN", multiChannel)
            SPUtils.getInstance().put("TAB_HOME_AD_URL", image)
            SPUtils.getInstance().put("HAS_UPGRADE", version)
            val imgUrl = SPUtils.getInstance().getString("TAB_HOME_AD_URL", "")
            roundedImgLoader(imgUrl, binding?.ivAd!!)
        }.catch {

        }
    }

    private var upgradeDownloadBinDialog: InfoGlobalBottomDialog? = null
    /**
     * Closing the sheet clears the upgrade flag and continues the original request. OBD mode
     * restarts the ELM327 interceptor, and any other mode reruns the diag interceptor past the
     * debounce. Upgrading opens the fix scene.
     */
    private fun showUpgradeDownloadBinDialog(enterMode: Mode) {
        if (upgradeDownloadBinDialog?.isShow == true) {
            return
        }
        upgradeDownloadBinDialog = InfoGlobalUtil.Builder.buildBottomDialog(requireActivity()) {
            it.setText(Ids.tv2Id, R.string.new_firmware_version_detected)
                .setText(Ids.tv3Id, getString(R.string.new_version, newDownloadBinVerStr))
                .setTextGravity(Ids.tv3Id, Gravity.CENTER_HORIZONTAL)
                .setText(Ids.tv4Id, R.string.when_upgrading)
                .setText(Ids.actionId, R.string.upgrade)
                .setTV4Style(InfoGlobalUtil.TV4Style.Shapebg)
                .setOnClickListener(Ids.closeId) {
                    isNeedUpgradeDownloadBin = false
                    upgradeDownloadBinDialog?.dismiss()
                    if (enterMode is OBD) {
                        elm327ModeInterceptor.onClick(null)
                    } else {
                        doDiagModeInterceptor(true)
                    }
                }
                .setOnClickListener(Ids.actionId) {
                    pushScene("d.fix")
                    upgradeDownloadBinDialog?.dismiss()
                }
        }
        upgradeDownloadBinDialog?.let { showXpopup(it, false) }
    }

    override fun onStop() {
        super.onStop()
        Aria.download(this).unRegister()
    }

    /**
     * The SPP central API is fetched once, and the callbacks are set again on every call. Only OTA
     * progress is handled; it is forwarded to uiOTAProgressUpdate.
     */
    private fun initBluetoothFixSdk() {
        if (mSppCentralApi == null) {
            mSppCentralApi = FscSppCentralApiImp.getInstance()
        }
        mSppCentralApi?.setCallbacks(object : FscSppCentralCallbacksImp() {
            override fun sppPeripheralDisconnected(address: String?) {}
            override fun packetReceived(
                address: String,
                strValue: String,
                hexString: String,
                data: ByteArray
            ) {
            }

            override fun otaProgressUpdate(
                address: String?,
                percentage: Float,
                status: Int
            ) {
                uiOTAProgressUpdate(percentage, status)
                MLog.e("weq", "progress::$percentage-----$status")
            }

            override fun bondIng() {}
        })
    }

    private var isUpgrading = false

    /**
     * Runs on the UI thread. Percentages above 0 update the fix dialog's bar as whole numbers.
     * Finishing shows success, closes the dialog, rechecks firmware, reconnects and resumes
     * scanning. A failure or verify error shows a reason and the retry button. isUpgrading is true
     * from BEGIN until FINISH or FAILED.
     */
    private fun uiOTAProgressUpdate(percentage: Float, status: Int) {
        ThreadUtils.runOnUiThread {
            if (percentage > 0) {
                bluetoothFirmwareFixDialog?.setProgress(percentage.toInt())
                bluetoothFirmwareFixDialog?.setProgressStr(percentage.toInt().toString())
            }
            when (status) {
                XmodemUtils.OTA_STATUS_FINISH -> {
                    ThreadUtils.runOnUiThread {
                        showShortToast(R.string.repair_suc)
                        bluetoothFirmwareFixDialog?.dismiss()
                        scope {
                            getOnlineVer()
                        }
                    }
                    BTReconnectAction().post()
                    DeviceScanManager.unlockAndSearch()
                    isUpgrading = false
                }

                XmodemUtils.OTA_STATUS_FAILED -> {
                    bluetoothFirmwareFixDialog?.setTips(getString(R.string.repair_fail))
                    bluetoothFirmwareFixDialog?.isShowRetry(true)
                    isUpgrading = false
                }

                XmodemUtils.OTA_STATUS_BEGIN -> {
                    MsgLogger.e("uiOTAProgressUpdate => 开始升级")
                    isUpgrading = true
                }

                XmodemUtils.OTA_STATUS_PROCESSING -> {
                }

                XmodemUtils.OTA_STATUS_VERIFY_MODEL_FAILED -> {
                    bluetoothFirmwareFixDialog?.setTips(getString(R.string.repair_fail) + " nameNotMatch")
                    bluetoothFirmwareFixDialog?.isShowRetry(true)
                }

                XmodemUtils.OTA_STATUS_VERIFY_APP_VERSION_FAILED -> {
                    bluetoothFirmwareFixDialog?.setTips(getString(R.string.repair_fail) + " versionIsLow")
                    bluetoothFirmwareFixDialog?.isShowRetry(true)
                }

                XmodemUtils.OTA_STATUS_VERIFY_FAILED -> {
                    bluetoothFirmwareFixDialog?.setTips(getString(R.string.repair_fail) + " versionIsHigh")
                    bluetoothFirmwareFixDialog?.isShowRetry(true)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWmiUpdateEvent(e: WMIUpdateEvent? = null) {
    }
}
