package com.evtavo.baisc.base.core.scene

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belrelix.dollarfix.basic.util.ViewFitUtil
import com.bytedance.scene.NavigationSceneUtility
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene

/**
 * The one Activity of the app: draws edge to edge and hosts the scene stack, whose root is
 * [getHomeSceneClass]. Every screen is a scene pushed on that stack.
 */
abstract class BaseSceneActivity : AppCompatActivity() {
    /** Reports the system bar insets to the scenes' fit callbacks. */
    lateinit var viewFitUtil: ViewFitUtil
        private set
    lateinit var navigationScene: NavigationScene
        private set

    protected abstract fun getHomeSceneClass(): Class<out Scene>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Scenes are not restored from a saved state: the stack starts again from its root.
        super.onCreate(null)
        navigationScene = NavigationSceneUtility.setupWithActivity(this, getHomeSceneClass())
        val content = findViewById<View>(android.R.id.content)
        viewFitUtil = ViewFitUtil().init(window).fit(content)
    }
}
