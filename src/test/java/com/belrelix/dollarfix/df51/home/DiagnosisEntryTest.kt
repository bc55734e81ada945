/*
 * Starts the app with a simulated dongle and a garage vehicle in the database, connects, and waits
 * for the Home tab's software list. It then taps the diagnose control and checks three outcomes. A
 * make without software lists the covered makes. A DEMO vehicle's software downloads and unzips,
 * yet a refused licence keeps DiagMainScene from opening. A car whose VIN differs from the current
 * vehicle leads to the new-vehicle form. openLinkedTo does all the setup in order, and tearDown
 * disconnects and resets the harness.
 */
package com.belrelix.dollarfix.df51.home

import com.belrelix.dollarfix.basic.event.linkaction.BTConnectAction
import com.belrelix.dollarfix.basic.event.linkaction.BTDisconnectAction
import com.belrelix.dollarfix.basic.manager.HeartbeatManager
import com.belrelix.dollarfix.basic.manager.LinkManager
import com.belrelix.dollarfix.df51.home.HomeTestSupport.await
import com.belrelix.dollarfix.df51.home.HomeTestSupport.dongle
import com.belrelix.dollarfix.df51.home.HomeTestSupport.find
import com.belrelix.dollarfix.df51.home.HomeTestSupport.home
import com.belrelix.dollarfix.df51.home.HomeTestSupport.openHome
import com.belrelix.dollarfix.df51.home.HomeTestSupport.shownText
import com.belrelix.dollarfix.basic.dialog.CenterCustomDialog
import com.belrelix.dollarfix.df51.home.dialog.DownLoadingDialog
import com.belrelix.dollarfix.df51.mine.scene.AddVehicleScene
import com.evtavo.DiagMainScene
import com.evtavo.baisc.StandInApplication
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.diagnosebase.utils.getPublicVehiclesPath
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import standin.DongleHarness
import standin.ShadowDongleAdapter
import standin.ShadowDongleDevice

/** The Home tab's diagnose control: the vehicle software list, its download, and the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, shadows = [ShadowDongleDevice::class, ShadowDongleAdapter::class])
class DiagnosisEntryTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // the database outlives a test in this class loader: the software list too, which the Home tab rewrites
        EvtaVoDBManager.db.clearAllTables()
    }

    /**
     * Disconnects first, then drops the simulated dongle from the harness.
     */
    @After
    fun tearDown() {
        BTDisconnectAction().post()
        DongleHarness.reset()
    }

    /** Opens the app with the dongle, on the vehicle [carVin], linked to the garage's current vehicle [vin] of [make]. */
    private fun openLinkedTo(vin: String, make: String, carVin: String = vin): BaseSceneActivity {
        // The final true makes this the current garage vehicle, the one the diagnose control
        // compares with the car.
        EvtaVoDBManager.db.userVehicleDao.insertUserVehicleEntity(UserVehicleEntity(vin, "Pickup", "2013", make, "", "Truck", true))
        // The car's VIN defaults to the garage vehicle's, so only a caller passing carVin gets a
        // mismatch.
        val d = dongle("vehicle.vin" to carVin)
        // The heartbeat is off and the dongle attached before the app opens and before the connect
        // is posted.
        HeartbeatManager.disableHeartbeat()
        DongleHarness.attach(d)
        val activity = openHome()
        BTConnectAction(d.profile.dongleName, d.profile.dongleAddress).post()
        await("the link's check") { LinkManager.isStateConnected() && !LinkManager.isChecking() }
        // Both conditions are needed: the list filled in memory, and the database holding the same
        // number of packages.
        await("the software list") { home.softList.isNotEmpty() && EvtaVoDBManager.db.softPackageDao.allSofts.size == home.softList.size }
        // the control takes a tap 2 s after the last (since boot, on a phone)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return activity
    }

    @Test
    fun aMakeWithNoSoftwareNamesTheMakesOfTheList() {
        val activity = openLinkedTo("1HGCV1F36JA027416", "HONDA")
        home.binding!!.tvDfDiagnose.performClick()
        // The message is built from the covers string with "AUTOSEARCH,DEMO", so the software list
        // must hold exactly these makes in this order.
        val covers = app.getString(com.evtavo.baseres.R.string.covers, "AUTOSEARCH,DEMO")
        await("the supported makes") { shownText(activity, covers) != null }
    }

    @Test
    fun theSoftwareDownloadsAndUnzipsButTheRefusedLicenceStopsTheDiagnosis() {
        // Registered before the app opens, with 1,000,000 blocks as total, free and available.
        ShadowStatFs.registerStats(app.filesDir, 1_000_000, 1_000_000, 1_000_000) // the phone's free storage
        val activity = openLinkedTo("1FTFW1ET5DFC10312", "DEMO")
        home.binding!!.tvDfDiagnose.performClick()
        // Searched again on each poll, since the dialog appears only after the tap; only a showing
        // DownLoadingDialog counts.
        fun dialog() = find(activity.window.decorView) { it is DownLoadingDialog && it.isShow } as DownLoadingDialog?
        await("the licence failure") { dialog()?.findViewById<View>(com.evtavo.baisc.R.id.rl_license_fail)?.isShown == true }
        // The package folder for the link's serial, make DEMO and version "1.00" must hold
        // VEHICLE.JSON even though the licence was refused.
        val folder = File(getPublicVehiclesPath(LinkManager.letterSn!!, "DEMO", "1.00"))
        // On failure, the message lists the folder's files.
        assertTrue(folder.list().orEmpty().toList().toString(), File(folder, "VEHICLE.JSON").isFile)
        // No scene on the stack may be a DiagMainScene.
        assertTrue(activity.navigationScene.getSceneList().none { it is DiagMainScene })
    }

    @Test
    fun aCarOtherThanTheCurrentVehicleOffersToCreateItsVehicle() {
        // The garage vehicle and the car have different VINs, which brings up the vin_is_different
        // warning.
        val activity = openLinkedTo("1FTFW1ET5DFC10312", "DEMO", carVin = "1HGCV1F36JA027416")
        home.binding!!.tvDfDiagnose.performClick()
        val differs = app.getString(com.evtavo.baseres.R.string.vin_is_different)
        // Matches a showing CenterCustomDialog by its message text, so any other
        // CenterCustomDialog on screen is ignored.
        fun warning() = find(activity.window.decorView) { it is CenterCustomDialog && it.isShow && it.findViewById<TextView>(com.evtavo.baisc.R.id.msg).text.toString() == differs } as CenterCustomDialog?
        await("the VIN warning") { warning() != null }
        // Its OK button is what leads to AddVehicleScene.
        warning()!!.findViewById<View>(com.evtavo.baisc.R.id.ok).performClick()
        await("the new vehicle form") { activity.navigationScene.getCurrentScene() is AddVehicleScene }
    }
}
