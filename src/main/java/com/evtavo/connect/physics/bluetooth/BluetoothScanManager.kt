/*
 * Scans for classic Bluetooth devices and reports each one to the listener. scanBluetoothList
 * registers the broadcast receiver, sets scanning, reports paired devices and starts discovery.
 * The receiver then feeds ACTION_FOUND devices through report, which merges them into found by
 * address. When a round finishes, the receiver either ends the scan or starts discovery again.
 * stopScan is the single exit path: it cancels discovery, unregisters the receiver and notifies
 * the listener, and it works only while scanning is true.
 */
package com.evtavo.connect.physics.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.evtavo.connect.physics.entity.BluetoothListDto
import com.evtavo.connect.physics.listener.OnBluetoothListener
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.connect.physics.utils.ReceiverRegisterCompat

/**
 * Finds classic Bluetooth devices through the adapter's discovery and reports them to the
 * listener. With [includeBonded] the paired devices are reported first (STATE_BONDED); with
 * [continuous] discovery starts again each time a round ends, until [stopScan].
 */
class BluetoothScanManager(
    context: Context,
    private val includeBonded: Boolean,
    private val continuous: Boolean,
) {
    /**
     * Falls back to the given context when it has no application context.
     */
    private val appContext: Context = context.applicationContext ?: context

    /**
     * Looked up again on every read; null when the service is not a BluetoothManager.
     */
    private val adapter: BluetoothAdapter?
        get() = (appContext.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    @Volatile
    private var listener: OnBluetoothListener? = null

    /** Devices found in this scan, one per address. */
    private val found = ArrayList<BluetoothListDto>()

    /**
     * Read by the receiver to drop broadcasts that arrive outside a scan.
     */
    @Volatile
    private var scanning = false

    /**
     * Guarded by this object's monitor through register and unregister, so the receiver is
     * registered at most once.
     */
    private var registered = false

    fun setOnBluetoothListener(listener: OnBluetoothListener?) {
        this.listener = listener
    }

    /** Starts a scan; false when Bluetooth is missing, off or not allowed. */
    fun scanBluetoothList(): Boolean {
        val adapter = adapter ?: return false
        if (!adapter.isEnabled) return false
        // Every scan starts with an empty list, so duplicates are checked only within the current
        // scan.
        synchronized(found) { found.clear() }
        register()
        // Set before any report and before discovery starts, so the receiver accepts results. The
        // failure paths below also rely on it, because stopScan does nothing while it is false.
        scanning = true
        listener?.onBluetoothScanStart()
        try {
            if (includeBonded) adapter.bondedDevices?.forEach { report(adapter, it, null, STATE_BONDED) }
            // Cancelling may deliver a DISCOVERY_FINISHED for the old round. The check on
            // isDiscovering in the receiver ignores it once the new round is running.
            if (adapter.isDiscovering) adapter.cancelDiscovery()
            if (!adapter.startDiscovery()) {
                stopScan()
                return false
            }
        } catch (e: SecurityException) {
            MLog.e(TAG, "scan not allowed: ${e.message}")
            stopScan()
            return false
        }
        return true
    }

    fun stopScan() {
        // A second call returns here, so onBluetoothScanFinish fires once per scan.
        if (!scanning) return
        scanning = false
        try {
            adapter?.cancelDiscovery()
        } catch (e: SecurityException) {
            MLog.e(TAG, "cancel not allowed: ${e.message}")
        }
        unregister()
        listener?.onBluetoothScanFinish()
    }

    private fun report(adapter: BluetoothAdapter?, device: BluetoothDevice, name: String?, state: Int) {
        val address = device.address
        // The broadcast's EXTRA_NAME wins. Otherwise the device's own name is used, or null when
        // reading it is not allowed.
        val shown = name ?: try {
            device.name
        } catch (e: SecurityException) {
            null
        }
        // An address already listed keeps its entry. Its name is replaced only by a non-empty one,
        // so a later nameless sighting never erases a known name.
        val list = synchronized(found) {
            val known = found.firstOrNull { it.bluetoothAddress == address }
            if (known == null) found.add(BluetoothListDto(shown, address))
            else if (!shown.isNullOrEmpty()) known.bluetoothName = shown
            // The listener gets a copy, so later reports do not change a list it still holds.
            ArrayList(found)
        }
        listener?.onBluetooth(adapter, state, list, device)
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!scanning) return
            when (intent.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    val device = deviceOf(intent) ?: return
                    report(adapter, device, intent.getStringExtra(BluetoothDevice.EXTRA_NAME), STATE_FOUND)
                }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    // If discovery is already running again, this finish belongs to an earlier
                    // round and is ignored.
                    val restarted = try {
                        adapter?.isDiscovering == true
                    } catch (e: SecurityException) {
                        false
                    }
                    if (restarted) return
                    if (!continuous) {
                        stopScan()
                    } else {
                        try {
                            // In continuous mode each finished round starts the next one. A false
                            // result is not checked here.
                            adapter?.startDiscovery()
                        } catch (e: SecurityException) {
                            stopScan()
                        }
                    }
                }
                BluetoothDevice.ACTION_ACL_CONNECTED -> {
                    val address = deviceOf(intent)?.address ?: return
                    // Only devices found in this scan produce a connection report.
                    val known = synchronized(found) { found.any { it.bluetoothAddress == address } }
                    if (known) listener?.onBluetoothConnSuccess(address)
                }
            }
        }
    }

    /**
     * Uses the untyped getParcelableExtra, which is deprecated from API 33.
     */
    @Suppress("DEPRECATION")
    private fun deviceOf(intent: Intent): BluetoothDevice? =
        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)

    @Synchronized
    private fun register() {
        if (registered) return
        registered = true
        val filter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        }
        ReceiverRegisterCompat.registerReceiver(appContext, receiver, filter)
    }

    @Synchronized
    private fun unregister() {
        if (!registered) return
        registered = false
        // Unregistering a receiver that is not registered throws IllegalArgumentException. It is
        // logged here instead of being propagated.
        try {
            appContext.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            MLog.e(TAG, "receiver was not registered")
        }
    }

    companion object {
        private const val TAG = "BluetoothScanManager"

        /** [OnBluetoothListener.onBluetooth] state: found by discovery. */
        const val STATE_FOUND = 1

        /** [OnBluetoothListener.onBluetooth] state: a paired device. */
        const val STATE_BONDED = 2
    }
}
