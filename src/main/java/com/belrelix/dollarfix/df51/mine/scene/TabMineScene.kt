/*
 * Renders the account tab: login state, a card for the selected vehicle, a card for stored
 * diagnostic devices styled by link state, and a fixed four-entry menu. Each card refresh runs
 * synchronous Room queries through the DAOs below and rewrites the bound views. Refreshes are
 * triggered by lifecycle callbacks (onPostResume, onResume) and by EventBus events, which are
 * delivered on the main thread. mineListAdapter is lateinit and is assigned in initEvent, so
 * initData must run after initEvent. A double back press within the time window shown below
 * finishes the hosting activity.
 */
package com.belrelix.dollarfix.df51.mine.scene

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.bytedance.scene.navigation.OnBackPressedListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.dollarfix.basic.event.DeviceListEvent
import com.belrelix.dollarfix.basic.event.constate.BTConnectStateChangeEvent
import com.belrelix.dollarfix.basic.event.constate.CommonEvent
import com.belrelix.dollarfix.basic.event.constate.SupportModeEvent
import com.belrelix.dollarfix.basic.manager.LinkManager
import com.belrelix.dollarfix.basic.util.DiagNameUtil
import com.belrelix.dollarfix.df51.mine.R
import com.belrelix.dollarfix.df51.mine.databinding.LayoutTabMineBinding
import com.belrelix.dollarfix.df51.mine.scene.bean.MineItemBean
import com.belrelix.dollarfix.df51.mine.scene.bean.MineItemBeanItem
import com.belrelix.dollarfix.elm327.util.StringTools
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.constants.carType
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class TabMineScene : MvvmScene<LayoutTabMineBinding>() {
    /**
     * Both DAOs are fetched once from the shared database when the scene is constructed.
     * setVehicleCount and setDeviceCount query them again on every call.
     */
    private val userVehicleDao: UserVehicleDao = EvtaVoDBManager.db.getUserVehicleDao()
    private val deviceListDao: DeviceListDao = EvtaVoDBManager.db.getCarDeviceListDao()

    /**
     * String events are compared against CommonEvent constants, and any string that matches none
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        when (event) {
            CommonEvent.USER_VEHICLE_REFRESH -> {
                setVehicleCount()
            }
            // This event is consumed without touching the device card. The typed events further
            // down refresh that card instead.
            CommonEvent.DEVICE_REFRESH -> {
            }
            // A successful login and an explicit refresh both reload the header from the user
            // table.
            CommonEvent.MINE_REFRESH,
            CommonEvent.LOGIN_SUC -> initUserInfo()
        }
    }

    /**
     * Only the first stored user row is used. An empty table is treated as logged out, which shows
     * the login prompt and tips and loads the default avatar.
     */
    private fun initUserInfo() {
        val userInfo: MutableList<UserInfoEntity> = EvtaVoDBManager.db.getUserInfoDao().getUserInfo()
        binding?.let {
            if (userInfo.isNotEmpty()) {
                val userInfoEntity = userInfo[0]
                it.tvLogin.visibility = View.GONE
                it.tvTips.visibility = View.GONE
                it.tvNickName.visibility = View.VISIBLE
                it.tvNickName.text = userInfoEntity.username
                val userPhoto = userInfoEntity.avatar
                // The default user icon is passed as the third argument alongside the avatar
                // value.
                circleImgLoader(userPhoto, it.ivUserIcon, com.evtavo.baseres.R.drawable.icon_def_user)
            } else {
                it.tvLogin.visibility = View.VISIBLE
                it.tvTips.visibility = View.VISIBLE
                it.tvNickName.visibility = View.GONE
                // Clearing the text keeps an old nickname from reappearing when the view is shown
                // again.
                it.tvNickName.text = ""
                circleImgLoader(com.evtavo.baseres.R.drawable.icon_def_user, it.ivUserIcon)
            }
        }
    }

    /**
     * Refreshes user info and the vehicle card on each resume. The device card is refreshed
     * separately in onResume.
     */
    override fun onPostResume() {
        super.onPostResume()
        initUserInfo()
        setVehicleCount()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws if the scene was created without arguments, that is, not through
        // newInstance.
        val index = arguments!!.getInt("index", 0)
        // The listener is registered against this scene. The first press, or a press long after
        // the last toast, shows a hint and records the time. A quick second press finishes the
        // activity. Worked example: a press at 0 ms, then another at 2999 ms, gives
        // toSeconds(2999) = 2. Since 2 is not > 2, the activity finishes. A second press at 3000
        // ms gives 3, which shows the hint again and restarts the window.
        this.requireNavigationScene().addOnBackPressedListener(this, object : OnBackPressedListener {
            internal var time: Long = 0
            override fun onBackPressed(): Boolean {
                if (time == 0L || TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - time) > 2) {
                    showShortToast(getString(com.evtavo.baseres.R.string.nav_interrupt_tip))
                    time = System.currentTimeMillis()
                } else {
                    requireActivity().finish()
                    // Returns false after finishing the activity. The true below reports the first
                    // press as handled, so the navigation stack is not popped.
                    return false
                }
                return true
            }
        })
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    /**
     * This adapter is assigned in initEvent and filled in initData. Touching it before initEvent
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mineListAdapter: MineListAdapter
    override fun isNeedEventBus(): Boolean {
        return true
    }

    /**
     * Creates the adapter, draws both summary cards, and wires the card clicks. It must run before
     * initData.
     */
    override fun initEvent() {
        super.initEvent()
        mineListAdapter = MineListAdapter(R.layout.item_mine)
        binding?.let {
            setVehicleCount()
            setDeviceCount()

            val manager = LinearLayoutManager(requireActivity())
            manager.orientation = LinearLayoutManager.VERTICAL
            it.rvMine.layoutManager = manager
            it.rvMine.adapter = mineListAdapter
            it.llUserInfo.setOnClickListener { _ ->
                logEvent("my_user_click")
                // Login routing reads the "IS_LOGIN" preference, not the user table that
                // initUserInfo reads. The header and the click target therefore follow separate
                // sources.
                if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                    requireNavigationScene().push(AccountSettingsScene::class.java)
                } else {
                    requireNavigationScene().push(LoginScene::class.java)
                }
            }

            it.rlMyDevice.setOnClickListener { _ ->
                logEvent("my_device_click")
                this.requireNavigationScene().push(MyDeviceScene::class.java)
            }
            it.rlMyVehicle.setOnClickListener { _ ->
                requireNavigationScene().push(MyVehicleScene::class.java)
            }
        }



        // Positions 0 to 3 correspond to the insertion order in createItemData. Any other position
        // does nothing, so reordering that list means updating this mapping.
        mineListAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    logEvent("my_alarm_click")
                    pushScene(AlarmManagementScene::class.java)
                }
                1 -> {
                    logEvent("my_add_on_click")
                    pushScene(OemAddOnScene::class.java)
                }
                2 -> {
                    logEvent("my_feedback_click")
                    pushScene(HelpScene::class.java)
                }
                3 -> {
                    logEvent("my_setting_click")
                    pushScene(
                        SettingScene::class.java
                    )
                }
            }
        }
    }

    /**
     * The device card is refreshed on every resume, while the vehicle card is refreshed in
     * onPostResume.
     */
    override fun onResume() {
        super.onResume()
        binding?.let {
            setDeviceCount()
        }

    }

    /**
     * A Bluetooth connection change restyles the device card between connected and disconnected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStateChangeEvent(event: BTConnectStateChangeEvent) {
        binding?.let {
            setDeviceCount()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportModeEvent(event: SupportModeEvent) {
        binding?.let {
            setDeviceCount()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceListEvent(event: DeviceListEvent) {
        binding?.let {
            setDeviceCount()
        }
    }

    /**
     * Counts all stored devices and shows the default device, falling back to the first stored
     * device. Connected styling applies only when getCurrentConnectDevice finds a match.
     */
    private fun setDeviceCount() {
        val dataList = deviceListDao.getAllSerialNo()
        var selectDevice = deviceListDao.getDefDevice()

        // Example: three stored devices with no default selected shows the first device's name and
        // a count of 3.
        if (selectDevice == null && dataList.isNotEmpty()) {
            selectDevice = dataList[0]
        }
        binding?.let {
            if (dataList.isNullOrEmpty()) {
                it.tvDeviceCount.text = "0"
                it.deviceNoAdapterAdded.visibility = View.VISIBLE
                it.llHasDevice.visibility = View.GONE
            } else {
                // selectDevice is non-null here, because a non-empty list guarantees that the
                // fallback above assigned it.
                it.ivDeviceType.setImageDrawable(requireActivity().resources.getDrawable(DiagNameUtil.getDeviceIconId(selectDevice!!.deviceName)))
                it.tvDeviceName.text = StringTools.safeString(selectDevice.deviceName)
                // The connected check matches the link name against every stored device, not only
                // selectDevice. The card can therefore use connected colours while naming a
                // different device.
                if (getCurrentConnectDevice(dataList) == null) {
                    it.tvDeviceCount.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_b3b3b3))
                    it.llHasDevice.setBackgroundResource(R.drawable.shape_has_device_disconnect_bg)
                    it.tvMyDevice.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_b3b3b3))
                    it.tvDeviceName.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_e6e6e6))
                    it.rlMyDevice.setBackgroundResource(com.evtavo.baseres.R.drawable.shape_mine_bg_card)
                    it.ivConnectedTag.setImageDrawable(requireActivity().resources.getDrawable(com.evtavo.baseres.R.drawable.mine_not_connected_tag))
                } else {
                    it.tvDeviceCount.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_333333))
                    it.llHasDevice.setBackgroundResource(R.drawable.shape_has_device_connect_bg)
                    it.tvMyDevice.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_575757))
                    it.tvDeviceName.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_999999))
                    it.rlMyDevice.setBackgroundResource(R.drawable.shape_has_vehicle_big_bg)
                    it.ivConnectedTag.setImageDrawable(requireActivity().resources.getDrawable(com.evtavo.baseres.R.drawable.mine_connected_tag))
                }
                // The count is the full size of the stored device list, independent of which
                // device is shown.
                it.tvDeviceCount.text = dataList.size.toString()
                it.deviceNoAdapterAdded.visibility = View.GONE
                it.llHasDevice.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The card state depends only on whether a vehicle is selected. Example: three stored vehicles
     * with none selected still show "0" and the empty layout. With one selected, the count reads 3
     * and the name and type icon come from the selected vehicle.
     */
    private fun setVehicleCount() {
        val selectVehicle = userVehicleDao.getSelectVehicle()
        val vehicleList = userVehicleDao.getAllVehicle()
        binding?.let {
            if (selectVehicle == null) {
                it.rlMyVehicle.setBackgroundResource(com.evtavo.baseres.R.drawable.shape_mine_bg_card)
                it.tvVehicleCount.text = "0"
                it.llHasVehicle.visibility = View.GONE
                it.tvNoVehicle.visibility = View.VISIBLE
                it.tvVehicleCount.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_b3b3b3))
                it.tvMyVehicle.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_b3b3b3))
                it.ivVehicleSelected.setImageDrawable(requireActivity().resources.getDrawable(com.evtavo.baseres.R.drawable.mine_not_connected_tag))
            } else {
                it.rlMyVehicle.setBackgroundResource(R.drawable.shape_has_vehicle_big_bg)
                it.llHasVehicle.visibility = View.VISIBLE
                it.tvNoVehicle.visibility = View.GONE
                it.tvVehicleName.text = selectVehicle.vehicleName
                it.tvVehicleCount.text = vehicleList.size.toString()
                it.tvVehicleCount.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_333333))
                it.tvMyVehicle.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_575757))
                it.ivVehicleSelected.setImageDrawable(requireActivity().resources.getDrawable(com.evtavo.baseres.R.drawable.mine_connected_tag))
                it.ivVehicleType.setImageDrawable(requireActivity().resources.getDrawable(getIconIdByUserVehicle(selectVehicle)))
            }
        }
    }

    /**
     * 根据当前用户车辆，获取车辆类型对应的icon
     */
    fun getIconIdByUserVehicle(item: UserVehicleEntity): Int {
        // Starts from the sedan icon, so carType[0] and any unmatched vehicleType keep the sedan
        // icon. Indices 1 to 6 each map to one alternative drawable.
        var iconID = com.evtavo.baseres.R.drawable.sedan_black
        when (item.vehicleType) {
            carType[1] -> {
                iconID = com.evtavo.baseres.R.drawable.truck_black
            }
            carType[2] -> {
                iconID = com.evtavo.baseres.R.drawable.minivan_black
            }
            carType[3] -> {
                iconID = com.evtavo.baseres.R.drawable.van_black
            }
            carType[4] -> {
                iconID = com.evtavo.baseres.R.drawable.suv_black
            }
            carType[5] -> {
                iconID = com.evtavo.baseres.R.drawable.motorcycle_black
            }
            carType[6] -> {
                iconID = com.evtavo.baseres.R.drawable.station_wagon_balack
            }
        }
        return iconID
    }

    /*
        已连接时，从列表中查找当前连接的设备，找不到或未连接返回null
     */
    fun getCurrentConnectDevice(dataList: List<DeviceListEntity>): DeviceListEntity? {
        // Returns the first stored device whose deviceName equals LinkManager.lastConnectName().
        // It returns null when there is no active connection, when the list is empty, or when no
        // name matches.
        if (LinkManager.isStateConnected()) {
            for (item in dataList) {
                if (item.deviceName == LinkManager.lastConnectName()) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * Binds each row's icon from item.iconID. item.name is a string resource id, resolved through
     * the row view's resources.
     */
    class MineListAdapter(layoutResId: Int) : BaseQuickAdapter<MineItemBeanItem, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: MineItemBeanItem) {
            holder.setImageResource(R.id.iv_icon, item.iconID)
                .setText(R.id.tv_name, holder.itemView.resources.getString(item.name))
        }
    }


    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.layout_tab_mine
        )
    }

    override fun isNeedAlarm(): Boolean {
        return false
    }

    override fun initViewModel() {

    }

    /**
     * Fills the menu list, which depends on initEvent having created mineListAdapter.
     */
    override fun initData() {
        super.initData()
        mineListAdapter.setList(createItemData())
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    /**
     * The insertion order here fixes the click positions handled in initEvent: alarm, add-on,
     * help, settings.
     */
    private fun createItemData(): MineItemBean {
        val itemList = MineItemBean()
        itemList.add(MineItemBeanItem(com.evtavo.baseres.R.drawable.icon_mine_alarm, com.evtavo.baseres.R.string.alarm_management))
        itemList.add(MineItemBeanItem(com.evtavo.baseres.R.drawable.icon_mine_oem, com.evtavo.baseres.R.string.oem_add_on1))
        itemList.add(MineItemBeanItem(com.evtavo.baseres.R.drawable.icon_mine_help, com.evtavo.baseres.R.string.help_and_feedback))
        itemList.add(MineItemBeanItem(com.evtavo.baseres.R.drawable.icon_mine_set_up, com.evtavo.baseres.R.string.set_up))
        return itemList
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the navigation bar colour once, when the view is created.
        setNavigatorBarColor(com.evtavo.baseres.R.color.bg_color_333333)
    }

    /**
     * Each time the tab becomes visible, it passes a bg_color_1a1a1a ColorDrawable to the parent's
     * noun. The cast throws a ClassCastException if the parent scene is not a BaseScene.
     */
    override fun onVisibleChanged(visible: Boolean) {
        if (visible) {
            (parentScene as BaseScene).noun(ColorDrawable(resources.getColor(com.evtavo.baseres.R.color.bg_color_1a1a1a)))
        }
    }

    companion object {
        /**
         * The factory stores index in the arguments, which onActivityCreated reads with !!.
         */
        fun newInstance(index: Int): TabMineScene {
            val tabMineScene = TabMineScene()
            val bundle = Bundle()
            bundle.putInt("index", index)
            tabMineScene.arguments = bundle
            return tabMineScene
        }
    }
}
