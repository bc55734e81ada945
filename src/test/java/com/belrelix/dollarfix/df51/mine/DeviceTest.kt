/*
 * Checks the My Devices flow with a simulated OBD dongle reached through shadowed Bluetooth
 * classes. Connecting stores the dongle in the local device table, logging in merges it with the
 * device the backend already holds, and the list screen then sets the default and deletes rows,
 * refusing the connected dongle the first time.
 */
package com.belrelix.dollarfix.df51.mine

import android.view.View
import android.widget.TextView
import com.belrelix.dollarfix.basic.event.linkaction.BTConnectAction
import com.belrelix.dollarfix.basic.manager.HeartbeatManager
import com.belrelix.dollarfix.basic.manager.LinkManager
import com.belrelix.dollarfix.df51.mine.scene.LoginScene
import com.belrelix.dollarfix.df51.mine.scene.MyDeviceScene
import com.evtavo.baisc.StandInApplication
import com.evtavo.baisc.db.EvtaVoDBManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.DongleHarness
import standin.ShadowDongleAdapter
import standin.ShadowDongleDevice
import standin.backend.Device
import standin.dongle.SimulatedDongle

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, shadows = [ShadowDongleDevice::class, ShadowDongleAdapter::class], qualifiers = "w360dp-h1600dp")
class DeviceTest {
    private val email = "cy@garage.test"

    @Test
    fun myDevicesSyncsSetsTheDefaultAndDeletesButNotTheConnectedOne() {
        // A separate instance is used only for the dongle's name, address and serial; attach gets
        // its own.
        val dongle = SimulatedDongle().profile
        DongleHarness.attach(SimulatedDongle())
        HeartbeatManager.disableHeartbeat()
        val account = backend.register(email, "secret1")
        // The backend starts with one device of its own, so the merge must end with two.
        account.devices[1L] = Device(1L, "9TRP30099999", "ECHO_30099999")
        val (activity, mine) = launchMine()
        BTConnectAction(dongle.dongleName, dongle.dongleAddress).post()
        // Waits for the connection, the end of the check and a local row for the dongle, in that
        // order of need, before logging in.
        waitUntil { LinkManager.isStateConnected() && !LinkManager.isChecking() && EvtaVoDBManager.db.getCarDeviceListDao().getAllSerialNo().isNotEmpty() }

        // logging in sends the phone's dongle to the backend and brings the backend's one here
        mine.binding!!.llUserInfo.tap()
        activity.logIn(activity.awaitTop<LoginScene>(), email, "secret1")
        // Rows with an id above 0 are the ones the local table holds with backend ids, so two
        // means both devices are known on both sides.
        waitUntil { account.devices.size == 2 && EvtaVoDBManager.db.getCarDeviceListDao().getAllSerialNo().count { it.id > 0 } == 2 }
        waitUntil { mine.binding!!.tvDeviceCount.text.toString() == "2" }

        mine.binding!!.rlMyDevice.tap()
        val list = activity.awaitTop<MyDeviceScene>().myDeviceBinding!!.rvMyDevices
        // Finds a row by its shown name; single throws if no row or more than one row has that
        // name.
        fun row(name: String) = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.tv_device_name).text.toString() == name }

        // Deleting the connected dongle only shows a message, which OK dismisses.
        row(dongle.dongleName).findViewById<View>(R.id.iv_del).tap()
        assertEquals("Disconnect the device before deleting it.",
            activity.window.decorView.findViewById<TextView>(com.evtavo.baisc.R.id.msg).text.toString())
        activity.tapInPopup(com.evtavo.baisc.R.id.ok)

        // Tapping another row asks whether to make it the default; OK confirms.
        row("ECHO_30099999").tap()
        activity.tapInPopup(com.evtavo.baisc.R.id.ok)
        assertEquals("ECHO_30099999", EvtaVoDBManager.db.getCarDeviceListDao().getDefDevice().deviceName)

        // The second delete of the same row goes through: the list drops to one row, the backend
        // loses its serial and the local table keeps only the other device.
        row(dongle.dongleName).findViewById<View>(R.id.iv_del).tap()
        activity.tapInPopup(com.evtavo.baisc.R.id.ok)
        waitUntil { list.adapter!!.itemCount == 1 }
        waitUntil { account.devices.values.none { it.deviceSn == dongle.letterSn } }
        assertEquals(listOf("ECHO_30099999"), EvtaVoDBManager.db.getCarDeviceListDao().getAllSerialNo().map { it.deviceName })
    }
}
