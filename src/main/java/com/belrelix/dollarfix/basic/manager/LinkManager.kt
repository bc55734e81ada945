package com.belrelix.dollarfix.basic.manager

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import com.belrelix.dollarfix.basic.event.DeviceListEvent
import com.belrelix.dollarfix.basic.event.constate.BTConnectStateChangeEvent
import com.belrelix.dollarfix.basic.event.constate.SpeedErrMsgEvent
import com.belrelix.dollarfix.basic.event.constate.SupportModeEvent
import com.belrelix.dollarfix.basic.event.linkaction.BTConnectAction
import com.belrelix.dollarfix.basic.event.linkaction.BTDisconnectAction
import com.belrelix.dollarfix.basic.event.linkaction.BTReconnectAction
import com.belrelix.dollarfix.basic.event.linkaction.BTStrategyEvent
import com.belrelix.dollarfix.basic.event.obd.FuelChangeEvent
import com.belrelix.dollarfix.basic.event.obd.VoltageChangeEvent
import com.blankj.utilcode.util.Utils
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.bluetooth.BluetoothPhysics
import com.evtavo.connect.physics.downloadbin.util.OrderMontage
import com.evtavo.connect.physics.impl.IPhysics
import com.evtavo.connect.physics.utils.ByteHexHelper
import com.evtavo.connect.physics.utils.MLog
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The state of the link to the OBD dongle. Members read both as properties and as getX() calls
 * keep their property getter under another JVM name.
 *
 * The link: a Bluetooth serial-port socket to the dongle, opened on [BTConnectAction] and closed
 * on [BTDisconnectAction]. States none → connecting → connected, or fail when a connect fails or
 * the link drops; each change posts [BTConnectStateChangeEvent], and [BTStrategyEvent] tells the
 * root screen what to show. After connecting, a check reads the dongle's serial numbers and
 * firmware version over its DPU side, brings it into ELM327 mode, sets the interpreter up and
 * reads the battery voltage, the vehicle's protocol, VIN and fuel use; then [SupportModeEvent].
 * All work on the link, the check and the jobs ([LinkJob]), runs one at a time on one thread.
 */
object LinkManager {
    const val STATE_NONE = 0
    const val STATE_CONNECTING = 1
    const val STATE_CONNECTED = 2
    const val STATE_FAIL = 3

    private const val TAG = "LinkManager"
    private const val CONNECT_TRIES = 3
    private const val RETRY_PAUSE_MS = 600L
    private const val DPU_TIMEOUT_MS = 1000
    private const val ELM_TIMEOUT_MS = 1000

    /** ATI tries after a reset: the dongle answers nothing while it restarts. */
    private const val DESC_TRIES = 6

    /** The first OBD request searches the vehicle's protocol, which takes a few seconds. */
    private const val OBD_TIMEOUT_MS = 10000

    /** Grams of air per gram of petrol, and grams per litre of petrol: MAF to litres per hour. */
    private const val AIR_FUEL_RATIO = 14.7
    private const val PETROL_G_PER_L = 745.0

    /** The connected dongle's serial number (letters form), null while none is known. */
    @get:JvmName("letterSn")
    @Volatile
    var letterSn: String? = null

    /** The dongle's firmware download version ("v32.6" is reported as "32.6"). */
    @get:JvmName("downloadVer")
    @Volatile
    var downloadVer: String? = null

    @JvmStatic
    fun getLetterSn(): String? = letterSn

    @JvmStatic
    fun getDownloadVer(): String? = downloadVer

    /** Shown where a value is not known. */
    val na: String = "--"

    /** One of the STATE_ values. */
    @Volatile
    var state: Int = STATE_NONE
        private set

    @get:JvmName("stateConnected")
    val isStateConnected: Boolean
        get() = state == STATE_CONNECTED

    @JvmStatic
    fun isStateConnected(): Boolean = state == STATE_CONNECTED

    @JvmStatic
    fun isStateConnecting(): Boolean = state == STATE_CONNECTING

