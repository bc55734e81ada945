/*
 * Sets the toolbar title and opens the feedback form when its entry is tapped.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.belrelix.dollarfix.df51.mine.R
import com.belrelix.dollarfix.df51.mine.databinding.SceneHelpBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene

/** Help and feedback: the way to the feedback form. */
class HelpScene : MvvmScene<SceneHelpBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.scene_help)

    override fun initViewModel() {}

    override fun initData() {
        super.initData()
        toolbar.setTitle(com.evtavo.baseres.R.string.help_and_feedback)
        // The target is given as the route string "m.FEEDBACK" rather than a class reference, so
        // it is not checked at compile time.
        binding?.tvFeedback?.setOnClickListener { pushScene("m.FEEDBACK") }
    }
}
