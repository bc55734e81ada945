/*
 * Shows one fault code entry, handed over as the serializable "data" argument, in five text views.
 * FaultCodeSearchScene pushes it that way through route s.DTC.
 */
package com.belrelix.dollarfix.df51.service.scene

import com.belrelix.dollarfix.df51.service.R
import com.belrelix.dollarfix.df51.service.databinding.SceneDtcDetailsBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.entity.DtcBean
import com.evtavo.baseres.R as BaseR

/**
 * A fault code as one brand explains it (argument "data", a DtcBean.data1): meaning, causes and
 * what to do. Route s.DTC.
 */
class DtcDetailsScene : MvvmScene<SceneDtcDetailsBinding>() {

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(BaseR.string.fault_code_library)
        // The cast throws if the argument is missing or is not a DtcBean.data1.
        val dtc = requireArguments().getSerializable("data") as DtcBean.data1
        binding?.apply {
            tvCode.text = dtc.faultCode
            tvBrand.text = dtc.carBrand
            tvDesc.text = dtc.description
            tvCause.text = dtc.cause
            tvSolution.text = dtc.solution
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.scene_dtc_details)
    }
}
