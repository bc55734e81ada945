package com.evtavo.baisc.base

import android.view.View
import android.widget.TextView
import com.bytedance.scene.Scene
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class BaseSceneTest {
    class HostActivity : BaseSceneActivity() {
        override fun getHomeSceneClass(): Class<out Scene> = HomeScene::class.java
    }

    class HomeScene : BaseScene() {
        override fun isShowToolbar() = false
    }

    class TitledScene : BaseScene() {
        override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            toolbar.setTitle("Vehicle report")
        }
    }

    @Test
    fun pushedSceneShowsItsTitleAndBackPopsIt() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val navigation = activity.navigationScene
        val home = navigation.getCurrentScene()!!
        assertTrue(home is HomeScene)

        (home as BaseScene).pushScene(TitledScene())
        shadowOf(Looper.getMainLooper()).idle()
        val titled = navigation.getCurrentScene()!!
        assertTrue(titled is TitledScene)
        val title = titled.view!!.findViewById<TextView>(com.evtavo.toolbar.R.id.tv_title)
        assertEquals("Vehicle report", title.text.toString())
        assertTrue(title.isShown)
        assertEquals(View.GONE, home.view!!.visibility)

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(home, navigation.getCurrentScene())
        assertEquals(View.VISIBLE, home.view!!.visibility)
        assertEquals(null, titled.view)
    }
}
