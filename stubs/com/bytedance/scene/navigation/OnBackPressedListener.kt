// Stand-in for the Scene screen framework (com.bytedance.scene), not served: own code written from
// this project's call sites; only the members the project calls.
package com.bytedance.scene.navigation

/** Returns true when it handled the back press. */
fun interface OnBackPressedListener {
    fun onBackPressed(): Boolean
}
