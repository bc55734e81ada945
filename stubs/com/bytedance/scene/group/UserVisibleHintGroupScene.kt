// Stand-in for the Scene screen framework (com.bytedance.scene), not served: own code written from
// this project's call sites; only the members the project calls. A group scene that a pager shows
// or hides through its user-visible hint.
package com.bytedance.scene.group

import com.bytedance.scene.State

abstract class UserVisibleHintGroupScene : GroupScene() {
    private var lastVisible = false

    /** False while a pager shows another page. */
    var userVisibleHint: Boolean = true
        set(value) {
            field = value
            notifyVisibleChanged(state == State.RESUMED)
        }

    override val isVisible: Boolean
        get() = userVisibleHint && super.isVisible

    /** Called when [isVisible] changes. */
    open fun onVisibleChanged(visible: Boolean) {}

    override fun onResume() {
        super.onResume()
        notifyVisibleChanged(true)
    }

    override fun onPause() {
        super.onPause()
        notifyVisibleChanged(false)
    }

    private fun notifyVisibleChanged(resumed: Boolean) {
        val visible = userVisibleHint && resumed
        if (visible != lastVisible) {
            lastVisible = visible
            onVisibleChanged(visible)
        }
    }
}
