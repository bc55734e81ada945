/*
 * Configures the backend held by StandInApplication before the Home tab opens: app version,
 * advertisements, banner image, user accounts, firmware and Bluetooth repair lists. It then checks
 * what Home shows or stores in response. Each test starts with an empty settings store and
 * database. Tests that need a dongle call HomeTestSupport.connect after opening Home. shown and
 * click find views by their displayed text on Home's activity, waiting until the text is visible.
 */
package com.belrelix.dollarfix.df51.home

import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.belrelix.dollarfix.basic.event.linkaction.BTDisconnectAction
import com.belrelix.dollarfix.df51.home.HomeTestSupport.await
import com.belrelix.dollarfix.df51.home.HomeTestSupport.connect
import com.belrelix.dollarfix.df51.home.HomeTestSupport.dongle
import com.belrelix.dollarfix.df51.home.HomeTestSupport.home
import com.belrelix.dollarfix.df51.home.HomeTestSupport.openHome
import com.belrelix.dollarfix.df51.home.HomeTestSupport.shownText
import com.blankj.utilcode.util.SPUtils
import com.evtavo.baisc.StandInApplication
import com.evtavo.baisc.constants.TOKEN
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.diagnosebase.ui.FirmwareFixNewScene
import com.evtavo.baseres.R as BaseR
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.DongleHarness
import standin.ShadowDongleAdapter
import standin.ShadowDongleDevice
import standin.backend.Advertisement
import standin.backend.AppVersion
import standin.backend.Firmware
import standin.backend.Vehicle

