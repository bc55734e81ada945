package com.belrelix.dollarfix.df51.home

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.belrelix.dollarfix.basic.event.permission.PermissionEvent
import com.belrelix.dollarfix.df51.home.scene.TabHomeScene
import com.bytedance.scene.Scene
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import java.io.File
import java.time.Duration
import java.util.Properties
import org.greenrobot.eventbus.Subscribe
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.dongle.SimulatedDongle
import standin.dongle.VehicleProfile

/**
 * How the tests open the app: for now a small Activity whose root screen holds the Home tab, as
 * the root screen does, and answers the permission requests the screens post (granted when the
 * app holds the permissions). Once the root screen is in the build this opens the app's launcher.
 */
class HomeHostActivity : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = HomeHostScene::class.java
}

class HomeHostScene : BaseScene() {
    override fun isShowToolbar() = false
    override fun isNeedEventBus() = true

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        FrameLayout(requireActivity()).apply { id = CONTENT }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        home = TabHomeScene.newInstance(0)
        add(CONTENT, home, "0")
    }

    @Subscribe
    fun onPermissionEvent(event: PermissionEvent) {
        val granted = event.permissions.all { requireActivity().checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        event.callback?.invoke(granted)
    }

    companion object {
        val CONTENT = View.generateViewId()
        lateinit var home: TabHomeScene
    }
}

object HomeTestSupport {
    /** Opens the app on its Home tab. */
    fun openHome(): BaseSceneActivity {
        val activity = Robolectric.buildActivity(HomeHostActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** The Home tab of the app last opened. */
    val home: TabHomeScene get() = HomeHostScene.home

    /** A dongle like the default profile, with [changes] to its properties. */
    fun dongle(vararg changes: Pair<String, String>): SimulatedDongle {
        val props = Properties()
        File("stubs/standin/dongle/vehicle.properties").reader().use { props.load(it) }
        changes.forEach { (k, v) -> props.setProperty(k, v) }
        return SimulatedDongle(VehicleProfile(props))
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    fun await(what: String, seconds: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle()
            Thread.sleep(20)
        }
    }

    /** The shown view on the Activity's window (popups included) whose text is [text]. */
    fun shownText(activity: BaseSceneActivity, text: String): TextView? =
        find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == text } as TextView?

    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }
}
