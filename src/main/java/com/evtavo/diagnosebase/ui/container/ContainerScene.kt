package com.evtavo.diagnosebase.ui.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.scene.group.GroupScene
import com.xiaojinzi.component.impl.Router

/** Hosts the screen registered under the route in argument "route", passing it these arguments. */
class ContainerScene : GroupScene() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup =
        FrameLayout(requireSceneContext()).apply { id = CONTAINER_ID }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = arguments ?: return
        Router.with(args.getString("route").orEmpty()).navigateScene()?.let {
            it.arguments = args
            add(CONTAINER_ID, it, null)
        }
    }

    private companion object {
        const val CONTAINER_ID = 0x0D1A0001
    }
}
