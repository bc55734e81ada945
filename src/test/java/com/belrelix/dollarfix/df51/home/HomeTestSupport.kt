package com.belrelix.dollarfix.df51.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrelix.dollarfix.basic.event.linkaction.BTConnectAction
import com.belrelix.dollarfix.basic.manager.HeartbeatManager
import com.belrelix.dollarfix.basic.manager.LinkManager
import com.belrelix.dollarfix.df51.home.scene.TabHomeScene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import java.io.File
import java.time.Duration
import java.util.Properties
import org.robolectric.Shadows.shadowOf
import com.garnemex.echo.u.MainActivity
import standin.AppLauncher
import standin.AppLauncher.mainScene
import standin.DongleHarness
import standin.dongle.SimulatedDongle
import standin.dongle.VehicleProfile

object HomeTestSupport {
    private lateinit var app: MainActivity

    /** Opens the app; it starts on its Home tab. */
    fun openHome(): BaseSceneActivity {
        app = AppLauncher.launch()
        idle()
        return app
    }

    /** The Home tab of the app last opened. */
    val home: TabHomeScene get() = app.mainScene.tabHomeScene

    /** A dongle like the default profile, with [changes] to its properties. */
    fun dongle(vararg changes: Pair<String, String>): SimulatedDongle {
        val props = Properties()
        File("stubs/standin/dongle/vehicle.properties").reader().use { props.load(it) }
        changes.forEach { (k, v) -> props.setProperty(k, v) }
        return SimulatedDongle(VehicleProfile(props))
    }

    /** Links [d] as the user would from the Home tab and waits for the link's check. */
    fun connect(d: SimulatedDongle) {
        HeartbeatManager.disableHeartbeat()
        DongleHarness.attach(d)
        BTConnectAction(d.profile.dongleName, d.profile.dongleAddress).post()
        await("the link's check") { LinkManager.isStateConnected() && !LinkManager.isChecking() }
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    fun await(what: String, seconds: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what on " + texts(app.window.decorView) }
            idle()
            Thread.sleep(20)
        }
    }

    /** The shown view on the Activity's window (popups included) whose text is [text]. */
    fun shownText(activity: BaseSceneActivity, text: String): TextView? =
        find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == text } as TextView?

    fun texts(v: View): List<String> = if (!v.isShown) emptyList() else (if (v is TextView) listOf(v.text.toString()) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }
}
