// Stand-in for the Scene screen framework (com.bytedance.scene), not served: own code written from
// this project's call sites; only the members the project calls. A Scene is a screen with a
// Fragment-like lifecycle, hosted by a NavigationScene inside one Activity.
package com.bytedance.scene

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Lifecycle states in the order a scene goes through them. */
enum class State { NONE, CREATED, VIEW_CREATED, ACTIVITY_CREATED, STARTED, RESUMED }

abstract class Scene : LifecycleOwner, ViewModelStoreOwner {
    private val registry = LifecycleRegistry(this)
    private val store = ViewModelStore()
    private var themeResId = 0
    private var themedContext: Context? = null

    override val lifecycle: Lifecycle get() = registry
    override val viewModelStore: ViewModelStore get() = store

    var arguments: Bundle? = null
    var activity: Activity? = null
        private set
    var parentScene: Scene? = null
        internal set
    var view: View? = null
        private set
    var state: State = State.NONE
        private set

    /** The container the view goes into, set by the parent before the view is created. */
    internal var container: ViewGroup? = null

    fun requireArguments(): Bundle = arguments ?: throw IllegalStateException("$this has no arguments")
    fun requireActivity(): Activity = activity ?: throw IllegalStateException("$this is not attached")
    fun requireView(): View = view ?: throw IllegalStateException("$this has no view")

    /** The activity, themed with [setTheme] when a theme was set. */
    val sceneContext: Context?
        get() {
            val act = activity ?: return null
            if (themeResId == 0) return act
            return themedContext ?: ContextThemeWrapper(act, themeResId).also { themedContext = it }
        }

    fun requireSceneContext(): Context = sceneContext ?: throw IllegalStateException("$this is not attached")
    fun requireApplicationContext(): Context = requireActivity().applicationContext

    fun setTheme(resId: Int) {
        themeResId = resId
        themedContext = null
    }

    val resources: Resources get() = requireSceneContext().resources
    fun getString(@StringRes resId: Int): String = requireSceneContext().getString(resId)
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String = requireSceneContext().getString(resId, *formatArgs)
    fun getText(@StringRes resId: Int): CharSequence = requireSceneContext().getText(resId)

    fun <T : View> findViewById(@IdRes id: Int): T? = view?.findViewById(id)

    /** Shown to the user: started, its view shown, and every parent visible. */
    open val isVisible: Boolean
        get() = state >= State.STARTED && view?.visibility == View.VISIBLE && (parentScene?.isVisible ?: true)

    internal fun attach(activity: Activity, parent: Scene?) {
        this.activity = activity
        this.parentScene = parent
    }

    open fun onCreate(savedInstanceState: Bundle?) {}
    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View
    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {}
    open fun onActivityCreated(savedInstanceState: Bundle?) {}
    open fun onStart() {}
    open fun onResume() {}
    /** Called after this scene and its children are resumed. */
    open fun onPostResume() {}
    open fun onPause() {}
    open fun onStop() {}
    open fun onDestroyView() {}
    open fun onDestroy() {}

    /** Moves this scene (and, for a group, its children) one state at a time to [target]. */
    internal open fun moveToState(target: State) {
        while (state < target) {
            when (state) {
                State.NONE -> {
                    // This stub always passes null as the saved state, here and to onCreateView
                    // and the later callbacks, so a scene never gets back a Bundle it saved
                    // before; the Scene library passes the saved state when it recreates a scene
                    // after the Activity was rebuilt.
                    onCreate(null)
                    state = State.CREATED
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                }
                State.CREATED -> {
                    val parent = container ?: throw IllegalStateException("$this has no container")
                    val v = onCreateView(LayoutInflater.from(requireSceneContext()), parent, null)
                    view = v
                    if (v.parent == null) parent.addView(v)
                    state = State.VIEW_CREATED
                    onViewCreated(v, null)
                }
                State.VIEW_CREATED -> {
                    state = State.ACTIVITY_CREATED
                    onActivityCreated(null)
                }
                State.ACTIVITY_CREATED -> {
                    state = State.STARTED
                    onStart()
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                }
                State.STARTED -> {
                    state = State.RESUMED
                    onResume()
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                }
                State.RESUMED -> Unit
            }
            dispatchChildren(state)
            if (state == State.RESUMED) onPostResume()
        }
        while (state > target) {
            dispatchChildren(State.values()[state.ordinal - 1])
            when (state) {
                State.RESUMED -> {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    onPause()
                    state = State.STARTED
                }
                State.STARTED -> {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    onStop()
                    state = State.ACTIVITY_CREATED
                }
                State.ACTIVITY_CREATED, State.VIEW_CREATED -> {
                    onDestroyView()
                    (view?.parent as? ViewGroup)?.removeView(view)
                    view = null
                    state = State.CREATED
                }
                State.CREATED -> {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    onDestroy()
                    store.clear()
                    state = State.NONE
                }
                State.NONE -> Unit
            }
        }
    }

    /** Groups bring their children along; a plain scene has none. */
    internal open fun dispatchChildren(parentState: State) {}
}
