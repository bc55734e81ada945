// Stand-in for the Scene screen framework (com.bytedance.scene), not served: own code written from
// this project's call sites; only the members the project calls.
package com.bytedance.scene.ktx

import android.os.Handler
import android.os.Looper
import com.bytedance.scene.Scene
import com.bytedance.scene.State

private val mainHandler = Handler(Looper.getMainLooper())

fun Scene.isDestroyed(): Boolean = state == State.NONE

/** Runs [action] on the main thread after [delayMillis], unless the scene is gone by then. */
fun Scene.postDelayed(action: Runnable, delayMillis: Long) {
    mainHandler.postDelayed({ if (!isDestroyed()) action.run() }, delayMillis)
}
