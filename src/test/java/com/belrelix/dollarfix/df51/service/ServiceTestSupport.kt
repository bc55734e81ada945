package com.belrelix.dollarfix.df51.service

import com.garnemex.echo.u.MainActivity
import standin.AppLauncher
import standin.AppLauncher.openTab
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.Scene
import com.belrelix.dollarfix.basic.event.constate.SupportModeEvent
import com.belrelix.dollarfix.basic.event.linkaction.BTConnectAction
import com.belrelix.dollarfix.basic.event.linkaction.BTDisconnectAction
import com.belrelix.dollarfix.basic.manager.HeartbeatManager
import com.belrelix.dollarfix.df51.service.scene.TabServiceScene
import com.evtavo.baisc.StandInApplication
import com.evtavo.baisc.constants.TOKEN
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserInfoEntity
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.DongleHarness
import standin.ShadowDongleAdapter
import standin.ShadowDongleDevice
import standin.backend.Backend
import standin.dongle.SimulatedDongle

/** The app with the backend stand-in, and the simulated dongle within Bluetooth reach. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, shadows = [ShadowDongleDevice::class, ShadowDongleAdapter::class], qualifiers = "w360dp-h1600dp")
abstract class ServiceAppTest {
    protected lateinit var activity: MainActivity
    protected val backend: Backend get() = StandInApplication.backend!!

    private var connected = false
    private val linkReady = object {
        @Subscribe fun on(e: SupportModeEvent) { connected = true }
    }

    /**
     * Connects [dongle] (none: no dongle in reach) as the user would from the Home tab, then opens
     * the app on the Service tab.
     */
    protected fun openApp(dongle: SimulatedDongle? = SimulatedDongle()) {
        if (dongle != null) {
            DongleHarness.attach(dongle)
            HeartbeatManager.disableHeartbeat()
            EventBus.getDefault().register(linkReady)
            BTConnectAction(dongle.profile.dongleName, dongle.profile.dongleAddress).post()
            await("the dongle connected") { connected }
        }
        activity = AppLauncher.launch()
        activity.openTab<TabServiceScene>(1)
        settle()
    }

    /** A user of the backend, signed in on the phone. */
    protected fun signIn(email: String = "ann@garage.test"): Backend.Account {
        val account = backend.register(email, "secret1")
        SPUtils.getInstance().put(TOKEN, backend.login(email, "secret1"))
        EvtaVoDBManager.db.getUserInfoDao().insertSerialEntity(UserInfoEntity(email = email, id = account.id, isLogin = true))
        SPUtils.getInstance().put("IS_LOGIN", true)
        return account
    }

    /** The settings store and the database outlive a test in this class loader: each test starts with both empty. */
    @Before
    fun startEmpty() {
        SPUtils.getInstance().clear()
        EvtaVoDBManager.db.clearAllTables()
    }

    @After
    fun closeLink() {
        if (EventBus.getDefault().isRegistered(linkReady)) {
            BTDisconnectAction().post()
            EventBus.getDefault().unregister(linkReady)
        }
        DongleHarness.reset()
    }

    protected fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    protected fun await(what: String, seconds: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; screen: ${texts()}\n" + dump() }
            settle()
            Thread.sleep(20)
        }
    }

    /** The screen on top. */
    protected val top: Scene get() = activity.navigationScene.getCurrentScene()!!

    /** The texts shown on the screen on top. */
    protected fun texts(): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        top.view?.let { walk(it) }
        return out
    }

    private fun dump(): String {
        val sb = StringBuilder()
        fun walk(v: View, d: Int) {
            sb.append("  ".repeat(d)).append(v.javaClass.simpleName).append(" ").append(v.width).append("x").append(v.height)
                .append(" vis=").append(v.visibility).append(if (v is TextView) " '" + v.text + "'" else "")
                .append(if (v is androidx.recyclerview.widget.RecyclerView) " items=" + v.adapter?.itemCount else "").append("\n")
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), d + 1)
        }
        top.view?.let { walk(it, 0) }
        return sb.toString()
    }

    /** Waits for [text] on the screen on top. */
    protected fun awaitText(text: String, seconds: Long = 20) = await("\"$text\"", seconds) { text in texts() }

    /** The view showing [text] in a popup over the screen on top, or else on that screen. */
    protected fun find(text: String): View {
        var found: View? = null
        fun walk(v: View) {
            if (found != null || !v.isShown) return
            if (v is TextView && v.text.toString() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        val decor = activity.window.decorView as ViewGroup
        val popups = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<com.lxj.xpopup.core.BasePopupView>()
        popups.reversed().forEach { walk(it) }
        if (found == null) top.view?.let { walk(it) }
        return found ?: throw AssertionError("no \"$text\" on screen: ${texts()}")
    }

    /** Taps what shows [text] (in a popup over the screen on top, or on that screen). */
    protected fun tap(text: String) = click(find(text))

    /** Ticks the check box in the row that shows [text]. */
    protected fun tick(text: String) {
        var row: View? = find(text)
        var box: View? = null
        while (box == null && row != null) {
            row = row.parent as? View
            box = (row as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) }.firstOrNull { it is android.widget.CheckBox } }
        }
        click(box ?: throw AssertionError("no check box beside \"$text\""))
    }

    /** Taps the view [id] shown in the window (a popup's button). */
    protected fun tapId(id: Int) = click(activity.window.decorView.findViewById(id) ?: throw AssertionError("no view $id"))

    /** Long-presses what shows [text]. */
    protected fun longPress(text: String) {
        var v: View? = find(text)
        while (v != null && !v.isLongClickable) v = v.parent as? View
        v!!.performLongClick()
        settle()
    }

    /** Taps the [index]th button at the right of the toolbar. */
    protected fun tapToolbarButton(index: Int = 0) =
        click((top.view!!.findViewById<ViewGroup>(com.evtavo.toolbar.R.id.ll_right_option)).getChildAt(index))

    private fun click(view: View) {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: view).performClick()
        settle()
    }
}
