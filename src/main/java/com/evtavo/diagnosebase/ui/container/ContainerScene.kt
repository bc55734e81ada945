/*
 * Uses a bare FrameLayout with a generated id as its view. Once the activity exists, it looks up a
 * scene for the "route" argument through Router and adds that scene into the frame, giving it the
 * same arguments bundle.
 */
package com.evtavo.diagnosebase.ui.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.scene.group.GroupScene
import com.xiaojinzi.component.impl.Router

/** Hosts the screen registered under the route in argument "route", passing it these arguments. */
class ContainerScene : GroupScene() {
    /**
     * A generated id can't clash with the layout ids, so add() finds this frame.
     */
    private val containerId = View.generateViewId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup =
        FrameLayout(requireSceneContext()).apply { id = containerId }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without arguments nothing is added and the frame stays empty.
        val args = arguments ?: return
        // A missing route becomes "", and if Router returns no scene the frame stays empty.
        Router.with(args.getString("route").orEmpty()).navigateScene()?.let {
            it.arguments = args
            add(containerId, it, null)
        }
    }
}
