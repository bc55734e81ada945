package com.belrelix.dollarfix.df51.mine

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.belrelix.dollarfix.df51.mine.scene.LoginScene
import com.belrelix.dollarfix.df51.mine.scene.TabMineScene
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.Scene
import com.evtavo.baisc.StandInApplication
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.baisc.db.EvtaVoDBManager
import org.junit.Assert.assertTrue
import java.time.Duration
import standin.AppLauncher
import standin.AppLauncher.openTab
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.Backend

val backend: Backend get() = StandInApplication.backend!!

/** Opens the app and its Mine tab. */
fun launchMine(): Pair<Activity, TabMineScene> {
    // the settings store and the database outlive a test in this class loader: start both empty
    SPUtils.getInstance().clear()
    EvtaVoDBManager.db.clearAllTables()
    val activity = AppLauncher.launch()
    val mine = activity.openTab<TabMineScene>(3)
    idle()
    return activity to mine
}

/** Runs what the main thread has queued, and a frame (so lists lay out). */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))

/** Lets replies arrive until [done] holds (5 s at most). */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        idle()
        if (done()) return
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(10)
    }
}

/** The screen on top. */
fun Activity.top(): Scene = (this as BaseSceneActivity).navigationScene.getCurrentScene()!!

/** Waits for a screen of type [T] on top. */
inline fun <reified T : Scene> Activity.awaitTop(): T {
    waitUntil { top() is T }
    return top() as T
}

fun View.tap() {
    performClick()
    idle()
}

fun TextView.type(text: String) {
    setText(text)
    idle()
}

/** Taps the view [id] of the popup on show (a dialog's OK, ...). */
fun Activity.tapInPopup(id: Int) {
    window.decorView.findViewById<View>(id).tap()
}

/** Logs [email] in on the login screen [scene] with [password]; waits until it closes. */
fun Activity.logIn(scene: LoginScene, email: String, password: String) {
    val login = scene.binding!!
    login.etEmail.type(email)
    login.etPsw.type(password)
    login.btnLogin.tap()
    waitUntil { top() !is LoginScene }
}

/** Opens the app on Mine logged in as [email], an account of the backend. */
fun launchLoggedIn(email: String): Pair<Activity, TabMineScene> {
    backend.register(email, "secret1")
    val (activity, mine) = launchMine()
    mine.binding!!.llUserInfo.tap()
    activity.logIn(activity.awaitTop(), email, "secret1")
    return activity to mine
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
