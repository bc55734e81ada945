package com.garnemex.echo.u

import com.bytedance.scene.Scene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity

/**
 * The launcher: hosts the screens, starting with MainScene and its four tabs.
 */
class MainActivity : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = MainScene::class.java
}
