package com.evtavo.diagnosebase.utils.extend

import android.view.View
import android.view.ViewGroup
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.toolbar.ToolbarExt
import com.evtavo.toolbar.ThinkToolbar
import com.evtavo.toolbar.bar.ITitleBarInterface
import java.io.Serializable

/** A list the engine sent, as the list it is; an empty one when it is not a list. */
@Suppress("UNCHECKED_CAST")
fun <T> Serializable?.caseArray(): ArrayList<T> = (this as? ArrayList<T>) ?: arrayListOf()

fun View.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/** Whether the text is a number ("12.5", "-3"). */
fun String?.isNumber(): Boolean = this?.trim()?.toDoubleOrNull() != null

fun BaseScene.getBottomBar(): ITitleBarInterface? = titleBar

/**
 * Puts the diagnosis title bar and bottom buttons around the content of the view [containerId]
 * (the screen's whole view when 0). The bottom bar shows once a button is added.
 */
fun BaseScene.initBottomBar(containerId: Int = 0): ITitleBarInterface? {
    val root = view as? ViewGroup ?: return null
    val container = if (containerId == 0) root else root.findViewById<ViewGroup>(containerId) ?: return null
    val bar = ThinkToolbar.withContext(requireSceneContext())
        .isShowToolBar(true)
        .isShowBottomBar(true)
        .listener(this)
        .insertTo(container)
        .build()
    bar.initBottomToolBar("", this, false)
    bar.setBottomToolBarVisable(View.GONE)
    ToolbarExt.initToolbar(bar)
    titleBar = bar
    return bar
}
