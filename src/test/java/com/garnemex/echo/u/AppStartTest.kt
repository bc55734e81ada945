/*
 * Checks the app's start on the launcher's root screen. Tapping a tab sets the page and the icon
 * drawable levels. A report kept offline is uploaded at start and marked online, but stays offline
 * when the backend is closed. The first screen renders with Home selected. Most tests start
 * through AppLauncher, while the screenshot test builds MainActivity itself after attaching a
 * dongle. The report tests seed the signed-in state and the offline row before launch, then wait
 * with awaitIdle, since the upload finishes only after real time passes.
 */
package com.garnemex.echo.u

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.evtavo.baisc.StandInApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.belrelix.dollarfix.df51.mine.scene.TabMineScene
import com.belrelix.dollarfix.df51.service.scene.TabServiceScene
import com.blankj.utilcode.util.SPUtils
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.constants.TOKEN
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.db.entity.UserInfoEntity
import standin.AppLauncher
import standin.AppLauncher.mainScene
import standin.AppLauncher.openTab
import standin.backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.DongleHarness
import standin.ShadowDongleAdapter
import standin.ShadowDongleDevice
import standin.dongle.SimulatedDongle
import java.io.File
import java.time.Duration

/**
 * The start: the launcher opens the root screen on its Home tab. Also what the README's start
 * command runs: the app with the backend and dongle stand-ins attached, its first screen saved
 * to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StandInApplication::class, shadows = [ShadowDongleDevice::class, ShadowDongleAdapter::class], qualifiers = "w400dp-h800dp")
class AppStartTest {

    /**
     * Reads the drawable level of the four tab icons in the order Home, Service, Customer, Mine.
     * As the asserts show, the selected tab has level 1 and the others 0.
     */
    private fun tabLevels(main: MainScene) = main.binding!!.run { listOf(ivHome, ivService, ivCustomer, ivMine).map { it.drawable.level } }

    @Test
    fun tappingATabShowsItsPageAndMarksIt() {
        val activity = AppLauncher.launch()
        val main = activity.mainScene
        // openTab taps the tab, idles 50 ms and returns the single scene of the requested type. It
        // fails if there are none or several.
        activity.openTab<TabServiceScene>(1)
        assertEquals(1, main.binding!!.vp.currentItem)
        assertEquals(listOf(0, 1, 0, 0), tabLevels(main))
        activity.openTab<TabCustomerScene>(2)
        assertEquals(2, main.binding!!.vp.currentItem)
        assertEquals(listOf(0, 0, 1, 0), tabLevels(main))
        val mine = activity.openTab<TabMineScene>(3)
        assertEquals(3, main.binding!!.vp.currentItem)
        assertEquals(listOf(0, 0, 0, 1), tabLevels(main))
        assertTrue(mine.view!!.isShown)
    }

    /** A signed-in user with one report kept offline, as a report made without a connection is. */
    private fun signedInWithAnOfflineReport(): Backend.Account {
        // Same sign-in as the diagnosis report test, with the user row also marked isLogin.
        val backend = StandInApplication.backend!!
        val account = backend.register("ann@garage.test", "secret1")
        SPUtils.getInstance().put(TOKEN, backend.login("ann@garage.test", "secret1"))
        SPUtils.getInstance().put("IS_LOGIN", true)
        EvtaVoDBManager.db.getUserInfoDao().insertSerialEntity(UserInfoEntity(email = account.email, id = account.id, isLogin = true))
        // One report row with a fixed id and the test VIN. The offline test counts this row among
        // the offline reports.
        EvtaVoDBManager.db.getThinkReportDao().insertThinkReport(
            ThinkReport(reportId = "1700000000000", reportType = ThinkReportType.ELM_OBD_SCAN, vin = "1FTFW1ET5DFC10312", dataJson = "{}"))
        return account
    }

    /** Runs the main thread until [done] holds, at most [seconds] of real time. */
    private fun awaitIdle(seconds: Long = 15, done: () -> Boolean) {
        // Each pass runs 100 ms of looper time and sleeps 50 ms of real time, so work on other
        // threads can finish. At the deadline it returns quietly, and the asserts that follow
        // decide the outcome.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    @Test
    fun theStartUploadsAnOfflineReportAndMarksItOnline() {
        val account = signedInWithAnOfflineReport()
        AppLauncher.launch()
        val reports = EvtaVoDBManager.db.getThinkReportDao()
        awaitIdle { reports.getOfflineReports().isEmpty() }
        // The backend keys reports by the local reportId, so exactly that one id arrived.
        assertEquals(listOf("1700000000000"), account.reports.keys.toList())
        // The local row's id becomes the backend's id as a string, which shows the upload wrote
        // the result back.
        assertEquals(account.reports.values.single().id.toString(), reports.selectAll().single().id)
    }

    @Test
    fun aReportTheBackendDidNotTakeStaysOffline() {
        signedInWithAnOfflineReport()
        // The backend is closed before launch, so the start's upload cannot be taken.
        StandInApplication.backend!!.close()
        AppLauncher.launch()
        // The condition never holds, so this always runs the full 3 s, giving the failed upload
        // time to settle.
        awaitIdle(3) { false }
        assertEquals(1, EvtaVoDBManager.db.getThinkReportDao().getOfflineReports().size)
    }

    @Test
    fun startShowsTheFourTabsWithHomeSelected() {
        DongleHarness.attach(SimulatedDongle())
        // Built directly rather than through AppLauncher.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two seconds of looper time let the start finish before the root screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val main = activity.navigationScene.getCurrentScene() as MainScene
        val binding = main.binding!!
        assertEquals(0, binding.vp.currentItem)
        // Home is selected: its icon level is 1 and the other three are 0.
        assertEquals(listOf(1, 0, 0, 0), listOf(binding.ivHome, binding.ivService, binding.ivCustomer, binding.ivMine).map { it.drawable.level })

        val root = activity.window.decorView
        // The bitmap takes the decor view's size, set by the w400dp-h800dp qualifiers. The PNG is
        // written at quality 100 after creating target.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target").mkdirs()
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
