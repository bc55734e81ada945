/*
 * Shows the Bluetooth devices a scan finds and switches between a device-list panel and a "none
 * found" panel. Scan results reach onBluetooth, which drops duplicates into two lists: one keyed
 * by name for devices DiagNameUtil.isDNDDevice accepts, and one keyed by address for all others.
 * stateSort then merges the two lists into the adapter's list, with the last-connected device
 * moved to the front. A 10-second check task and a Bluetooth-off receiver switch to the failure
 * panel, which stops scanning. The rescan buttons switch back after permissions. Start and stop
 * requests run in fresh Default-dispatcher scopes, and scanLock makes them take turns.
 */
package com.belrelix.dollarfix.df51.home.scene

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.scene.ktx.isDestroyed
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.dollarfix.basic.dialog.CenterCustomDialog
import com.belrelix.dollarfix.basic.dialog.OnActionListener
import com.belrelix.dollarfix.basic.event.constate.BTConnectStateChangeEvent
import com.belrelix.dollarfix.basic.event.constate.SupportModeEvent
import com.belrelix.dollarfix.basic.event.linkaction.BTConnectAction
import com.belrelix.dollarfix.basic.event.linkaction.BTDisconnectAction
import com.belrelix.dollarfix.basic.manager.DeviceScanManager
import com.belrelix.dollarfix.basic.manager.LinkManager
import com.belrelix.dollarfix.basic.util.DiagNameUtil
import com.belrelix.dollarfix.basic.util.ELMViewBindingUtil
import com.belrelix.dollarfix.basic.util.InfoGlobalUtil
import com.belrelix.dollarfix.basic.view.WaveView
import com.belrelix.dollarfix.df51.home.R
import com.belrelix.dollarfix.df51.home.bean.DeviceBean
import com.belrelix.dollarfix.df51.home.databinding.LayoutDevicesFoundBinding
import com.belrelix.dollarfix.df51.home.databinding.LayoutDevicesFoundExistBinding
import com.belrelix.dollarfix.df51.home.databinding.LayoutDevicesFoundFailBinding
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.extensions.preparePermissions
import com.evtavo.baseres.R as RBase
import com.evtavo.connect.physics.bluetooth.BluetoothScanManager
import com.evtavo.connect.physics.entity.BluetoothListDto
import com.evtavo.connect.physics.listener.OnBluetoothListener
import com.evtavo.connect.physics.utils.ReceiverRegisterCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索到的设备信息列表
 */
class DevicesFoundSence : MvvmScene<LayoutDevicesFoundBinding>(), OnBluetoothListener {

    /**
     * Assigned in initData; onPostResume, onBluetooth and the state event all call
     * notifyDataSetChanged on it, so initData must run before them.
     */
    private lateinit var devicesFoundAdapter: DevicesFoundAdapter
    private var devicesFoundExistBinding:LayoutDevicesFoundExistBinding?=null
    private var devicesFoundFailBinding:LayoutDevicesFoundFailBinding?=null
    private var bsm: BluetoothScanManager? = null
    /**
     * Pixel sizes read in initData: shrink is used as both width and height of the cl view, while
     * expend is used only as its height with full width.
     */
    var shrink = 0
    var expend = 0
    /**
     * Each start or stop call builds a new scope and cancels the opposite one. A queued request
     * that has not yet taken scanLock sees its scope inactive and skips its bsm calls, so the most
     * recent request wins.
     */
    private var startJob: CoroutineScope? = null
    private var stopJob: CoroutineScope? = null
    /**
     * Separate from the monitor on this, which only guards swapping the job fields; this lock
     * keeps a listener change and a scan start or stop on bsm from interleaving.
     */
    private val scanLock = Any()

    companion object {
        fun newInstance(): DevicesFoundSence {
            return DevicesFoundSence()
        }
    }

