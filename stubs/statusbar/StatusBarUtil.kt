// Stand-in for the in-house helper statusbar.StatusBarUtil, whose source is not in the tree: own code written from this project's call sites; only the members the project calls.
// System bar colours and icon appearance through the window and WindowInsetsControllerCompat.
package statusbar

import android.app.Activity
import android.content.Context
import android.view.Window
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat

object StatusBarUtil {

    /** Dark UI: light (white) status bar icons. */
    @JvmStatic
    fun setDarkMode(activity: Activity) {
        val window = activity.window
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    }

    /**
     * Navigation bar background [color]; [lightStatusBars] true gives dark navigation bar icons
     * (for a light colour), false light ones.
     */
    @Suppress("DEPRECATION") // Window.navigationBarColor: still honoured below Android 15's edge-to-edge enforcement
    @JvmStatic
    fun setNavigatorbarColor(context: Context, window: Window, @ColorInt color: Int, lightStatusBars: Boolean) {
        window.navigationBarColor = color
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = lightStatusBars
    }
}
