/*
 * Inflates layout_tab_customer as the whole content, with the toolbar turned off, and wires two of
 * its rows. The feedback row pushes the scene registered as "m.FEEDBACK", and the assistant row
 * posts a GoToGptEvent for whatever listens for it.
 */
package com.garnemex.echo.u

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belrelix.dollarfix.basic.event.GoToGptEvent
import com.evtavo.baisc.base.core.scene.BaseScene

/**
 * The Customer tab: the ways to reach customer service, the feedback form and the AI assistant.
 */
class TabCustomerScene : BaseScene() {

    override fun isShowToolbar(): Boolean = false

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_tab_customer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tv_customer_feedback).setOnClickListener { pushScene("m.FEEDBACK") }
        view.findViewById<View>(R.id.tv_customer_assistant).setOnClickListener { GoToGptEvent().post() }
    }

    companion object {
        fun newInstance(index: Int): TabCustomerScene {
            val args = Bundle()
            // Arguments are set on the new instance before it is returned, so callers never get
            // one without the "index" key.
            args.putInt("index", index)
            val scene = TabCustomerScene()
            scene.arguments = args
            return scene
        }
    }
}