    /**
     * Tracks registration so registerReceiver and unregisterReceiver can each be called
     * repeatedly; Android throws if an unregistered receiver is unregistered.
     */
    private var isReceiverRegister = false
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                // A missing EXTRA_STATE defaults to STATE_OFF, so a state-change broadcast without
                // the extra also switches to the failure panel.
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
                    == BluetoothAdapter.STATE_OFF
                ) {
                    //蓝牙已关闭
                    showDevicesFoundFail()
                }
            }
        }
    }

    private fun registerReceiver() {
        if (!isReceiverRegister) {
            isReceiverRegister = true
            val intentFilter = IntentFilter()
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            ReceiverRegisterCompat.registerReceiver(requireActivity(), receiver, intentFilter)
        }
    }

    private fun unregisterReceiver() {
        if (isReceiverRegister) {
            isReceiverRegister = false
            requireActivity().unregisterReceiver(receiver)
        }
    }

    private var elmViewBindingUtil = ELMViewBindingUtil(this)

    /**
     * DND entries are unique by name and other entries by address. deviceList is the very list
     * handed to the adapter in initData, so it is only cleared and refilled, never reassigned.
     */
    private val dndDevices = mutableListOf<DeviceBean>()
    private val otherDevices = mutableListOf<DeviceBean>()
    private val deviceList = mutableListOf<DeviceBean>()

    private fun findDNDDevice(bluetoothName: String?): DeviceBean? {
        return dndDevices.firstOrNull { bluetoothName == it.name }
    }

    private fun findOtherDevice(bluetoothAddress: String?): DeviceBean? {
        return otherDevices.firstOrNull { bluetoothAddress == it.address }
    }

    /**
     * Returns true only when a new entry was added. A null or empty name is always rejected. A DND
     * name already in the list is rejected whatever its address. A non-DND device needs a
     * non-empty address that is not already listed.
     */
    private fun addDeviceBean(bluetoothName: String?, bluetoothAddress: String?): Boolean {
        if (!bluetoothName.isNullOrEmpty()) {
            if (DiagNameUtil.isDNDDevice(bluetoothName)) {
                if (findDNDDevice(bluetoothName) == null) {
                    dndDevices.add(DeviceBean(1, bluetoothName, bluetoothAddress))
                    return true
                }
            } else {
                if (!bluetoothAddress.isNullOrEmpty()) {
                    if (findOtherDevice(bluetoothAddress) == null) {
                        otherDevices.add(DeviceBean(1, bluetoothName, bluetoothAddress))
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * Rebuilds deviceList and returns true only when its order or size must change. While the link
     * state is not "none", the last-connected device goes first: a DND match is moved to the front
     * of dndDevices, while a non-DND match is placed ahead of all DND entries. Otherwise a plain
     * DND-then-others rebuild happens only when the sizes differ.
     */
    private fun stateSort(): Boolean {
        if (!LinkManager.isStateNone()) {
            val name = LinkManager.lastConnectName()
            val address = LinkManager.lastConnectAddress()
            if (DiagNameUtil.isDNDDevice(name)) {
                val dnd = dndDevices.firstOrNull { name == it.name }
                dnd?.apply {
                    // If the DND device is already first, nothing returns here and control falls
                    // through to the size check below, which still picks up newly added devices.
                    if (deviceList.indexOf(this) != 0) {
                        dndDevices.remove(this)
                        dndDevices.add(0, dnd)
                        deviceList.clear()
                        deviceList.addAll(dndDevices)
                        deviceList.addAll(otherDevices)
                        return true
                    }
                }
            } else {
                // Example: dnd=[A], other=[B,C], last connected C. deviceList becomes [C,A,B] and
                // otherDevices becomes [C,B]. The size check at the bottom then sees 3 == 1+2 and
                // leaves this order alone.
                val devBean = otherDevices.firstOrNull { address == it.address }
                devBean?.apply {
                    // The size test makes newly scanned devices appear even when the connected
                    // device is already first.
                    if (deviceList.indexOf(this) != 0 || deviceList.size != dndDevices.size + otherDevices.size) {
                        otherDevices.remove(this)
                        deviceList.clear()
                        deviceList.add(devBean)
                        deviceList.addAll(dndDevices)
                        deviceList.addAll(otherDevices)
                        // Re-adding at the front keeps otherDevices complete, so later size
                        // comparisons still count this device.
                        otherDevices.add(0, devBean)
                        return true
                    }
                }
            }
        }

        if (deviceList.size != dndDevices.size + otherDevices.size) {
            deviceList.clear()
            deviceList.addAll(dndDevices)
            deviceList.addAll(otherDevices)
            return true
        }
        return false
    }

    /**
     * Holds a copy of the most recent callback list; it is cleared and refilled on each callback.
     */
    private val btDtos: ArrayList<BluetoothListDto> = ArrayList()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Runs 10 seconds after startCheckTask. If no device has been listed by then, the failure
     * panel is shown. The destroyed check stops it from touching a scene that has gone away.
     */
    private val checkTask = Runnable {
        if (isDestroyed()) return@Runnable
        if (deviceList.isEmpty()) {
            showDevicesFoundFail()
        }
    }

    internal fun startScan() {
        synchronized(this) {
            stopJob?.cancel()
            stopJob = null
            startJob?.cancel()
            startJob = CoroutineScope(Dispatchers.Default).apply {
                launch {
                    synchronized(scanLock) {
                        // Inside launch, isActive belongs to this coroutine, so a start cancelled
                        // by a later stopScan before it got scanLock does nothing.
                        if (isActive) {
                            // The listener is set before scanning so that every result of this
                            // scan reaches onBluetooth.
                            bsm?.setOnBluetoothListener(this@DevicesFoundSence)
                            bsm?.scanBluetoothList()
                        }
                    }
                }
            }
        }
    }

    private fun stopScan() {
        synchronized(this) {
            startJob?.cancel()
            startJob = null
            stopJob?.cancel()
            stopJob = CoroutineScope(Dispatchers.Default).apply {
                launch {
                    synchronized(scanLock) {
                        if (isActive) {
                            // The listener is cleared first so that no results arrive after the
                            // stop.
                            bsm?.setOnBluetoothListener(null)
                            bsm?.stopScan()
                        }
                    }
                }
            }
        }
    }

    override fun onBluetoothScanStart() {
    }

    override fun onBluetoothScanFinish() {
    }

    override fun onBluetooth(
        mAdapter: BluetoothAdapter?,
        state: Int,
        list: ArrayList<BluetoothListDto>?,
        result: Any?
    ) {
        // Latched to true once any device in this batch is new; later duplicates cannot reset it.
        var ns = false
        list?.run {
            btDtos.clear()
            btDtos.addAll(list)
            btDtos.let {
                it.forEach { dto ->
                    if (dto != null) {
                        if (addDeviceBean(dto.bluetoothName, dto.bluetoothAddress) && !ns) {
                            ns = true
                        }
                    }
                }
            }
        }

        // Called even when the list is null, so a change in link state still reorders the list.
        val ns2 = stateSort()

        if (ns || ns2) {
            // 放在主线程去执行
            safeRunMain {
                shrink()
                devicesFoundAdapter.notifyDataSetChanged()
            }
            // Any change means devices are showing, so the 10-second failure timer is cancelled.
            cancelCheckTask()
        }
    }

    override fun onBluetoothConnSuccess(address: String?) {
    }

    /**
     * Confirming posts a disconnect action, then restarts the failure timer and the scan so the
     * list keeps refreshing.
     */
    private fun showDisconnectDialog() {
        val xPopup = CenterCustomDialog(requireActivity())
            .setTitle(RBase.string.baisc_common_title_tips)
            .setMsg(RBase.string.bt_disconnect_warmmsg)
            .setOnActionListener(object : OnActionListener() {
                override fun onOk(v: BasePopupView) {
                    v.dismiss()
                    BTDisconnectAction().post()
                    startCheckTask()
                    startScan()
                }
            })
        showXpopup(xPopup, true)
    }

    override fun onPostResume() {
        super.onPostResume()
        setDefaultNavigatorBarColor()
        // Adds the last-connected device even if the scan has not reported it yet; an empty name
        // or address simply adds nothing.
        val bl = addDeviceBean(LinkManager.lastConnectName(), LinkManager.lastConnectAddress())
        val bl2 = stateSort()
        if (bl || bl2) {
            shrink()
            devicesFoundAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Used only while the list is empty: the wave shows 5 rings and the cl view spans the full
     * width at the expend height.
     */
    private fun expend() {
        findViewById<WaveView>(R.id.v_wave)?.apply {
            this.count = 5
        }
        findViewById<View>(R.id.cl)?.apply {
            val lp = this.layoutParams
            lp?.apply {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                this.height = expend
            }
        }
    }

    /**
     * Turns cl into a small square of the shrink size aligned to the parent's left, with 2 wave
     * rings. The cast requires cl's layout params to be RelativeLayout.LayoutParams.
     */
    private fun shrink() {
        findViewById<WaveView>(R.id.v_wave)?.apply {
            this.count = 2
        }
        findViewById<View>(R.id.cl)?.apply {
            val lp = this.layoutParams
            lp?.apply {
                this.width = shrink
                this.height = shrink
                (this as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
        }
        // Shrinking means devices are listed, so the failure timer is no longer needed.
        cancelCheckTask()
    }

    @Suppress("INVISIBLE_SETTER")
    override fun initData() {
        // bsm must exist before showDevicesFoundExist at the end of this method starts the first
        // scan.
        bsm = BluetoothScanManager(requireActivity(), false, false)
        devicesFoundExistBinding=bindView(R.id.devices_found_exist)
        devicesFoundFailBinding=bindView(R.id.devices_found_fail)
        shrink = resources.getDimensionPixelSize(RBase.dimen.dp_50)
        expend = resources.getDimensionPixelSize(RBase.dimen.dp_296)
        devicesFoundAdapter = DevicesFoundAdapter(R.layout.item_devices_found)

        devicesFoundExistBinding?.apply {
            vWave.setFillColor(resources.getColor(RBase.color.bg_color_1a1a1a))
            vWave.setStrokeWidth(resources.getDimensionPixelSize(RBase.dimen.dp_1))
            vWave.setMinRadius(resources.getDimensionPixelSize(RBase.dimen.dp_1))
            (animDevicefound.drawable as AnimationDrawable).start()

            val layoutManager = LinearLayoutManager(
                requireActivity()
            )
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            rvDevicesFound.layoutManager = layoutManager
            rvDevicesFound.adapter = devicesFoundAdapter
            // The adapter shares deviceList itself, which is why stateSort edits it in place and
            // only then notifies the adapter.
            devicesFoundAdapter.data = deviceList

            // Rescanning waits for preparePermissions and then re-enters the list panel, which
            // restarts the receiver, the timer and the scan.
            rescan.setOnClickListener {
                preparePermissions(this@DevicesFoundSence) {
                    showDevicesFoundExist()
                }
            }
        }

        devicesFoundFailBinding?.apply {
            // Builds the failure panel: an icon, a message, a link that pushes the how-to-connect
            // scene, and an action button that rescans after permissions.
            InfoGlobalUtil(requireActivity(), view)
                .reset()
                .setIconImageRes(RBase.drawable.icon_null)
                .setText(InfoGlobalUtil.Ids.tv2Id, RBase.string.no_devices_found)
                .setSpannableText(
                    InfoGlobalUtil.Ids.tv4Id, {
                        pushScene("h.HOW_TO_CONNECT")
                    }, RBase.string.confirm_device_hint,
                    arrayOf(RBase.string.how_connect_device), arrayOf(RBase.string.how_connect_device)
                )
                .setText(InfoGlobalUtil.Ids.actionId, RBase.string.rescan)
                .setOnClickListener(
                    InfoGlobalUtil.Ids.actionId
                ) {
                    preparePermissions(this@DevicesFoundSence) {
                        showDevicesFoundExist()
                    }
                }
                .build()
                .setBackgroundColor(InfoGlobalUtil.Ids.root, 0)
        }

        // Both panels are registered here so setVisible can pick the one to show.
        elmViewBindingUtil
            .reset()
            .addDataBindings(devicesFoundExistBinding, devicesFoundFailBinding)
        showDevicesFoundExist()
    }

    private fun startCheckTask() {
        // Cancelling first means a restart resets the 10-second window instead of queuing a second
        // check.
        cancelCheckTask()
        mainHandler.postDelayed(checkTask, 10000L)
    }

    private fun cancelCheckTask() {
        mainHandler.removeCallbacks(checkTask)
    }

    internal fun showDevicesFoundExist() {
        // With devices already listed the compact layout is kept, so the big wave only appears on
        // an empty list.
        if (deviceList.isEmpty()) {
            expend()
        }

        registerReceiver()
        elmViewBindingUtil.setVisible(devicesFoundExistBinding)
        startCheckTask()
        startScan()
    }

    private fun showDevicesFoundFail() {
        // Undoes each step of showDevicesFoundExist in reverse: receiver, timer, then scan.
        unregisterReceiver()
        cancelCheckTask()
        stopScan()
        elmViewBindingUtil.setVisible(devicesFoundFailBinding)
    }

    /**
     * 设置添加按钮的文字
     * @param icon 设备图标
     * @param tv 添加按钮
     * @param item 设备信息
     */
    private fun setTvAddTxt(icon: ImageView, tv: TextView, item: DeviceBean) {
        icon.setImageResource(DiagNameUtil.getDeviceIconId(item.name))
        val name = LinkManager.lastConnectName()
        val address = LinkManager.lastConnectAddress()

        // A DND row counts as the linked device when its name matches the last connection; any
        // other row matches by address.
        val disconnectMode = if (DiagNameUtil.isDNDDevice(item.name)) {
            item.name == name
        } else {
            item.address == address
        }

        // The support-mode check comes first, so in that mode a matching row offers disconnect
        // even while the link is still connecting. Both of the first two branches open the
        // disconnect dialog.
        if (LinkManager.isSupport327Mode() && disconnectMode) {
            tv.setText(RBase.string.mine_wifi_disconnect)
            tv.setBackgroundResource(RBase.drawable.shape_btn_bg_btadd)
            tv.setTextColor(
                BaseApplication.getInstance().resources.getColor(RBase.color.text_color_333333)
            )
            tv.setOnClickListener {
                showDisconnectDialog()
            }
        } else if ((LinkManager.isStateConnecting() || LinkManager.isStateConnected()) && disconnectMode) {
            tv.setText(RBase.string.mine_wifi_connecting)
            tv.setBackgroundResource(RBase.drawable.shape_btn_bg_cancel)
            tv.setTextColor(
                BaseApplication.getInstance().resources.getColor(RBase.color.line_color_1a1a1a)
            )
            tv.setOnClickListener {
                showDisconnectDialog()
            }
        } else {
            tv.setText(RBase.string.mine_wifi_connect)
            tv.setBackgroundResource(RBase.drawable.shape_btn_bg_btadd)
            tv.setTextColor(
                BaseApplication.getInstance().resources.getColor(RBase.color.text_color_333333)
            )
            tv.setOnClickListener {
                // The timer and scan stop before the connect request so the failure panel cannot
                // appear while connecting.
                cancelCheckTask()
                stopScan()
                BTConnectAction(item.name, item.address, true).post()
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_devices_found)
    }

    override fun initViewModel() {
    }

    override fun initEvent() {
    }

    override fun isNeedEventBus(): Boolean {
        // Returning true is what lets the two @Subscribe handlers below receive events.
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectStateChangeEvent(event: BTConnectStateChangeEvent) {
        // The result of stateSort is ignored because every row must be redrawn anyway so each
        // button shows the new link state.
        stateSort()
        safeRunMain { devicesFoundAdapter.notifyDataSetChanged() }
    }

    /**
     * 设备列表
     */
    inner class DevicesFoundAdapter(layoutResId: Int) :
        BaseQuickAdapter<DeviceBean, BaseViewHolder>(layoutResId) {
        /**
         * Binds one row; a device with no address shows a fixed placeholder address, and the
         * button text and click action come from setTvAddTxt.
         */
        override fun convert(holder: BaseViewHolder, bean: DeviceBean) {
            holder.setText(R.id.tv_device_name, bean.name)
                .setText(
                    R.id.tv_device_address,
                    if (bean.address.isNullOrEmpty()) "00:00:00:00:00:00" else bean.address
                )
            val tv_add = holder.itemView.findViewById<TextView>(R.id.tv_add)
            val iv_icon = holder.itemView.findViewById<ImageView>(R.id.iv_icon)
            setTvAddTxt(iv_icon, tv_add, bean)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportModeEvent(event: SupportModeEvent) {
        // Leaves this scene as soon as a support-mode event arrives.
        pop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer, the scan and the receiver so none of them can reach this scene after
        // its view is gone, then calls DeviceScanManager.unlockAndSearch.
        cancelCheckTask()
        stopScan()
        unregisterReceiver()
        DeviceScanManager.unlockAndSearch()
    }
}
