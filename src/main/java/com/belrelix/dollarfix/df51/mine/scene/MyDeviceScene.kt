/*
 * Lists the user's saved devices from the local device table and lets them switch to, disconnect
 * or delete one. initEvent sets up an empty-state panel and a RecyclerView with its adapter.
 * initData loads deviceListData from the DAO and shows whichever of the two bindings fits. Row
 * clicks open confirmation dialogs whose OK handlers post connect or disconnect actions on the
 * event bus, write the default device to the database and reorder or remove entries in
 * deviceListData. initData relies on the lateinit myDeviceAdapter, so initEvent has to have run
 * before it.
 */
package com.belrelix.dollarfix.df51.mine.scene

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.dollarfix.basic.dialog.CenterCustomDialog
import com.belrelix.dollarfix.basic.dialog.CenterLoadDialog
import com.belrelix.dollarfix.basic.dialog.OnActionListener
import com.belrelix.dollarfix.basic.event.GoAnySceneEvent
import com.belrelix.dollarfix.basic.event.constate.BTConnectStateChangeEvent
import com.belrelix.dollarfix.basic.event.linkaction.BTConnectAction
import com.belrelix.dollarfix.basic.event.linkaction.BTDisconnectAction
import com.belrelix.dollarfix.basic.manager.DeviceScanManager
import com.belrelix.dollarfix.basic.manager.LinkManager
import com.belrelix.dollarfix.basic.manager.LocalUserManager
import com.belrelix.dollarfix.basic.util.DiagNameUtil
import com.belrelix.dollarfix.basic.util.ELMViewBindingUtil
import com.belrelix.dollarfix.basic.util.InfoGlobalUtil
import com.belrelix.dollarfix.df51.mine.R
import com.belrelix.dollarfix.df51.mine.databinding.LayoutMyDeviceBinding
import com.belrelix.dollarfix.df51.mine.databinding.LayoutMyDeviceSuccBinding
import com.drake.net.Post
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.utils.scopeNetLife
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.extensions.preparePermissions
import com.evtavo.baseres.databinding.LayoutInfoGlobalBinding

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 继承场景基类
 */
class MyDeviceScene : MvvmScene<LayoutMyDeviceBinding>() {
    ///////////////////
    // binding
    var infoGlobalBinding: LayoutInfoGlobalBinding? = null
    /**
     * Bound to the RecyclerView container in initEvent; it is null until then, which is why every
     * use goes through a safe call.
     */
    var myDeviceBinding: LayoutMyDeviceSuccBinding? = null
    ////////////////
    // local data
    val deviceListDao: DeviceListDao by lazy { EvtaVoDBManager.getDb().getCarDeviceListDao() }
    /**
     * Created on first use by showSearchingDialog and then reused. It is dismissed when a search
     * cannot start, when a BTConnectAction arrives on the bus, and in onDestroyView.
     */
    private var searchingDialog: CenterLoadDialog? = null
    /**
     * Holds the two bindings registered at the end of initEvent; setVisible is later called with
     * whichever one should be shown, the empty panel or the list.
     */
    val elmViewBindingUtil = ELMViewBindingUtil(this)
    /**
     * This same list instance is handed to the adapter through setNewInstance. That is why
     * tipChangeConnectDevice can edit it in place and then call notifyDataSetChanged.
     */
    val deviceListData = mutableListOf<DeviceListEntity>()
    lateinit var myDeviceAdapter: MyDeviceAdapter

    override fun isNeedEventBus(): Boolean {
        return true
    }

