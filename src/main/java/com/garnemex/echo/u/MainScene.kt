/*
 * Runs the app's main screen: four tab scenes sit in a ViewPager under a bottom bar of
 * icon-and-label tabs, and the bar and pager stay in step whether the user taps or swipes. Through
 * EventBus it turns permission requests, Bluetooth link updates, navigation requests and a
 * warning-flag change into system prompts, popups, pushed scenes or badge visibility. On creation
 * it uploads locally stored offline reports if the user is logged in. On the first post-resume in
 * the process it starts a Bluetooth connect or scan. onActivityCreated must finish before any tab
 * choice, since it fills the lateinit arrays that choose and chooseTab read.
 */
package com.garnemex.echo.u

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.ktx.postDelayed
import com.bytedance.scene.ui.GroupSceneUIUtility
import com.belrelix.dollarfix.basic.dialog.BTDisconnectedDialog
import com.belrelix.dollarfix.basic.dialog.BottomLoadDialog
import com.belrelix.dollarfix.basic.dialog.CenterCustomDialog
import com.belrelix.dollarfix.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.dollarfix.basic.dialog.OnActionListener
import com.belrelix.dollarfix.basic.event.GoAnySceneEvent
import com.belrelix.dollarfix.basic.event.alarm.IMWarmChangeEvent
import com.belrelix.dollarfix.basic.event.constate.SupportModeEvent
import com.belrelix.dollarfix.basic.event.linkaction.BTConnectAction
import com.belrelix.dollarfix.basic.event.linkaction.BTDisconnectAction
import com.belrelix.dollarfix.basic.event.linkaction.BTReconnectAction
import com.belrelix.dollarfix.basic.event.linkaction.BTStrategyEvent
import com.belrelix.dollarfix.basic.event.permission.PermissionEvent
import com.belrelix.dollarfix.basic.manager.DeviceScanManager
import com.belrelix.dollarfix.basic.manager.LinkManager
import com.belrelix.dollarfix.basic.util.InfoGlobalUtil
import com.belrelix.dollarfix.basic.util.PermissionUtil
import com.belrelix.dollarfix.databinding.LayoutDf51MainBinding
import com.belrelix.dollarfix.df51.home.dialog.PermissionDialog
import com.belrelix.dollarfix.df51.home.scene.TabHomeScene
import com.belrelix.dollarfix.df51.mine.scene.TabMineScene
import com.belrelix.dollarfix.df51.service.scene.TabServiceScene
import com.drake.net.Post
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNet
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DataJsonBean
import com.evtavo.baisc.entity.ReportBean
import com.evtavo.baisc.extensions.preparePermissions
import com.evtavo.diagnosebase.utils.EncryptUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainScene : MvvmScene<LayoutDf51MainBinding>() {

    /**
     * Each tag names a tab scene for createOrReuse, and its toInt value is the index given to that
     * scene's newInstance.
     */
    private val homeTag = "0"
    private val serviceTag = "1"
    private val mineTag = "2"
    private val customerTag = "3"
    /**
     * Image levels given to setImageLevel, so each tab icon's drawable shows its selected or
     * unselected look.
     */
    private val tabSelect = 1
    private val tabUnselect = 0
    /**
     * Filled once in onActivityCreated; scenes, ivs, tvs and tabs share the order home, service,
     * customer, mine, so one index addresses the page, icon, label and tab view of the same tab.
     * Reading any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var scenes: List<UserVisibleHintGroupScene>
    private lateinit var ivs: Array<ImageView>
    private lateinit var tvs: Array<TextView>
    private lateinit var tabs: Array<View>
    private lateinit var tags: Array<String>
    /**
     * The one blocking progress popup, built on demand by onBTStrategyEvent and dismissed there,
     * by its close confirmation and by onSupportModeEvent.
     */
    var bottomLoadDialog: BottomLoadDialog? = null
    /**
     * Kept as a field because choose(0) calls setCurSelectVehicle on it.
     */
    lateinit var tabHomeScene: TabHomeScene

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_df51_main)
    }

    override fun initViewModel() {
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        logEvent("app_run")
        logEvent("安卓测试")
        logEvent("Android tes")
        uploadReports()

        // Each tab scene comes from createOrReuse under its tag, and the cast restores its
        // concrete type.
        tabHomeScene =
            createOrReuse(homeTag) { TabHomeScene.newInstance(homeTag.toInt()) } as TabHomeScene
        val tabServiceScene =
            createOrReuse(serviceTag) { TabServiceScene.newInstance(serviceTag.toInt()) } as TabServiceScene
        val tabCustomerScene =
            createOrReuse(customerTag) { TabCustomerScene.newInstance(customerTag.toInt()) } as TabCustomerScene
        val tabMineScene =
            createOrReuse(mineTag) { TabMineScene.newInstance(mineTag.toInt()) } as TabMineScene
        scenes = listOf(
            tabHomeScene, tabServiceScene, tabCustomerScene, tabMineScene
        )
        tags = arrayOf(homeTag, serviceTag, mineTag)
        binding?.run {
            ivs = arrayOf(ivHome, ivService, ivCustomer, ivMine)
            tvs = arrayOf(tvHome, tvService, tvCustomer, tvMine)
            tabs = arrayOf(rlTabHome, rlTabService, rlTabCustomer, rlTabMine)
            // The index is captured once per tab view, so a tap on the third tab calls choose(2),
            // which moves to the page and highlight at that same position.
            tabs.forEach {
                val index = tabs.indexOf(it)
                it.setOnClickListener {
                    choose(index)
                }
            }
            // A limit of 4 covers every other page of the four, so the pager never has to drop a
            // neighbouring tab scene.
            vp.offscreenPageLimit = 4
            GroupSceneUIUtility.setupWithViewPager(vp, this@MainScene, scenes)
            vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // A swipe only updates the bar highlight, because the pager has already moved;
                // choose is not called, so a swipe logs no click event and does not refresh the
                // home vehicle.
                override fun onPageSelected(position: Int) {
                    chooseTab(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        // Starts on the home tab at index 0, which also refreshes home's selected vehicle.
        choose(homeTag.toInt())

        // The warning badge is set once here, then again on each IMWarmChangeEvent.
        updateWarmState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermissionEvent(event: PermissionEvent) {
        requestPermissions(event.callback, event.permissions, event.force)
    }

    /**
     * Keeps only the permissions the activity does not hold yet. If none are left, the callback
     * gets true at once with no prompt; otherwise only the missing ones go to openPermissions. For
     * example, with [A, B] where A is granted, only [B] is requested.
     */
    private fun requestPermissions(callback: ((Boolean) -> Unit)? = null, permissions: Array<String>, force: Boolean) {
        val request = ArrayList<String>()
        permissions.forEach { if (!XXPermissions.isGranted(requireActivity(), it) && it != null) request.add(it) }
        if(request.isNotEmpty()){
            openPermissions(callback, request.toTypedArray(), force)
        } else {
            callback?.invoke(true)
        }
    }

    /**
     * The callback object keeps the lists from onGranted and onDenied and calls trigger after each
     * one, so the decision uses whatever results have arrived so far.
     */
    private fun openPermissions(callback: ((Boolean) -> Unit)? = null, permissions: Array<String>, force: Boolean) =
        XXPermissions.with(requireActivity()).permission(arrayOf(*permissions)).request(object : OnPermissionCallback{

            private var granted: List<String>? = null
            private var denied: List<String>? = null

            // With force, nothing happens until the granted and denied counts together reach the
            // requested count; then any denial opens the settings dialog, and otherwise the
            // callback gets true. Example: with 3 requested, onGranted with 2 gives 2 < 3 and does
            // nothing, then onDenied with 1 gives 3 and opens jumpToSysPermissions. Without force,
            // each call reports whether nothing has been denied yet, so the callback may run once
            // per result.
            private fun trigger() {
                val grantedSize = granted?.size ?: 0
                val deniedSize = denied?.size ?: 0
                if (force){
                    if (grantedSize + deniedSize >=permissions.size)
                        if (deniedSize > 0)
                            jumpToSysPermissions(denied!!)
                        else
                            callback?.invoke(true)
                } else
                    callback?.invoke(deniedSize == 0)
            }

            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                granted = permissions
                trigger()
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                denied = permissions
                trigger()
            }

        })

    /**
     * Maps the permissions to string resource ids through PermissionUtil.get and joins their texts
     * with newlines, with no newline after the last. Ids [a, b] give "textA\ntextB"; a null or
     * empty list gives null.
     */
    private fun getPermissionDetails(permissions: List<String>): String? {
        val details: List<Int>? = PermissionUtil.get(permissions)
        if (details.isNullOrEmpty()) {
            return null
        }
        val buffer = StringBuffer()
        for (i in details.indices) {
            buffer.append(resources.getString(details[i]))
            if (i != details.size - 1) buffer.append("\n")
        }
        return buffer.toString()
    }

    private var permissionDialog: PermissionDialog? = null
    /**
     * One PermissionDialog is built on first use and reused afterwards. Its message is refreshed
     * on every call, and it is shown only when it is not already showing.
     */
    fun jumpToSysPermissions(permissions: List<String>) {
        if (permissionDialog == null){
            permissionDialog = PermissionDialog(requireActivity()){ XXPermissions.startPermissionActivity(requireActivity(), permissions) }
        }
        permissionDialog?.run {
            setPermissions(getPermissionDetails(permissions))
            if (!isShow())
                showXpopup(this)
        }
    }

    /**
     * Both dialogs are built the first time they are needed and reused afterwards, so repeated
     * events never stack duplicate popups.
     */
    var btDisconnectedDialog: BTDisconnectedDialog? = null
    var communicationFailureDlg: InfoGlobalBottomDialog? = null

    /**
     * When the event asks for no connecting dialog and the progress popup is hidden, at most a
     * device scan starts: when reconnectCount is -1 and the link state is none, or when it is 0
     * and the state is failed. Otherwise the count chooses the popup: 0 while not connected shows
     * the disconnected dialog, -1 shows the communication-failure dialog, and any other case,
     * including 0 while connected, shows the blocking progress popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBTStrategyEvent(event: BTStrategyEvent) {
        // "!= true" makes a null dialog count as not showing.
        if (
            !event.showConnectingDlg &&
            bottomLoadDialog?.isShow != true
        ) {
            if ((event.reconnectCount == -1 && LinkManager.isStateNone()) ||
                (event.reconnectCount == 0 && LinkManager.isStateFail())
            )
                DeviceScanManager.search()
            return
        }

        if (!LinkManager.isStateConnected() && event.reconnectCount == 0) safeRunMain {
            // 蓝牙连接管理器作出的断开提示
            bottomLoadDialog?.dismiss()
            if (btDisconnectedDialog == null) btDisconnectedDialog =
                BTDisconnectedDialog(requireActivity()) {
                    // The reconnect action is posted only from PermissionUtil's
                    // Bluetooth-permission callback, and the dialog closes right after that
                    // request is made.
                    PermissionUtil.requestBluetoothPermission {
                        BTReconnectAction(true).post()
                    }
                    btDisconnectedDialog?.dismiss()
                }
            btDisconnectedDialog?.run { if (!isShow) showXpopup(this) }
        } else if (event.reconnectCount == -1) safeRunMain {
            // 蓝牙连接管理器作出的诊断命令发送失败提示
            bottomLoadDialog?.dismiss()
            // Its close button only dismisses the dialog; its action button dismisses it and posts
            // a reconnect, the same action the disconnected dialog posts.
            if (communicationFailureDlg == null) communicationFailureDlg =
                InfoGlobalUtil.Builder.buildBottomDialog(requireActivity()) {
                    it.setText(InfoGlobalUtil.Ids.tv1Id, R.string.communication_failure_title)
                        .setText(InfoGlobalUtil.Ids.tv3Id, R.string.communication_failure_msg)
                        .setTextGravity(InfoGlobalUtil.Ids.tv3Id, Gravity.LEFT)
                        .setText(InfoGlobalUtil.Ids.actionId, R.string.reconnect)
                        .setOnClickListener(InfoGlobalUtil.Ids.closeId) {
                            communicationFailureDlg?.dismiss()
                        }.setOnClickListener(InfoGlobalUtil.Ids.actionId) {
                            communicationFailureDlg?.dismiss()
                            BTReconnectAction(true).post()
                        }
                }
            communicationFailureDlg?.run { if (!isShow) showXpopup(this) }
        } else safeRunMain {
            // 蓝牙连接管理器作出的阻塞提示
            bottomLoadDialog ?: with(BottomLoadDialog(requireActivity())) {
                bottomLoadDialog = this
                setCloseVisible(true)
                setOnCloseClickListener {
                    showXpopup(
                        CenterCustomDialog(requireActivity())
                            .setTitle(R.string.baisc_common_title_tips)
                            .setMsg(R.string.bt_disconnect_warmmsg)
                            .setOnActionListener(object : OnActionListener() {
                                override fun onOk(v: BasePopupView) {
                                    BTDisconnectAction().post()
                                    v.dismiss()
                                    bottomLoadDialog?.dismiss()
                                }
                            }),
                        false
                    )
                }
            }
            // A connected link shows the communicating text, reconnectCount 1 shows connecting,
            // and anything else shows reconnect. For example, not connected with count 2 shows
            // bluetooth_reconnect.
            val text = when {
                LinkManager.isStateConnected() -> requireActivity().resources.getString(R.string.communicating_with_vehicle)
                event.reconnectCount == 1 -> requireActivity().resources.getString(R.string.bluetooth_connecting)
                else -> resources.getString(R.string.bluetooth_reconnect)
            }
            // The message is updated even when the popup is already open, so one popup follows the
            // changing link state.
            bottomLoadDialog?.run {
                updateMsg(text)
                if (!isShow) showXpopup(this, false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportModeEvent(event: SupportModeEvent) {
        // A support-mode event ends any blocking progress popup.
        bottomLoadDialog?.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoAnySceneEvent(event: GoAnySceneEvent) {
        // A non-empty name wins over clazz. clazz is force-unwrapped only when the name is null or
        // empty, so an event with neither throws NullPointerException. The bundle is passed only
        // when present.
        val name = event.name
        val clazz = event.clazz
        val bundle = event.bundle
        if (name.isNullOrEmpty())
            if (bundle == null)
                pushScene(clazz!!)
            else
                pushScene(clazz!!, bundle)
        else
            if (bundle == null)
                pushScene(name)
            else
                pushScene(name, bundle)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        // Only the "m.FEEDBACK" string is handled; any other String event is ignored here.
        when (event) {
            "m.FEEDBACK" -> {
                pushScene("m.FEEDBACK")
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPostResume() {
        super.onPostResume()
        // The flag lives in the companion object, so this runs once per process rather than once
        // per scene instance. It is cleared before the work is posted, so later resumes skip it.
        if (autoConnectBluetooth) {
            autoConnectBluetooth = false
            // The posted work runs after onPostResume returns. Inside preparePermissions, a stored
            // default device gets a BTConnectAction with its name and address; without one, a
            // device scan starts.
            postDelayed({
                val deviceListDao = EvtaVoDBManager.db.getCarDeviceListDao()
                preparePermissions { deviceListDao.getDefDevice()
                    ?.run { BTConnectAction(deviceName, address).post() }?:
                    DeviceScanManager.search()
                }
            }, 1)
        }
    }

    /**
     * Used for tab taps and the first selection. Index 0 refreshes the home vehicle, and 1 and 3
     * log click events; then the pager smooth-scrolls and the bar is highlighted. When the page
     * changes, onPageSelected calls chooseTab again with the same index, which gives the same
     * result.
     */
    private fun choose(index: Int) {
        if (index == 0) {
            tabHomeScene.setCurSelectVehicle()
        }
        when(index) {
            1 -> logEvent("home_service_click")
            3 -> logEvent("home_my_click")
        }
        choosePage(index)
        chooseTab(index)
    }

    /**
     * The tab whose position equals index gets level tabSelect and the ffcf24 colour; all others
     * get tabUnselect and b3b3b3. An index outside 0..3 leaves every tab unselected.
     */
    private fun chooseTab(index: Int) {
        ivs.forEachIndexed { i, iv ->
            iv.setImageLevel(if (i == index) tabSelect else tabUnselect)
        }
        tvs.forEachIndexed { i, tv ->
            tv.setTextColor(
                resources.getColor(
                    if (i == index) R.color.text_color_ffcf24
                    else R.color.text_color_b3b3b3
                )
            )
        }
    }

    private fun choosePage(index: Int) {
        binding?.vp?.setCurrentItem(index, true)
    }

    /**
     * IS_LOGIN is read from the default SPUtils store, and is false when it is missing.
     */
    private fun uploadReports(){
        val intent = "IS_LOGIN"
        val spUtils = SPUtils.getInstance()
        val b =  spUtils.getBoolean(intent,false)

        // Offline reports are uploaded only while logged in: the upload names the user.
        if (!b) return

        scopeNet {
            val dao = EvtaVoDBManager.db.getThinkReportDao()
            val offlineReports = dao.getOfflineReports()
            for (report in offlineReports){
                // A report is marked online, and its offline id is replaced by the server id, only
                // after await returns. A post that throws therefore leaves the report in the
                // offline list for a later launch.
                scope{
                    val offlineJson = report.dataJson
                    val reportBean = Post<ReportBean>("") {
                        setClient{
                            // This request's client retries through RetryInterceptor(3).
                            val retry = RetryInterceptor(3)
                            addInterceptor(retry)
                        }
                        param("method","dndsoft.reportinfo.save")
                        param("brand",report.brand)
                        param("customer",report.customer)
                        val reportType: String = report.reportType.toString().uppercase()
                        // The type is upper-cased before the check, so "elm327" matches as
                        // "ELM327". ELM reports send the stored JSON base64 URL-safe encoded as it
                        // is. Other types are first parsed into DataJsonBean and serialised again
                        // by Gson, so only fields that class declares are sent.
                        val dataJson = if (reportType.contains("ELM")) {
                            EncryptUtil.base64UrlSafeEncode(offlineJson)
                        } else {
                            val dataEntity = Gson().fromJson(offlineJson, DataJsonBean::class.java)
                            EncryptUtil.base64UrlSafeEncode(Gson().toJson(dataEntity).toString())
                        }
                        param("dataJson", dataJson)
                        param("dataVersion",report.dataVersion)
                        param("displacement",report.displacement)
                        param("id",report.reportId)
                        param("mileUnit",report.mileUnit)
                        param("mileage",report.mileage)
                        param("model",report.model)
                        param("plate",report.plate)
                        param("reportTime",report.reportTime)
                        param("reportType",report.reportType.toString())
                        param("sn",report.sn)
                        param("softPackageId",report.softPackageId)
                        param("tester",report.tester)
                        param("repairState","")
                        // The user id comes from the first user-info row; an empty table throws
                        // IndexOutOfBoundsException and no post is made for that report.
                        val userId = EvtaVoDBManager.db.getUserInfoDao().userInfo[0].id
                        param("userId",userId)
                        param("version",report.version)
                        param("vin",report.vin)
                        param("year",report.year)
                    }.await()
                    dao.setIsOnline(report.reportId)
                    dao.setOfflineIdToOnlineId(reportBean.id.toString(),report.reportId)
                }
            }
        }
    }

    /**
     * Read fresh on each call, with false as the default, so the badge is shown only after
     * DND_IM_WARM has been stored as true.
     */
    private fun getWarmState(): Boolean = SPUtils.getInstance().getBoolean("DND_IM_WARM", false)

    private fun updateWarmState() {
        // GONE rather than INVISIBLE, so the hidden badge takes no space in the layout.
        binding?.icWarm?.visibility = if(getWarmState()) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMWarmChangeEvent(e: IMWarmChangeEvent) {
        updateWarmState()
    }

    companion object {
        /**
         * Process-wide flag read and cleared in onPostResume; it starts true each time the process
         * starts.
         */
        private var autoConnectBluetooth = true
    }
}
