/*
 * Pushes a BaseScene subclass over the home MainScene and checks that its toolbar shows the title
 * set in onViewCreated. While it is covered, the home view is GONE. A back press then makes home
 * current and visible again and releases the pushed scene's view. Each step idles the main looper
 * so the queued navigation work has run before the asserts.
 */
package com.evtavo.baisc.base

import android.view.View
import android.widget.TextView
import com.evtavo.baisc.StandInApplication
import com.evtavo.baisc.base.core.scene.BaseScene
import com.garnemex.echo.u.MainScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import standin.AppLauncher

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class BaseSceneTest {
    /**
     * A minimal scene whose only work is setting the toolbar title after super.onViewCreated has
     * run; the test reads it back from tv_title.
     */
    class TitledScene : BaseScene() {
        override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            toolbar.setTitle("Vehicle report")
        }
    }

    @Test
    fun pushedSceneShowsItsTitleAndBackPopsIt() {
        val activity = AppLauncher.launch()
        val navigation = activity.navigationScene
        val home = navigation.getCurrentScene()!!
        assertTrue(home is MainScene)

        (home as BaseScene).pushScene(TitledScene())
        // Runs the push's queued main-looper work, so the new scene is current before the test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val titled = navigation.getCurrentScene()!!
        assertTrue(titled is TitledScene)
        val title = titled.view!!.findViewById<TextView>(com.evtavo.toolbar.R.id.tv_title)
        assertEquals("Vehicle report", title.text.toString())
        assertTrue(title.isShown)
        // The covered home scene is hidden outright, not merely drawn underneath.
        assertEquals(View.GONE, home.view!!.visibility)

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(home, navigation.getCurrentScene())
        assertEquals(View.VISIBLE, home.view!!.visibility)
        // Once popped, the titled scene no longer holds a view.
        assertEquals(null, titled.view)
    }
}