/** What the Home tab asks the backend for when it starts and when a dongle connects. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, shadows = [ShadowDongleDevice::class, ShadowDongleAdapter::class])
class HomeRequestsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Throws if the application has no backend set.
     */
    private val backend get() = StandInApplication.backend!!
    /**
     * A relative path, resolved against the test run's working directory.
     */
    private val image = File("src/test/resources/standin/banner.png").readBytes()

    /** The settings store and the database outlive a test in this class loader: each test starts with both empty. */
    @Before
    fun startEmpty() {
        SPUtils.getInstance().clear()
        EvtaVoDBManager.db.clearAllTables()
    }

    @After
    fun tearDown() {
        BTDisconnectAction().post()
        DongleHarness.reset()
    }


    /**
     * Waits, up to HomeTestSupport.await's default of 20 s, until a view showing exactly [text] is
     * visible.
     */
    private fun shown(text: String) = await("\"$text\"") { shownText(home.requireActivity() as com.evtavo.baisc.base.core.scene.BaseSceneActivity, text) != null }

    /**
     * Clicks the nearest view that has a click listener, starting at the text itself and moving up
     * through its parents. A label inside a clickable row therefore clicks the row. If no view in
     * that chain has a listener, v!! throws.
     */
    private fun click(text: String) {
        shown(text)
        var v: View? = shownText(home.requireActivity() as com.evtavo.baisc.base.core.scene.BaseSceneActivity, text)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    @Test
    fun aForcedNewVersionShowsItsNoticeWithoutLater() {
        // A forced version 7; the notice text is formatted with "7".
        backend.home.appVersion = AppVersion(7, forced = true)
        val activity = openHome()
        shown(app.getString(BaseR.string.new_version, "7"))
        // A forced update shows no close button, so the notice cannot be put off.
        assertFalse(activity.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.close).isShown)
    }

    @Test
    fun theAdvertisementShowsAndItsTapOpensItsLink() {
        backend.files["offer.png"] = image
        // The image is served by the backend at files/offer.png. The third argument is the link
        // the tap must open.
        backend.home.advertisements.add(Advertisement("3", backend.url + "files/offer.png", "https://offers.example/spring", 3600))
        val activity = openHome()
        // Looks only at the decor view's direct children for a CenterAdDialog, then at its iv_ad
        // image.
        fun ad(): View? = (activity.window.decorView as android.view.ViewGroup).let { decor -> (0 until decor.childCount).map { decor.getChildAt(it) } }
            .filterIsInstance<com.belrelix.dollarfix.basic.dialog.CenterAdDialog>().firstOrNull()?.findViewById<View>(com.evtavo.baisc.R.id.iv_ad)
        await("the advertisement") { ad()?.isShown == true }
        ad()!!.performClick()
        await("the link's page") { activity.navigationScene.getCurrentScene() is X5WebScene }
        // The link arrives unchanged as the web scene's KEY_URL argument.
        assertEquals("https://offers.example/spring", activity.navigationScene.getCurrentScene()!!.arguments!!.getString(X5WebScene.KEY_URL))
    }

    @Test
    fun theBannerShowsTheServedImage() {
        backend.files["banner.png"] = image
        backend.home.bannerImage = backend.url + "files/banner.png"
        openHome()
        // The width of the placeholder bitmap. The served image counts as shown once ivAd's bitmap
        // has a different width, so banner.png must differ in width from bg_def_ad.
        val placeholder = (app.getDrawable(com.belrelix.common_res_module.R.drawable.bg_def_ad) as BitmapDrawable).bitmap.width
        await("the banner image") { (home.binding!!.ivAd.drawable as? BitmapDrawable)?.bitmap?.width?.let { it != placeholder } == true }
        // The banner URL is also saved under TAB_HOME_AD_URL.
        assertEquals(backend.home.bannerImage, SPUtils.getInstance().getString("TAB_HOME_AD_URL"))
    }

    @Test
    fun aSignedInUsersVehiclesAreSyncedWhenHomeStarts() {
        // The backend account and token, a logged-in user row in the database, and IS_LOGIN are
        // all set before openHome, since the sync is expected when Home starts.
        val account = backend.register("ann@garage.test", "secret1")
        account.vehicles["1HGCV1F36JA027416"] = Vehicle(backend.nextId(), "1HGCV1F36JA027416", mapOf("manufacturer" to "Honda", "vehicleModel" to "Accord"))
        SPUtils.getInstance().put(TOKEN, backend.login("ann@garage.test", "secret1"))
        EvtaVoDBManager.db.getUserInfoDao().insertSerialEntity(UserInfoEntity(email = account.email, id = account.id, isLogin = true))
        SPUtils.getInstance().put("IS_LOGIN", true)
        openHome()
        val vehicles = EvtaVoDBManager.db.userVehicleDao
        await("the vehicle synced") { vehicles.getAllVehicle().isNotEmpty() }
        val synced = vehicles.getAllVehicle().single()
        // A single list comparison, so a failure shows all four values together.
        assertEquals(listOf("1HGCV1F36JA027416", "Accord", true, true), listOf(synced.vin, synced.vehicleModel, synced.isOnline, synced.isSelect))
    }

    @Test
    fun aNewerFirmwareBringsTheUpgradePromptWhoseActionOpensTheFixScreen() {
        val d = dongle()
        // Offered firmware is keyed by the dongle's letterSn.
        backend.home.firmware[d.profile.letterSn] = Firmware("33.10", true, "Faster start")
        val activity = openHome()
        connect(d)
        await("the firmware offer") { home.isNeedUpgradeDownloadBin }
        // The prompt is awaited only after this tap on llReadCodes, once the upgrade flag is set.
        home.binding!!.llReadCodes.performClick()
        shown(app.getString(BaseR.string.new_firmware_version_detected))
        click(app.getString(BaseR.string.upgrade))
        await("the fix screen") { activity.navigationScene.getCurrentScene() is FirmwareFixNewScene }
    }

    @Test
    fun aDeviceWhoseBluetoothNeedsTheRepairGetsTheRepairDialogs() {
        // The same serial is added to bluetoothRepair; that match is what brings the repair
        // dialogs after connecting.
        val d = dongle("dongle.letterSn" to "9TRP30000123")
        backend.home.bluetoothRepair.add("9TRP30000123")
        openHome()
        connect(d)
        shown(app.getString(com.garnemex.echo.u.R.string.bt_fix_title))
        click(app.getString(com.garnemex.echo.u.R.string.repair_now))
        shown(app.getString(BaseR.string.repairing))
    }
}
