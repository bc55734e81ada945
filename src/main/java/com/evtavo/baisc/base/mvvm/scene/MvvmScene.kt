package com.evtavo.baisc.base.mvvm.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig

/**
 * A screen whose content is a data-binding layout: [binding] lives from the content view's
 * creation to its destruction; initData and initEvent run once the view (and its toolbar) exist.
 */
abstract class MvvmScene<B : ViewDataBinding> : BaseScene() {
    var binding: B? = null
        private set

    abstract fun getDataBindingConfig(): DataBindingConfig

    abstract fun initViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View? {
        val config = getDataBindingConfig()
        val b: B = DataBindingUtil.inflate(inflater, config.layout, container, false)
        b.lifecycleOwner = this
        for (i in 0 until config.bindingParams.size()) {
            b.setVariable(config.bindingParams.keyAt(i), config.bindingParams.valueAt(i))
        }
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    /** Binds the data-binding layout included under [id]. */
    fun <T : ViewDataBinding> bindView(@IdRes id: Int): T? =
        view?.findViewById<View>(id)?.let { DataBindingUtil.bind(it) }
}
