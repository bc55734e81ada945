// Stand-in for the Scene screen framework (com.bytedance.scene), not served: own code written from
// this project's call sites; only the members the project calls.
package com.bytedance.scene.ktx

import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene

/** The same as [navigationScene], in the call form some callers use. */
fun Scene.getNavigationScene(): NavigationScene? = findNavigationSceneOf(this)
