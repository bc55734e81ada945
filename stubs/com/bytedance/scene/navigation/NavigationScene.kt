// Stand-in for the Scene screen framework (com.bytedance.scene), not served: own code written from
// this project's call sites; only the members the project calls. The stack of screens: the top one
// is resumed and shown, the ones below are stopped and hidden (unless the top was pushed
// translucent).
package com.bytedance.scene.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.scene.Scene
import com.bytedance.scene.State
import com.bytedance.scene.interfaces.PushOptions

class NavigationScene internal constructor(private val rootClass: Class<out Scene>, private val rootArguments: Bundle?) : Scene() {
    private class Record(val scene: Scene, val translucent: Boolean)
    private class BackListener(val owner: LifecycleOwner, val listener: OnBackPressedListener)

    private val stack = ArrayList<Record>()
    private val backListeners = ArrayList<BackListener>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        FrameLayout(requireActivity())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        push(newScene(rootClass, rootArguments))
    }

    /** The scenes on the stack, bottom first. */
    fun getSceneList(): List<Scene> = stack.map { it.scene }

    fun getCurrentScene(): Scene? = stack.lastOrNull()?.scene

    fun push(scene: Scene) = push(scene, PushOptions.Builder().build())

    fun push(clazz: Class<out Scene>) = push(newScene(clazz, null), PushOptions.Builder().build())

    fun push(clazz: Class<out Scene>, bundle: Bundle?) = push(newScene(clazz, bundle), PushOptions.Builder().build())

    fun push(clazz: Class<out Scene>, bundle: Bundle?, options: PushOptions) = push(newScene(clazz, bundle), options)

    fun push(scene: Scene, options: PushOptions) {
        options.removePredicate?.let { predicate ->
            stack.filter { predicate.apply(it.scene) }.forEach { destroy(it) }
        }
        val current = stack.lastOrNull()
        scene.attach(requireActivity(), this)
        stack.add(Record(scene, options.translucent))
        if (options.clearCurrent && current != null) destroy(current)
        if (state != State.NONE) sync()
    }

    /** Removes the top scene; the root stays. */
    fun pop() {
        if (stack.size > 1) {
            destroy(stack.last())
            sync()
        }
    }

    fun remove(scene: Scene) {
        val record = stack.firstOrNull { it.scene === scene } ?: return
        destroy(record)
        sync()
    }

    /**
     * [listener] gets back presses while [owner] is started and shown; the last one added asks
     * first. It goes away when [owner] is destroyed.
     */
    fun addOnBackPressedListener(owner: LifecycleOwner, listener: OnBackPressedListener) {
        val entry = BackListener(owner, listener)
        backListeners.add(entry)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) backListeners.remove(entry)
        })
    }

    fun removeOnBackPressedListener(listener: OnBackPressedListener) {
        backListeners.removeAll { it.listener === listener }
    }

    /** Returns false when nothing handled it and the stack is down to its root. */
    fun onBackPressed(): Boolean {
        for (entry in backListeners.reversed()) {
            val owner = entry.owner
            val shown = if (owner is Scene) owner.isVisible else owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            if (shown && entry.listener.onBackPressed()) return true
        }
        if (stack.size > 1) {
            pop()
            return true
        }
        return false
    }

    private fun newScene(clazz: Class<out Scene>, bundle: Bundle?): Scene =
        clazz.getDeclaredConstructor().newInstance().also { if (bundle != null) it.arguments = bundle }

    private fun destroy(record: Record) {
        stack.remove(record)
        record.scene.moveToState(State.NONE)
    }

    /** Top: at [target], shown; below: at most stopped, shown only under translucent scenes. */
    private fun sync(target: State = state) {
        if (target < State.VIEW_CREATED) {
            for (record in stack.reversed()) record.scene.moveToState(target)
            if (target == State.NONE) stack.clear()
            return
        }
        val frame = view as ViewGroup
        for (record in stack) record.scene.container = frame
        for (i in 0 until stack.lastIndex) stack[i].scene.moveToState(minOf(target, State.ACTIVITY_CREATED))
        stack.lastOrNull()?.scene?.moveToState(target)
        var shown = true
        for (i in stack.indices.reversed()) {
            stack[i].scene.view?.visibility = if (shown) View.VISIBLE else View.GONE
            shown = shown && stack[i].translucent
        }
    }

    override fun dispatchChildren(parentState: State) {
        sync(parentState)
    }
}
