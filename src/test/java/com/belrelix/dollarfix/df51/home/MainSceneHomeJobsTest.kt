/*
 * Checks two prompts the root screen raises for the Home tab. After a linked dongle hangs up, the
 * disconnected dialog's reconnect button links again. After the link permission is denied from the
 * add-device button, a permission prompt with an openPermissions control and the warming text
 * appears. The app is launched through AppLauncher and, where a dongle is needed, linked by
 * posting BTConnectAction. tearDown disconnects and resets the harness.
 */
package com.belrelix.dollarfix.df51.home

import standin.AppLauncher
import standin.AppLauncher.mainScene
import android.content.pm.PackageManager
import com.belrelix.dollarfix.basic.event.linkaction.BTConnectAction
import com.belrelix.dollarfix.basic.event.linkaction.BTDisconnectAction
import com.belrelix.dollarfix.basic.manager.HeartbeatManager
import com.belrelix.dollarfix.basic.manager.LinkManager
import com.belrelix.dollarfix.df51.home.HomeTestSupport.await
import com.belrelix.dollarfix.df51.home.HomeTestSupport.dongle
import com.belrelix.dollarfix.df51.home.HomeTestSupport.find
import com.belrelix.dollarfix.df51.home.HomeTestSupport.idle
import com.belrelix.dollarfix.df51.home.HomeTestSupport.shownText
import com.evtavo.baisc.StandInApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.DongleHarness
import standin.ShadowDongleAdapter
import standin.ShadowDongleDevice

/** The Home part's jobs that the root screen carries out (its Bluetooth and permission prompts). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, shadows = [ShadowDongleDevice::class, ShadowDongleAdapter::class])
class MainSceneHomeJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        BTDisconnectAction().post()
        DongleHarness.reset()
    }

    @Test
    fun theDisconnectedDialogsReconnectBringsTheLinkBack() {
        val d = dongle()
        // The heartbeat is off and the dongle attached before launch and before the connect is
        // posted.
        HeartbeatManager.disableHeartbeat()
        DongleHarness.attach(d)
        val activity = AppLauncher.launch()
        BTConnectAction(d.profile.dongleName, d.profile.dongleAddress).post()
        await("the link") { LinkManager.isStateConnected() && !LinkManager.isChecking() }
        // Ends the session from the dongle's side while the app still holds the link.
        DongleHarness.session(d.profile.dongleAddress)!!.hangUp()
        await("the disconnected dialog") { shownText(activity, app.getString(com.garnemex.echo.u.R.string.reconnect)) != null }
        // Tapping reconnect must bring the link back to connected, with its check done.
        shownText(activity, app.getString(com.garnemex.echo.u.R.string.reconnect))!!.performClick()
        await("the link back") { LinkManager.isStateConnected() && !LinkManager.isChecking() }
    }

    @Test
    fun aDeniedLinkPermissionBringsUpThePermissionPrompt() {
        val activity = AppLauncher.launch()
        idle()
        activity.mainScene.tabHomeScene.binding!!.ivAddDevice.performClick()
        // Waits until the tap has asked for permissions; no dongle is attached in this test.
        await("the permission request") { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        // Robolectric records the request without answering it, so the test answers itself,
        // denying every requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        // A shown view anywhere in the window whose id is openPermissions, taken from this
        // package's R.
        val open = find(activity.window.decorView) { it.id == R.id.openPermissions && it.isShown }
        assertTrue("the permission prompt", open != null)
        assertTrue(shownText(activity, app.getString(com.evtavo.baseres.R.string.warming)) != null)
    }
}
