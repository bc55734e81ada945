package com.belrelix.dollarfix.basic.manager

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.belrelix.dollarfix.basic.event.DNDDevicesFoundEvent
import com.belrelix.dollarfix.basic.event.DNDDevicesSearchEvent
import com.belrelix.dollarfix.basic.event.DNDDevicesUnsearchEvent
import com.belrelix.dollarfix.basic.event.linkaction.BTConnectAction
import com.belrelix.dollarfix.basic.util.DiagNameUtil
import com.blankj.utilcode.util.Utils
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.connect.physics.bluetooth.BluetoothScanManager
import com.evtavo.connect.physics.entity.BluetoothListDto
import com.evtavo.connect.physics.listener.OnBluetoothListener
import com.evtavo.connect.physics.utils.MLog

/**
 * The background search for the app's dongles (DiagNameUtil.isDNDDevice names). [search] keeps
 * discovering until [unsearch] and posts [DNDDevicesFoundEvent] once per dongle found;
 * [search] with a name looks for that one device and connects to it. While locked (a screen runs
 * its own scan) no search starts.
 */
object DeviceScanManager : OnBluetoothListener {
    private const val TAG = "DeviceScanManager"

    @Volatile
    var isSearching: Boolean = false
        private set

    @Volatile
    private var locked = false

    /** The device name a [search] (name) looks for; null for the open search. */
    @Volatile
    private var target: String? = null

    private var scanner: BluetoothScanManager? = null

    /** Addresses reported in this search. */
    private val reported = HashSet<String>()

    fun search() {
        start(null)
    }

    /**
     * Looks for the device [name]; once found (or when the search round ends without it, then by
     * name only) posts BTConnectAction for it. False when the search cannot start.
     */
    fun search(name: String): Boolean = start(name)

    /** Stops the search; true when one was running. */
    fun unsearch(): Boolean {
        val was = synchronized(this) {
            if (!isSearching) return@synchronized false
            isSearching = false
            target = null
            scanner?.setOnBluetoothListener(null)
            scanner?.stopScan()
            true
        }
        if (was) DNDDevicesUnsearchEvent().post()
        return was
    }

    fun lockAndUnsearch() {
        locked = true
        unsearch()
    }

    fun unlockAndSearch() {
        locked = false
        search()
    }

    private fun start(name: String?): Boolean {
        if (locked) return false
        unsearch()
        val started = synchronized(this) {
            target = name
            reported.clear()
            // one round for a name, rounds until stopped for the open search
            val s = BluetoothScanManager(Utils.getApp(), false, name == null)
            scanner = s
            s.setOnBluetoothListener(this)
            isSearching = s.scanBluetoothList()
            if (!isSearching) {
                s.setOnBluetoothListener(null)
                target = null
            }
            isSearching
        }
        if (started) DNDDevicesSearchEvent().post()
        return started
    }

    override fun onBluetoothScanStart() {
    }

    override fun onBluetoothScanFinish() {
        val name = target
        val was = synchronized(this) {
            val w = isSearching
            isSearching = false
            target = null
            w
        }
        if (!was) return
        DNDDevicesUnsearchEvent().post()
        if (name != null) BTConnectAction(name, null, true).post()
    }

    override fun onBluetooth(mAdapter: BluetoothAdapter?, state: Int, list: ArrayList<BluetoothListDto>?, result: Any?) {
        val address = (result as? BluetoothDevice)?.address ?: return
        val name = list?.firstOrNull { it.bluetoothAddress == address }?.bluetoothName
        if (!DiagNameUtil.isDNDDevice(name)) return
        val wanted = target
        if (wanted != null) {
            if (name == wanted && unsearch()) BTConnectAction(name, address, true).post()
            return
        }
        if (synchronized(this) { reported.add(address) }) {
            DNDDevicesFoundEvent(name, address, isUsersDevice(name, address)).post()
        }
    }

    override fun onBluetoothConnSuccess(address: String?) {
    }

    /** The device last connected, or the user's default device. */
    private fun isUsersDevice(name: String?, address: String): Boolean {
        if (address.equals(LinkManager.lastConnectAddress(), true) || (name != null && name == LinkManager.lastConnectName())) return true
        return try {
            val def = EvtaVoDBManager.db.getCarDeviceListDao().getDefDevice()
            def != null && (def.address.equals(address, true) || def.deviceName == name)
        } catch (e: Exception) {
            MLog.e(TAG, "default device not read: $e")
            false
        }
    }
}
