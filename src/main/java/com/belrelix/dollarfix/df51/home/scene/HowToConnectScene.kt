package com.belrelix.dollarfix.df51.home.scene

import com.belrelix.dollarfix.df51.home.R
import com.belrelix.dollarfix.df51.home.databinding.SceneHowToConnectBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene

/** How to plug the device into the vehicle and pair it with the phone. */
class HowToConnectScene : MvvmScene<SceneHowToConnectBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.scene_how_to_connect)

    override fun initViewModel() {}

    override fun initData() {
        toolbar.setTitle(com.evtavo.baseres.R.string.how_to_connect)
    }
}
