/*
 * Wraps whatever a container already holds between an optional title bar and an optional bottom
 * button grid, both taken from one BottomBarFunction. The setters only record flags, the listener
 * and the target; no view changes until build(), so they may be called in any order before it.
 * build() always returns the bar, whether or not it laid anything out.
 */
package com.evtavo.toolbar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.evtavo.baisc.BuildConfig
import com.evtavo.toolbar.bar.BottomBarFunction
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.toolbar.bar.ITitleBarResultCallBack

/**
 * Builds a screen's title bar and bottom button grid around the content already inside a
 * container: title bar on top, the content below it, the bottom bar at the foot.
 */
class ThinkToolbar private constructor(private val context: Context) {
    private var showBottomBar = false
    private var showToolBar = true
    private var listener: ITitleBarResultCallBack? = null
    private var container: ViewGroup? = null

    fun isShowBottomBar(show: Boolean) = apply { showBottomBar = show }
    fun isShowToolBar(show: Boolean) = apply { showToolBar = show }
    fun listener(listener: ITitleBarResultCallBack) = apply { this.listener = listener }
    fun insertTo(container: ViewGroup) = apply { this.container = container }

    fun build(): ITitleBarInterface {
        val bar = BottomBarFunction(context, BuildConfig.TOOLBAR_TYPE)
        listener?.let { bar.setBarClickListener(it) }
        // Without insertTo only the bar is created and returned, and no view is added anywhere.
        val parent = container ?: return bar
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (showToolBar) {
            // Height is 56 dp turned into pixels and truncated: density 2.625 gives 147 px and
            // density 1.5 gives 84; a null toolbar view is skipped.
            bar.getToolBar()?.let { column.addView(it, LinearLayout.LayoutParams(MATCH, (56 * context.resources.displayMetrics.density).toInt())) }
        }
        val content = FrameLayout(context)
        // Each child is detached before it is re-added, because Android refuses to add a view that
        // still has a parent; taking index 0 every time keeps the children in their original
        // order.
        while (parent.childCount > 0) {
            val child: View = parent.getChildAt(0)
            parent.removeViewAt(0)
            content.addView(child)
        }
        // Height 0 with weight 1 lets the content take all the height the fixed-size bars leave
        // over.
        column.addView(content, LinearLayout.LayoutParams(MATCH, 0, 1f))
        if (showBottomBar) {
            bar.getBottomToolBar()?.let { column.addView(it, LinearLayout.LayoutParams(MATCH, WRAP)) }
        }
        parent.addView(column, FrameLayout.LayoutParams(MATCH, MATCH))
        return bar
    }

    companion object {
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT

        @JvmStatic
        fun withContext(context: Context) = ThinkToolbar(context)
    }
}
