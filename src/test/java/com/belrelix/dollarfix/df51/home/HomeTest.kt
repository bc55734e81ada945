/*
 * Checks the Home tab's connection and vehicle flows, with the app opened through HomeTestSupport.
 * The flows are adding a device from the scan screen, a dongle that reaches no vehicle, creating a
 * vehicle from the VIN read over the link, refusing an invalid VIN, and switching the current
 * vehicle in the vehicle dialog. Vehicles live in the database through userVehicleDao, which setUp
 * empties, and tearDown disconnects and resets the harness. Link status is read from
 * tvConnectStatus's text and the level of ivConnectStatus's drawable.
 */
package com.belrelix.dollarfix.df51.home

import android.widget.TextView
import com.belrelix.dollarfix.basic.event.linkaction.BTDisconnectAction
import com.belrelix.dollarfix.basic.manager.HeartbeatManager
import com.belrelix.dollarfix.basic.manager.LinkManager
import com.belrelix.dollarfix.df51.home.HomeTestSupport.await
import com.belrelix.dollarfix.df51.home.HomeTestSupport.connect
import com.belrelix.dollarfix.df51.home.HomeTestSupport.dongle
import com.belrelix.dollarfix.df51.home.HomeTestSupport.find
import com.belrelix.dollarfix.df51.home.HomeTestSupport.home
import com.belrelix.dollarfix.df51.home.HomeTestSupport.openHome
import com.belrelix.dollarfix.df51.home.HomeTestSupport.shownText
import com.belrelix.dollarfix.df51.home.scene.DevicesFoundSence
import com.evtavo.baisc.StandInApplication
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baseres.R as BaseR
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.DongleHarness
import standin.ShadowDongleAdapter
import standin.ShadowDongleDevice

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, shadows = [ShadowDongleDevice::class, ShadowDongleAdapter::class])
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the DAO from the current database object.
     */
    private val vehicles get() = EvtaVoDBManager.db.userVehicleDao

    @Before
    fun setUp() {
        // the database object outlives each test's app in this JVM
        vehicles.deleteUserVehicleEntity()
    }

    @After
    fun tearDown() {
        BTDisconnectAction().post()
        DongleHarness.reset()
    }


    @Test
    fun addDeviceOpensTheScanWhoseDongleConnectsAndHomeShowsConnected() {
        // The dongle is attached before the app opens so that the scan screen can list it.
        val d = dongle()
        HeartbeatManager.disableHeartbeat()
        DongleHarness.attach(d)
        val activity = openHome()
        home.binding!!.ivAddDevice.performClick()
        await("the device scan screen") { activity.navigationScene.getCurrentScene() is DevicesFoundSence }
        val scan = activity.navigationScene.getCurrentScene()!!
        // A device row whose name label equals the dongle's name; it is searched anew on each poll
        // while the list fills.
        fun row() = find(scan.view!!) { it.id == R.id.rl_my_device && (it.findViewById<TextView>(R.id.tv_device_name)).text == d.profile.dongleName }
        await("the dongle listed") { row() != null }
        val row = row()!!
        // The row's add button starts the link; the app then leaves the scan screen by itself.
        row.findViewById<TextView>(R.id.tv_add).performClick()
        await("Home again") { activity.navigationScene.getCurrentScene() !is DevicesFoundSence }
        assertTrue(LinkManager.isStateConnected())
        assertEquals(app.getString(com.evtavo.connect.R.string.bluetooth_connected), home.binding!!.tvConnectStatus.text.toString())
        // Level 2 of the status icon goes with the connected text; the vehicle failure below shows
        // level 3.
        assertEquals(2, home.binding!!.ivConnectStatus.drawable.level)
    }

    @Test
    fun aDongleThatReachesNoVehicleShowsTheVehicleFailure() {
        val activity = openHome()
        // With the ignition off, the dongle still links, as connect's wait requires, but reaches
        // no vehicle.
        connect(dongle("vehicle.ignition" to "off"))
        await("the status") { home.binding!!.tvConnectStatus.text.toString() == app.getString(BaseR.string.fail_to_connect_obd) }
        assertEquals(3, home.binding!!.ivConnectStatus.drawable.level)
        assertTrue(activity.navigationScene.getCurrentScene() !is DevicesFoundSence)
    }

    @Test
    fun theCreateVehicleDialogDecodesTheLinkedVinAndCreatesTheVehicle() {
        val activity = openHome()
        connect(dongle())
        // The dialog shows the VIN from the default profile, decoded to make HONDA and year 2018.
        await("the create-vehicle dialog") { shownText(activity, "VIN: 1HGCV1F36JA027416") != null }
        assertTrue(shownText(activity, "HONDA") != null)
        assertTrue(shownText(activity, "2018") != null)
        shownText(activity, app.getString(BaseR.string.create_vehicle))!!.performClick()
        // Runs the main looper briefly so the click's work finishes before the database is read.
        HomeTestSupport.idle()
        val current = vehicles.selectVehicle!!
        assertEquals("1HGCV1F36JA027416", current.vin)
        assertEquals("HONDA", current.manufacturer)
        assertEquals("2018", current.year)
        // For this created vehicle, the label is the make, a hyphen and the VIN's last four
        // characters: "HONDA" and "7416".
        assertEquals("HONDA-7416", home.binding!!.tvVehicle.text.toString())
    }

    @Test
    fun anInvalidLinkedVinIsRefused() {
        val activity = openHome()
        // The same VIN with the letter O in place of a zero; VINs may not contain I, O or Q, so
        // this one must be refused.
        connect(dongle("vehicle.vin" to "1HGCV1F36JAO27416"))
        await("the VIN failure") { shownText(activity, app.getString(BaseR.string.vin_scan_failed)) != null }
        // A refused VIN leaves no create option and no stored vehicle.
        assertNull(shownText(activity, app.getString(BaseR.string.create_vehicle)))
        assertTrue(vehicles.allVehicle.isEmpty())
    }

    @Test
    fun selectingAVehicleInTheVehicleDialogMakesItTheCurrentOne() {
        // Accord is stored as current (true) and Corolla is not; the label shows the current
        // vehicle's model.
        vehicles.insertUserVehicleEntity(UserVehicleEntity("1HGCV1F36JA027416", "Accord", "2018", "HONDA", "", "Sedan", true))
        vehicles.insertUserVehicleEntity(UserVehicleEntity("JTDBR32E720012345", "Corolla", "2002", "TOYOTA", "", "Sedan", false))
        val activity = openHome()
        assertEquals("Accord", home.binding!!.tvVehicle.text.toString())
        home.binding!!.tvVehicle.performClick()
        HomeTestSupport.idle()
        val row = shownText(activity, "Corolla")!!
        (row.parent as android.view.View).performClick()
        HomeTestSupport.idle()
        assertEquals("JTDBR32E720012345", vehicles.selectVehicle!!.vin)
        assertEquals("Corolla", home.binding!!.tvVehicle.text.toString())
        // Choosing a vehicle also closes the VehicleDialog.
        assertNull(find(activity.window.decorView) { it is com.belrelix.dollarfix.df51.home.dialog.VehicleDialog && it.isShow })
    }
}
