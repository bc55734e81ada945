// Stand-in for the Scene screen framework (com.bytedance.scene), not served: own code written from
// this project's call sites; only the members the project calls. A GroupScene holds child scenes in
// containers of its own view; children follow its lifecycle.
package com.bytedance.scene.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.bytedance.scene.Scene
import com.bytedance.scene.State

abstract class GroupScene : Scene() {
    private class Child(val scene: Scene, val tag: String?, val containerId: Int, val containerView: ViewGroup?)

    private val children = ArrayList<Child>()

    abstract override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup

    fun getSceneList(): List<Scene> = children.map { it.scene }

    fun findSceneByTag(tag: String): Scene? = children.firstOrNull { it.tag == tag }?.scene

    /** Adds [scene] into the view with [containerId] of this scene's view. */
    fun add(@IdRes containerId: Int, scene: Scene, tag: String?) = addChild(Child(scene, tag, containerId, null))

    /** Adds [scene] into [container], a view inside this scene's view. */
    internal fun add(container: ViewGroup, scene: Scene, tag: String?) = addChild(Child(scene, tag, 0, container))

    private fun addChild(child: Child) {
        children.add(child)
        child.scene.attach(requireActivity(), this)
        syncChild(child, state)
    }

    fun remove(scene: Scene) {
        val child = children.firstOrNull { it.scene === scene } ?: return
        scene.moveToState(State.NONE)
        children.remove(child)
    }

    private fun syncChild(child: Child, target: State) {
        if (target >= State.VIEW_CREATED && child.scene.container == null) {
            child.scene.container = child.containerView ?: view?.findViewById(child.containerId)
        }
        child.scene.moveToState(target)
    }

    override fun dispatchChildren(parentState: State) {
        for (child in children.toList()) syncChild(child, parentState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        for (child in children) child.scene.container = null
    }
}
