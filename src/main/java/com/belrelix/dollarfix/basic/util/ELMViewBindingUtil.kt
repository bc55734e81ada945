package com.belrelix.dollarfix.basic.util

import android.content.res.Resources
import android.view.View
import androidx.databinding.ViewDataBinding
import com.evtavo.baisc.base.core.scene.BaseScene

/**
 * Switches a screen between its alternative contents (loading, results, the info panel...): one
 * binding's root is shown, the others hidden. A care callback hears whether one of the "cared"
 * bindings (the results) is the one shown.
 */
class ELMViewBindingUtil(private val scene: BaseScene) {
    interface CareCallback {
        fun careCallback(visible: Boolean)
    }

    private val bindings = LinkedHashSet<ViewDataBinding>()
    private val cared = HashSet<ViewDataBinding>()
    private var careCallback: CareCallback? = null

    fun reset(): ELMViewBindingUtil {
        bindings.clear()
        cared.clear()
        careCallback = null
        return this
    }

    /** The loading content; one of the alternatives. */
    fun setPidLoadingBinding(binding: ViewDataBinding?): ELMViewBindingUtil = addDataBindings(binding)

    fun addDataBindings(vararg binding: ViewDataBinding?): ELMViewBindingUtil {
        binding.filterNotNull().forEach { bindings.add(it) }
        return this
    }

    fun careDataBindings(vararg binding: ViewDataBinding?): ELMViewBindingUtil {
        binding.filterNotNull().forEach { cared.add(it) }
        return this
    }

    fun setCareCallback(callback: CareCallback): ELMViewBindingUtil {
        careCallback = callback
        return this
    }

    /** Shows [binding]'s root and hides the other contents. */
    fun setVisible(binding: ViewDataBinding?) {
        if (!scene.isAdded()) return
        for (b in bindings) b.root.visibility = if (b === binding) View.VISIBLE else View.GONE
        careCallback?.careCallback(binding != null && cared.contains(binding))
    }

    companion object {
        /** The navigation bar holder takes the results' background while they show. */
        @JvmStatic
        fun setNbBackgroundColor(view: View?, resources: Resources, visible: Boolean) {
            view?.setBackgroundColor(resources.getColor(
                if (visible) com.evtavo.baseres.R.color.bg_color_1a1a1a else com.evtavo.baseres.R.color.bg_color_333333))
        }
    }

    private fun BaseScene.isAdded(): Boolean = view != null
}