    override fun initViewModel() {
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_my_device)
    }

    override fun initEvent() {
        super.initEvent()
        toolbar.setTitle(com.evtavo.baseres.R.string.my_device)
        infoGlobalBinding = bindView(com.evtavo.baseres.R.id.info_global)
        myDeviceBinding = bindView(R.id.rv_my_devices)
        // The empty-state panel. Its action button asks for permissions and, once they are
        // granted, pops this scene and posts an event that opens the device-found scene. The
        // spannable callback passes a string, and only "0" opens the how-to-connect guide.
        infoGlobalBinding?.run {
            InfoGlobalUtil(this@MyDeviceScene.requireActivity(), this@MyDeviceScene.view)
                .reset()
                .setIconImageRes(com.evtavo.baseres.R.drawable.icon_no_data)
                .setText(InfoGlobalUtil.Ids.tv3Id, com.evtavo.baseres.R.string.no_device_add_warmmsg)
                .setTextGravity(InfoGlobalUtil.Ids.tv3Id, Gravity.LEFT)
                .setText(
                    InfoGlobalUtil.Ids.actionId,
                    com.evtavo.baseres.R.string.connect_now_ext
                )
                .setOnClickListener(InfoGlobalUtil.Ids.actionId) {
                    logEvent("device_connect_now_click")
                    preparePermissions {
                        this@MyDeviceScene.pop()
                        GoAnySceneEvent("device_found_scene").post()
                    }
                }
                .setSpannableText(
                    InfoGlobalUtil.Ids.tv5Id,
                    {
                        if (it == "0") {
                            logEvent("device_connect_guide_click")
                            this@MyDeviceScene.pushScene("h.HOW_TO_CONNECT")
                        }
                    },
                    com.evtavo.baseres.R.string.how_to_connect,
                    com.evtavo.baseres.R.string.how_to_connect
                )
                .build()
                .setBackgroundColor(InfoGlobalUtil.Ids.root, 0)
        }
        // Created here because initData and the bus handlers use it as a lateinit and would throw
        // if it were not yet set.
        myDeviceAdapter = MyDeviceAdapter(R.layout.item_my_devices)
        myDeviceBinding?.run {
            val llm = LinearLayoutManager(this@MyDeviceScene.requireActivity())
            llm.orientation = LinearLayoutManager.VERTICAL
            rvMyDevices.layoutManager = llm
            rvMyDevices.adapter = myDeviceAdapter
        }
        myDeviceAdapter.run {
            // iv_del is the only id registered, so it is the only child view whose clicks reach
            // the listener below.
            addChildClickViewIds(R.id.iv_del)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.iv_edit -> {
                    }
                    // A device that is not the last connected one can be deleted after
                    // confirmation. The last connected device can only be deleted while the link
                    // is not connected; otherwise the user is told to disconnect it first.
                    R.id.iv_del -> {
                        val item = adapter.data[position] as DeviceListEntity
                        if (!isLastConnectedDevice(item)) {
                            tipSureDeleteDevice(item)
                        } else {
                            if (LinkManager.isStateConnected()) {
                                tipDisconnectCurrentDevice()
                            } else {
                                tipSureDeleteDevice(item)
                            }
                        }
                    }
                }
            }
            // Tapping the last connected device while the link is up offers to disconnect it.
            // Every other case, including that same device while disconnected, offers to switch
            // the connection to the tapped device.
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as DeviceListEntity
                if (isLastConnectedDevice(item)) {
                    if (LinkManager.isStateConnected()) {
                        askSureDisconnectCurrentDevice()
                    } else {
                        tipChangeConnectDevice(adapter.data[position] as DeviceListEntity)
                    }
                } else {
                    tipChangeConnectDevice(adapter.data[position] as DeviceListEntity)
                }
            }
        }
        elmViewBindingUtil.reset()
            .addDataBindings(
                infoGlobalBinding,
                myDeviceBinding,
            )
    }

    /**
     * Compares by address when the entity has one, and falls back to the device name otherwise.
     * For example, an entity with an empty address and name "A" matches whenever lastConnectName()
     * is "A", whatever address was used.
     */
    fun isLastConnectedDevice(device: DeviceListEntity): Boolean {
        if (device.address.isNullOrEmpty()) {
            return device.deviceName == LinkManager.lastConnectName()
        } else {
            return device.address == LinkManager.lastConnectAddress()
        }
    }

    /**
     * Refills the list in place rather than replacing it, so the instance the adapter holds stays
     * the same.
     */
    private fun resetDeviceList() {
        deviceListData.clear()
        deviceListData.addAll(deviceListDao.getAllSerialNo())
    }

    /**
     * With no saved devices, only the empty-state panel is shown and the adapter is never given
     * data.
     */
    override fun initData() {
        super.initData()
        resetDeviceList()
        if (deviceListData.isEmpty()) {
            logEvent("device_no_device_view")
            elmViewBindingUtil.setVisible(infoGlobalBinding)
        } else {
            myDeviceAdapter.setNewInstance(deviceListData)
            elmViewBindingUtil.setVisible(myDeviceBinding)
        }
    }

    private fun tipDisconnectCurrentDevice() {
        CenterCustomDialog(requireActivity())
            .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
            .setMsg(com.evtavo.baseres.R.string.disconnect_device_first_before)
            .setOnActionListener(object : OnActionListener() {
                // This dialog only informs the user; OK just closes it, and the device is neither
                // disconnected nor deleted.
                override fun onOk(view: BasePopupView) {
                    view.dismiss()
                }
            })
            .showXpopup(autoCancel = false)
    }

    private fun tipChangeConnectDevice(item: DeviceListEntity) {
        CenterCustomDialog(requireActivity())
            .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
            .setMsg(com.evtavo.baseres.R.string.ask_sure_to_switch_device)
            .setOnActionListener(object : com.belrelix.dollarfix.basic.dialog.OnActionListener() {
                // The current link is dropped first. Then a device with an address is connected to
                // directly. A device without one is looked up by name: any running scan is stopped
                // and the searching dialog is shown. If search returns false the dialog is closed
                // and a connect is posted at once; otherwise the onBTConnectAction handler closes
                // the dialog later.
                override fun onOk(view: BasePopupView) {
                    logEvent("device_change_click")
                    // 断开连接
                    BTDisconnectAction().post()
                    if (item.address.isNullOrEmpty()) {
                        DeviceScanManager.unsearch()
                        showSearchingDialog()
                        if (!DeviceScanManager.search(item.deviceName)) {
                            dismissSearchingDialog()
                            // 自动连接
                            BTConnectAction(item.deviceName, item.address, true).post()
                        }
                    } else {
                        // 自动连接
                        BTConnectAction(item.deviceName, item.address, true).post()
                    }
                    // 保存为默认设备
                    EvtaVoDBManager.getDb().getCarDeviceListDao()
                        .setDefByDeviceName(item.deviceName)
                    // Moves the chosen device to the top of the shared list. The default flag has
                    // just been written by device name.
                    deviceListData.remove(item)
                    deviceListData.add(0, item)
                    myDeviceAdapter.notifyDataSetChanged()
                    view.dismiss()
                }
            })
            .showXpopup(autoCancel = false)
    }

    private fun askSureDisconnectCurrentDevice() {
        CenterCustomDialog(requireActivity())
            .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
            .setMsg(com.evtavo.baseres.R.string.ask_sure_to_disconnect_device)
            .setOnActionListener(object : OnActionListener() {
                override fun onOk(view: BasePopupView) {
                    // Only the connection is dropped; the device stays in the list and in the
                    // database.
                    BTDisconnectAction().post()
                    view.dismiss()
                }
            })
            .showXpopup(autoCancel = false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes a searching dialog that may still be showing, so it does not stay open once the
        // scene's view is gone.
        dismissSearchingDialog()
    }

    private fun tipSureDeleteDevice(item: DeviceListEntity) {
        CenterCustomDialog(requireActivity())
            .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
            .setMsg(com.evtavo.baseres.R.string.ask_sure_to_delete_device)
            .setOnActionListener(object : OnActionListener() {
                override fun onOk(view: BasePopupView) {
                    logEvent("device_delete_click")
                    deleteDevice(item)
                    view.dismiss()
                }
            })
            .showXpopup(autoCancel = false)
    }

    /**
     * The server delete is attempted only for a positive id when the user is not the default uid.
     * The request retries up to twice, with a 3 s call timeout and a 5 s read timeout. Whether the
     * request succeeds or fails, deleteLocal runs, so the device is always removed locally.
     */
    private fun deleteDevice(item: DeviceListEntity) {
        if (item.id > 0 && !LocalUserManager.export().isDefUid()) {
            scopeNetLife {
                Post<String>("") {
                    setClient {
                        callTimeout(3, TimeUnit.SECONDS)
                        readTimeout(5, TimeUnit.SECONDS)
                        addInterceptor(RetryInterceptor(2))
                    }
                    param("method", "usercenter.userdevice.delete")
                    param("id", item.id)
                }.await()
                deleteLocal(item)
            }.catch {
                deleteLocal(item)
            }
        } else {
            deleteLocal(item)
        }
    }

    /**
     * Disconnects first if the device is the last connected one. The database delete runs on the
     * IO dispatcher and removes rows by deviceSn. The list and the visibility switch are then
     * updated on the main thread, and the view changes to the empty panel when the last entry
     * goes.
     */
    private fun deleteLocal(item: DeviceListEntity) {
        if (isLastConnectedDevice(item)) {
            // 断开连接
            BTDisconnectAction().post()
        }
        // 删除
        CoroutineScope(Dispatchers.IO).launch() {
            deviceListDao.deleteSerialEntityBySn(item.deviceSn)
            safeRunMain {
                deviceListData.remove(item)
                if (deviceListData.isEmpty()) {
                    elmViewBindingUtil.setVisible(infoGlobalBinding)
                } else {
                    myDeviceAdapter.setList(deviceListData)
                    elmViewBindingUtil.setVisible(myDeviceBinding)
                }
            }
        }
    }

    /**
     * Creates the dialog only once and shows it only if it is not already visible, so repeated
     * searches do not stack popups.
     */
    private fun showSearchingDialog() {
        if (searchingDialog == null) {
            searchingDialog = CenterLoadDialog(requireActivity())
            searchingDialog?.setMsg(com.evtavo.baseres.R.string.searching)
        }
        searchingDialog?.run {
            if (!isShow()) {
                showXpopup(autoCancel = false)
            }
        }
    }

    private fun dismissSearchingDialog() {
        searchingDialog?.dismiss()
    }

    ////////////////////////////////
    // 设备连接事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBTConnectStateChangeEvent(event: BTConnectStateChangeEvent) {
        // Rebinds every row so that convert recomputes the highlight and the connected tag from
        // the new link state.
        myDeviceAdapter.notifyDataSetChanged()
    }

    // 搜索结束事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBTConnectAction(event: BTConnectAction) {
        // BTConnectAction is posted both for direct connects and after a name search, so the
        // searching dialog is dismissed whenever any connect request goes out.
        safeRunMain {
            dismissSearchingDialog()
        }
    }

    /**
     * An inner class, so that convert can reach the scene's deviceListDao and
     * isLastConnectedDevice.
     */
    inner class MyDeviceAdapter(layoutResId: Int) :
        BaseQuickAdapter<DeviceListEntity, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: DeviceListEntity) {
            holder.setText(R.id.tv_device_name, item.deviceName)
            holder.setText(
                R.id.tv_device_address,
                if (item.address.isNullOrEmpty()) "00:00:00:00:00:00" else item.address
            )
            holder.getView<ImageView>(R.id.iv_icon)
                .setImageResource(DiagNameUtil.getDeviceIconId(item.deviceName))
            // The default device is read from the DAO on every row bind.
            val defDevice = deviceListDao.getDefDevice()
            holder.getView<ImageView>(R.id.iv_icon)
                .setImageResource(DiagNameUtil.getDeviceIconId(item.deviceName))
            // A row is highlighted when it is the last connected device and the link state is not
            // "none", or, when the state is "none", when it is the default device by name. The tag
            // is shown only if the link is connected and the row is also the default device. For
            // example, if the device is both last connected and default and the link is connected,
            // the row is highlighted and tagged. If it is last connected but not the default, it
            // is highlighted with no tag.
            if ((isLastConnectedDevice(item) && !LinkManager.isStateNone())
                || (defDevice != null && defDevice.deviceName == item.deviceName && LinkManager.isStateNone())
            ) {
                if (LinkManager.isStateConnected() && defDevice?.deviceName == item.deviceName) {
                    holder.getView<ImageView>(R.id.iv_connected_tag).visibility = View.VISIBLE
                } else {
                    holder.getView<ImageView>(R.id.iv_connected_tag).visibility = View.GONE
                }
                holder.getView<RelativeLayout>(R.id.rl_my_device).setBackgroundResource(
                    com.evtavo.baseres.R.drawable.shape_my_device_bg_card_select
                )
            } else {
                holder.getView<ImageView>(R.id.iv_connected_tag).visibility = View.GONE
                holder.getView<RelativeLayout>(R.id.rl_my_device)
                    .setBackgroundResource(com.evtavo.baseres.R.drawable.shape_mine_bg_card)
            }
        }
    }
}