    @JvmStatic
    fun isStateNone(): Boolean = state == STATE_NONE

    @JvmStatic
    fun isStateFail(): Boolean = state == STATE_FAIL

    /** True from connecting until the check after it is done ([SupportModeEvent]). */
    @get:JvmName("checking")
    @Volatile
    var isChecking: Boolean = false
        private set

    @JvmStatic
    fun isChecking(): Boolean = isChecking

    /** The dongle has the DPU diagnosis firmware (its DPU side answered). */
    @get:JvmName("supportDiagMode")
    @Volatile
    var isSupportDiagMode: Boolean = false
        private set

    @JvmStatic
    fun isSupportDiagMode(): Boolean = isSupportDiagMode

    /** The dongle's ELM327 interpreter answered and took the set-up: the OBD functions can run. */
    @get:JvmName("support327Mode")
    @Volatile
    var isSupport327Mode: Boolean = false
        private set

    @JvmStatic
    fun isSupport327Mode(): Boolean = isSupport327Mode

    /** False when the dongle's DPU side runs only its boot loader (the firmware needs a repair). */
    @get:JvmName("firmwareNormal")
    @Volatile
    var isFirmwareNormal: Boolean = true
        private set

    @JvmStatic
    fun isFirmwareNormal(): Boolean = isFirmwareNormal

    /** The vehicle answered on an OBD protocol the interpreter found (ATDPN names one). */
    @get:JvmName("dpnAvailiable")
    @Volatile
    var isDPNAvailiable: Boolean = false
        private set

    @JvmStatic
    fun isDPNAvailiable(): Boolean = isDPNAvailiable

    /** The dongle's serial number (digits form). */
    @Volatile
    var numberSn: String? = null
        private set

    /** The vehicle's VIN (mode 09 PID 02) read by the last check. */
    @get:JvmName("vin")
    @Volatile
    var vin: String? = null
        private set

    @JvmStatic
    fun getVin(): String? = vin

    /** The battery voltage in volts ("12.6"), [na] while not known. */
    @Volatile
    var voltage: String = na
        private set

    /** Fuel use in L/100km ("6.2"), null while not known (standing still, or no MAF / speed). */
    @Volatile
    var fule: String? = null
        private set

    @Volatile
    private var lastName: String? = null

    @Volatile
    private var lastAddress: String? = null

    /** The device last connected or being connected. */
    @JvmStatic
    fun lastConnectName(): String? = lastName

    @JvmStatic
    fun lastConnectAddress(): String? = lastAddress

    @Volatile
    private var besNode = false

    /** The last ELM327 set-up (check, or [com.belrelix.dollarfix.basic.elm327job.ELM327PreJob]) was accepted in full. */
    @JvmStatic
    fun isSupportBESNode(): Boolean = besNode

    /**
     * Brings the dongle back into ELM327 mode, as after the DPU diagnosis or pin check used it:
     * queues a run-mode check and, unless it is in ELM327 mode already, the switch (a reset when
     * the switch is refused) and the interpreter set-up. Does nothing without a DPU dongle.
     */
    @JvmStatic
    fun enter327Mode() {
        if (isStateConnected && !isChecking && isSupportDiagMode && isFirmwareNormal) switchJob.post()
    }

    // ------------------------------------------------------------------ the link

