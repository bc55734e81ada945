package com.evtavo.baisc.base.core.scene

import android.view.View
import android.widget.FrameLayout
import com.belrelix.dollarfix.basic.util.ViewFitUtil
import com.evtavo.baisc.R

/**
 * Keeps a scene's content clear of the system bars on the sides it is set for: the status and
 * navigation bar holders of base_layout take the top and bottom insets, the content frame the
 * side ones as padding.
 */
class BaseSceneFitCallback(private val scene: BaseScene, private val frameLayout: FrameLayout?) :
    ViewFitUtil.FitCallback() {
    private val paddingLeft = frameLayout?.paddingLeft ?: 0
    private val paddingRight = frameLayout?.paddingRight ?: 0

    override fun callback(left: Int, top: Int, right: Int, bottom: Int) {
        val root = scene.view ?: return
        ViewFitUtil.Helper.fitHolderHeight(root.findViewById<View>(R.id.sbholder), if (setTop) top else 0)
        ViewFitUtil.Helper.fitHolderHeight(root.findViewById<View>(R.id.nbholder), if (setBottom) bottom else 0)
        frameLayout?.setPadding(
            paddingLeft + if (setLeft) left else 0,
            frameLayout.paddingTop,
            paddingRight + if (setRight) right else 0,
            frameLayout.paddingBottom
        )
    }
}
