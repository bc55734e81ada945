package standin

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothSocket
import standin.dongle.SimulatedDongle

/**
 * Puts simulated dongles within the app's Bluetooth reach under Robolectric: a dongle becomes a
 * device with its profile's name and address, paired and/or discoverable, whose serial-port
 * (RFCOMM) socket streams the simulator serves. Tests name the two shadows below in
 * `@Config(shadows = [...])` (see [SHADOWS]) and call [attach].
 */
object DongleHarness {

    /** The shadows a test configures so that sockets and discovery reach the dongles. */
    val SHADOWS = arrayOf(ShadowDongleDevice::class, ShadowDongleAdapter::class)

    /** How long a discovery round lasts, as on a phone. */
    const val DISCOVERY_MILLIS = 12_000L

    private class Entry(val dongle: SimulatedDongle, val discoverable: Boolean) {
        @Volatile
        var session: SimulatedDongle.Session? = null
    }

    private val entries = ConcurrentHashMap<String, Entry>()

    val adapter: BluetoothAdapter
        get() = (RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    /**
     * Bluetooth on, the link permissions granted, and [dongle] a device the app can connect to
     * ([bonded]: among the paired devices; [discoverable]: found by discovery). Returns the device.
     */
    fun attach(dongle: SimulatedDongle, bonded: Boolean = true, discoverable: Boolean = true): BluetoothDevice {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
        )
        val adapter = adapter
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(dongle.profile.dongleAddress)
        shadowOf(device).setName(dongle.profile.dongleName)
        if (bonded) {
            shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
            shadowOf(adapter).setBondedDevices(HashSet(adapter.bondedDevices ?: emptySet()) + device)
        }
        entries[device.address] = Entry(dongle, discoverable)
        return device
    }

    /** The link the app opened last to the dongle at [address]. */
    fun session(address: String): SimulatedDongle.Session? = entries[address.uppercase()]?.session

    /** Forgets the dongles and drops their links. */
    fun reset() {
        entries.values.forEach { it.session?.hangUp() }
        entries.clear()
    }

    internal fun open(address: String): BluetoothSocket? {
        val entry = entries[address.uppercase()] ?: return null
        val socket = Shadow.newInstanceOf(BluetoothSocket::class.java)
        val shadow = Shadow.extract<ShadowBluetoothSocket>(socket)
        entry.session = entry.dongle.attach(shadow.outputStreamSink, shadow.inputStreamFeeder)
        return socket
    }

    internal fun discoverable(): List<SimulatedDongle> = entries.values.filter { it.discoverable }.map { it.dongle }
}

/** A dongle's device hands out a socket served by its simulator, a new one for every connect. */
@Implements(BluetoothDevice::class)
class ShadowDongleDevice : ShadowBluetoothDevice() {
    @RealObject
    private lateinit var device: BluetoothDevice

    @Implementation
    override fun createRfcommSocketToServiceRecord(uuid: UUID): BluetoothSocket =
        DongleHarness.open(device.address) ?: super.createRfcommSocketToServiceRecord(uuid)
}

/**
 * Discovery as a phone runs it: ACTION_DISCOVERY_STARTED, ACTION_FOUND for each discoverable
 * dongle, ACTION_DISCOVERY_FINISHED when the round ends or is cancelled.
 */
@Implements(BluetoothAdapter::class)
class ShadowDongleAdapter : ShadowBluetoothAdapter() {
    @RealObject
    private lateinit var adapter: BluetoothAdapter

    private val main = Handler(Looper.getMainLooper())

    private val finish = Runnable { finishRound() }

    @Implementation
    override fun startDiscovery(): Boolean {
        if (!isEnabled) return false
        super.startDiscovery()
        val app = RuntimeEnvironment.getApplication()
        main.post {
            app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED))
            for (dongle in DongleHarness.discoverable()) {
                val device = adapter.getRemoteDevice(dongle.profile.dongleAddress)
                app.sendBroadcast(
                    Intent(BluetoothDevice.ACTION_FOUND)
                        .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                        .putExtra(BluetoothDevice.EXTRA_NAME, dongle.profile.dongleName)
                )
            }
        }
        main.removeCallbacks(finish)
        main.postDelayed(finish, DongleHarness.DISCOVERY_MILLIS)
        return true
    }

    @Implementation
    override fun cancelDiscovery(): Boolean {
        val was = isDiscovering
        super.cancelDiscovery()
        if (was) {
            main.removeCallbacks(finish)
            main.post { RuntimeEnvironment.getApplication().sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) }
        }
        return true
    }

    private fun finishRound() {
        if (!isDiscovering) return
        super.cancelDiscovery()
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
    }
}
