package standin

import android.os.Looper
import com.bytedance.scene.Scene
import com.garnemex.echo.u.MainActivity
import com.garnemex.echo.u.MainScene
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Opens the app as a user does: the launcher Activity, whose root screen has the four tabs. */
object AppLauncher {
    private var running: ActivityController<MainActivity>? = null

    /** Starts the app; the one a test before started (its screens still listening) is closed first. */
    fun launch(): MainActivity {
        running?.let { runCatching { it.pause().stop().destroy() } }
        running = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = running!!.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return activity
    }

    val MainActivity.mainScene: MainScene get() = navigationScene.getSceneList().first() as MainScene

    /** Taps tab [index] (0 Home, 1 Service, 2 Customer, 3 Mine) and returns its screen. */
    inline fun <reified T : Scene> MainActivity.openTab(index: Int): T {
        val main = mainScene
        main.binding!!.run { listOf(rlTabHome, rlTabService, rlTabCustomer, rlTabMine)[index] }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return main.getSceneList().filterIsInstance<T>().single()
    }
}
