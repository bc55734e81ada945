// Stand-in for the Scene screen framework (com.bytedance.scene), not served: own code written from
// this project's call sites; only the members the project calls.
package com.bytedance.scene.ktx

import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene

/** The NavigationScene this scene is on (itself, for a NavigationScene). */
val Scene.navigationScene: NavigationScene?
    get() = findNavigationSceneOf(this)

fun Scene.requireNavigationScene(): NavigationScene =
    navigationScene ?: throw IllegalStateException("$this is not on a NavigationScene")

internal fun findNavigationSceneOf(scene: Scene): NavigationScene? {
    var s: Scene? = scene
    while (s != null) {
        if (s is NavigationScene) return s
        s = s.parentScene
    }
    return null
}
