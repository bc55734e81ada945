// Stand-in for the Scene screen framework (com.bytedance.scene), not served: own code written from
// this project's call sites; only the members the project calls. Hosts a NavigationScene in an
// Activity: its view is the Activity's content, its lifecycle the Activity's, and back presses go
// to it first.
package com.bytedance.scene

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bytedance.scene.navigation.NavigationScene

object NavigationSceneUtility {
    @JvmStatic
    @JvmOverloads
    fun setupWithActivity(activity: ComponentActivity, rootClass: Class<out Scene>, rootArguments: Bundle? = null): NavigationScene {
        val navigationScene = NavigationScene(rootClass, rootArguments)
        navigationScene.attach(activity, null)
        navigationScene.container = activity.findViewById<ViewGroup>(android.R.id.content)
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_STOP -> navigationScene.moveToState(State.ACTIVITY_CREATED)
                Lifecycle.Event.ON_START, Lifecycle.Event.ON_PAUSE -> navigationScene.moveToState(State.STARTED)
                Lifecycle.Event.ON_RESUME -> navigationScene.moveToState(State.RESUMED)
                Lifecycle.Event.ON_DESTROY -> navigationScene.moveToState(State.NONE)
                else -> Unit
            }
        })
        activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!navigationScene.onBackPressed()) {
                    isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
        return navigationScene
    }
}
