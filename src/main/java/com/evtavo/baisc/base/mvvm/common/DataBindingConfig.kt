package com.evtavo.baisc.base.mvvm.common

import android.util.SparseArray

/**
 * What an MvvmScene binds: its data-binding layout and the variables set on the binding.
 */
class DataBindingConfig(val layout: Int) {
    val bindingParams = SparseArray<Any>()

    fun addBindingParam(variableId: Int, value: Any): DataBindingConfig {
        bindingParams.put(variableId, value)
        return this
    }
}