    private val worker: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "link-worker").apply { isDaemon = true }
    }

    /** Jobs posted and not yet finished. */
    private val pending = AtomicInteger()

    /** Changes with every connect, disconnect and loss, so work for an older link stops. */
    private val generation = AtomicInteger()

    @Volatile
    private var link: IPhysics? = null

    private var started = false

    /** Starts listening for the link actions; the actions call it, so it is up before the first one. */
    internal fun start() {
        synchronized(this) {
            if (started) return
            started = true
        }
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBTConnectAction(action: BTConnectAction) {
        connectTo(action.name, action.address, action.auto, again = false)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBTReconnectAction(action: BTReconnectAction) {
        if (lastName.isNullOrEmpty() && lastAddress.isNullOrEmpty()) return
        if (!action.force && (state == STATE_CONNECTED || state == STATE_CONNECTING)) return
        connectTo(lastName, lastAddress, action.force, again = true)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBTDisconnectAction(action: BTDisconnectAction) {
        generation.incrementAndGet()
        dropLink()
        if (state != STATE_NONE) setState(STATE_NONE)
    }

    /** Puts [job] on the queue; it runs with no link (null) when none is open by then. */
    internal fun enqueue(job: LinkJob) {
        pending.incrementAndGet()
        worker.execute {
            try {
                val device = link?.takeIf { it.isConnected }
                if (device == null) BTStrategyEvent(false, -1).post()
                job.runOn(device)
            } catch (e: Exception) {
                MLog.e(TAG, "job ${job.javaClass.name} failed: $e")
            } finally {
                pending.decrementAndGet()
            }
        }
    }

    private fun connectTo(name: String?, address: String?, show: Boolean, again: Boolean) {
        if (name.isNullOrEmpty() && address.isNullOrEmpty()) return
        val same = if (!address.isNullOrEmpty()) address.equals(lastAddress, true) else name == lastName
        if (!again && same && (state == STATE_CONNECTED || state == STATE_CONNECTING)) return
        val gen = generation.incrementAndGet()
        dropLink()
        lastName = name
        lastAddress = address
        setState(STATE_CONNECTING)
        BTStrategyEvent(show, 1).post()
        worker.execute { connect(gen, name, address, show) }
    }

    private fun connect(gen: Int, name: String?, address: String?, show: Boolean) {
        val adapter = adapter()
        val device = try {
            resolve(adapter, name, address)
        } catch (e: SecurityException) {
            MLog.e(TAG, "no permission to use Bluetooth: ${e.message}")
            null
        }
        var opened: BluetoothPhysics? = null
        if (device != null) {
            for (attempt in 1..CONNECT_TRIES) {
                if (gen != generation.get()) return
                if (attempt > 1) {
                    BTStrategyEvent(show, attempt).post()
                    Thread.sleep(RETRY_PAUSE_MS)
                }
                try {
                    adapter?.cancelDiscovery()
                    opened = BluetoothPhysics.open(device) { onLinkLost(it) }
                    break
                } catch (e: IOException) {
                    MLog.e(TAG, "connect to ${device.address} failed: ${e.message}")
                } catch (e: SecurityException) {
                    MLog.e(TAG, "no permission to connect: ${e.message}")
                    break
                }
            }
        }
        val current = synchronized(this) {
            if (gen != generation.get()) false
            else {
                link = opened
                DeviceFactoryManager.getInstance().currentDevice = opened
                true
            }
        }
        if (!current) {
            opened?.closeDevice()
            return
        }
        if (opened == null) {
            setState(STATE_FAIL)
            BTStrategyEvent(show, 0).post()
            return
        }
        if (address.isNullOrEmpty()) lastAddress = device?.address
        clearVehicle()
        isChecking = true
        setState(STATE_CONNECTED)
        check(gen, opened)
    }

    private fun adapter(): BluetoothAdapter? =
        (Utils.getApp().getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    /** The device at [address], or else the paired device named [name]. */
    private fun resolve(adapter: BluetoothAdapter?, name: String?, address: String?): BluetoothDevice? {
        if (adapter == null || !adapter.isEnabled) return null
        if (!address.isNullOrEmpty() && BluetoothAdapter.checkBluetoothAddress(address.uppercase(Locale.ROOT))) {
            return adapter.getRemoteDevice(address.uppercase(Locale.ROOT))
        }
        return adapter.bondedDevices?.firstOrNull { it.name == name }
    }

    /** Closes the open link, without a state change. */
    private fun dropLink() {
        val old = synchronized(this) {
            val l = link
            link = null
            DeviceFactoryManager.getInstance().currentDevice = null
            l
        }
        old?.closeDevice()
        linkDown()
    }

    private fun onLinkLost(lost: IPhysics) {
        synchronized(this) {
            if (lost !== link) return
            link = null
            DeviceFactoryManager.getInstance().currentDevice = null
        }
        generation.incrementAndGet()
        linkDown()
        setState(STATE_FAIL)
        BTStrategyEvent(true, 0).post()
    }

    /** What holds only while a link is open goes back to its unknown value. */
    private fun linkDown() {
        HeartbeatManager.stop()
        isChecking = false
        isSupportDiagMode = false
        isSupport327Mode = false
        isFirmwareNormal = true
        isDPNAvailiable = false
        besNode = false
        voltage = na
        fule = null
    }

    private fun clearVehicle() {
        letterSn = null
        numberSn = null
        downloadVer = null
        vin = null
    }

    private fun setState(s: Int) {
        state = s
        BTConnectStateChangeEvent(s).post()
    }

    // ------------------------------------------------------------------ the check after connecting

    private fun check(gen: Int, device: IPhysics) {
        val stop = { gen != generation.get() || !device.isConnected }
        val mode = LinkIO.dpu(device, OrderMontage::readRunMode2501, DPU_TIMEOUT_MS, 2, stop)
        if (mode != null && mode.isNotEmpty()) {
            isSupportDiagMode = true
            val runMode = mode[0].toInt() and 0xFF
            isFirmwareNormal = runMode != OrderMontage.RUN_MODE_BOOT
            LinkIO.dpu(device, OrderMontage::readSn2103, DPU_TIMEOUT_MS, 2, stop)?.let { sn ->
                val parts = String(sn, Charsets.ISO_8859_1).split('\u0000')
                letterSn = parts[0].trim().ifEmpty { null }
                numberSn = parts.getOrNull(1)?.trim()?.ifEmpty { null }
            }
            LinkIO.dpu(device, OrderMontage::readDownloadVersion2105, DPU_TIMEOUT_MS, 2, stop)?.let {
                downloadVer = String(it, Charsets.ISO_8859_1).trim().ifEmpty { null }
            }
            if (isFirmwareNormal && runMode != OrderMontage.RUN_MODE_ELM327) toElm327(device, stop)
        }
        val desc = LinkIO.elm(device, "ATI", ELM_TIMEOUT_MS, DESC_TRIES, false, stop)
        if (desc.succ) besNode = LinkIO.prepare(device, ELM_TIMEOUT_MS, 1, stop)
        isSupport327Mode = desc.succ && besNode
        if (isSupport327Mode) {
            LinkIO.voltageOf(LinkIO.elm(device, "ATRV", ELM_TIMEOUT_MS, 1, false, stop))?.let { voltage = it }
            val probe = LinkIO.elm(device, "0100", OBD_TIMEOUT_MS, 1, false, stop)
            isDPNAvailiable = probe.succ &&
                LinkIO.protocolFound(LinkIO.elm(device, "ATDPN", ELM_TIMEOUT_MS, 1, false, stop))
            if (isDPNAvailiable) {
                vin = LinkIO.vinOf(LinkIO.elm(device, "0902", OBD_TIMEOUT_MS, 1, false, stop))
                fule = fuelOf(device, stop, speedReply(device, stop))
            }
        }
        if (stop()) return
        isChecking = false
        rememberDevice()
        VoltageChangeEvent().post()
        FuelChangeEvent().post()
        SupportModeEvent().post()
        HeartbeatManager.start()
    }

    /** Asks the DPU side for ELM327 mode; when refused, resets the dongle (it starts in ELM327 mode). */
    private fun toElm327(device: IPhysics, stop: () -> Boolean): Boolean {
        val set = LinkIO.dpu(device, { OrderMontage.setRunMode2502(OrderMontage.RUN_MODE_ELM327) }, DPU_TIMEOUT_MS, 2, stop)
        if (set != null && ByteHexHelper.bytesToHexString(set) == "0000") return true
        LinkIO.dpu(device, OrderMontage::reset2505, DPU_TIMEOUT_MS, 1, stop)
        return false
    }

    private val switchJob = object : LinkJob() {
        override fun execute(device: IPhysics?) {
            if (device == null) return
            val stop = { exitJob || !device.isConnected }
            val mode = LinkIO.dpu(device, OrderMontage::readRunMode2501, DPU_TIMEOUT_MS, 2, stop) ?: return
            if (mode.isNotEmpty() && (mode[0].toInt() and 0xFF) == OrderMontage.RUN_MODE_ELM327) return
            if (!toElm327(device, stop)) LinkIO.elm(device, "ATI", ELM_TIMEOUT_MS, DESC_TRIES, false, stop)
            besNode = LinkIO.prepare(device, ELM_TIMEOUT_MS, 1, stop)
        }
    }

    internal fun onElm327Prepared(accepted: Boolean) {
        besNode = accepted
    }

    private fun speedReply(device: IPhysics, stop: () -> Boolean): LinkIO.ElmReply =
        LinkIO.elm(device, "010D", ELM_TIMEOUT_MS * 3, 1, false, stop)

    /** L/100km from the speed (PID 0D, [speedReply]) and the air mass flow (PID 10), null standing still. */
    private fun fuelOf(device: IPhysics, stop: () -> Boolean, speedReply: LinkIO.ElmReply): String? {
        val speed = LinkIO.dataOf(speedReply, 0x01, 0x0D)?.getOrNull(0) ?: return null
        val maf = LinkIO.dataOf(LinkIO.elm(device, "0110", ELM_TIMEOUT_MS * 3, 1, false, stop), 0x01, 0x10)
            ?.takeIf { it.size >= 2 }?.let { (it[0] * 256 + it[1]) / 100.0 } ?: return null
        if (speed <= 0) return null
        val litresPerHour = maf * 3600.0 / (AIR_FUEL_RATIO * PETROL_G_PER_L)
        return String.format(Locale.US, "%.1f", litresPerHour * 100.0 / speed)
    }

    /** Stores the dongle as the user's default device. */
    private fun rememberDevice() {
        val sn = letterSn ?: return
        val name = lastName ?: return
        try {
            val dao = EvtaVoDBManager.db.getCarDeviceListDao()
            val known = dao.getEntityByDeviceSn(sn)
            dao.insertSerialEntity(
                DeviceListEntity(
                    deviceSn = sn,
                    address = lastAddress ?: "",
                    deviceName = name,
                    type = known?.type ?: 0,
                    def = 1,
                    id = known?.id ?: 0,
                    isOnline = known?.isOnline ?: false,
                )
            )
            dao.setDefByDeviceName(name)
            DeviceListEvent().post()
        } catch (e: Exception) {
            MLog.e(TAG, "device not stored: $e")
        }
    }

    // ------------------------------------------------------------------ heartbeat

    /** A heartbeat may go out: linked, checked, ELM327 set up, nothing queued. */
    internal fun canBeat(): Boolean =
        isStateConnected && !isChecking && isSupport327Mode && besNode && pending.get() == 0

    /**
     * Reads the battery voltage and, while the vehicle answers, the fuel use; posts the changes.
     * A vehicle that stops answering (ignition off) posts [SpeedErrMsgEvent] (DPN).
     */
    internal fun beat(device: IPhysics, stop: () -> Boolean) {
        LinkIO.voltageOf(LinkIO.elm(device, "ATRV", ELM_TIMEOUT_MS, 1, false, stop))?.let {
            if (it != voltage) {
                voltage = it
                VoltageChangeEvent().post()
            }
        }
        if (!isDPNAvailiable) return
        val speed = speedReply(device, stop)
        if (!speed.succ && speed.errorCode != null && speed.errorCode !in LinkIO.LOCAL_ERRORS) {
            isDPNAvailiable = false
            fule = null
            FuelChangeEvent().post()
            SpeedErrMsgEvent(SpeedErrMsgEvent.DPN_ERR).post()
            return
        }
        val now = fuelOf(device, stop, speed)
        if (now != fule) {
            fule = now
            FuelChangeEvent().post()
        }
    }
}
