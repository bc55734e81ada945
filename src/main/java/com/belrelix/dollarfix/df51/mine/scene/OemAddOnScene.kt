/*
 * Shows a fixed screen from its layout, with no view model and no data to load; initData only adds
 * the toolbar title from the shared resources after the base setup.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.belrelix.dollarfix.df51.mine.R
import com.belrelix.dollarfix.df51.mine.databinding.SceneOemAddOnBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene

/** Tells what the OEM add-ons (make-specific diagnosis) are. */
class OemAddOnScene : MvvmScene<SceneOemAddOnBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.scene_oem_add_on)

    override fun initViewModel() {}

    override fun initData() {
        super.initData()
        toolbar.setTitle(com.evtavo.baseres.R.string.oem_add_on1)
    }
}
