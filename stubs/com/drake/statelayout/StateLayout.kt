// Stand-in for StateLayout (com.drake.statelayout), not served: own code written from this project's call sites; only the members the project calls.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A FrameLayout that switches between its own children (the content, as declared in the layout)
 * and a loading or an error view it builds itself. [showLoading] also runs the block given to
 * [onLoading], the place to start the load; a tap on the error view shows loading again, so the
 * block runs again as a retry.
 */
class StateLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var loadingTask: (() -> Unit)? = null
    private var loadingView: View? = null
    private var errorView: View? = null
    /** Visibility each content child had before a state view covered it, restored by [showContent]. */
    private val hiddenContent = LinkedHashMap<View, Int>()

    /** Sets the block that [showLoading] runs after the loading view is shown. */
    fun onLoading(block: () -> Unit) {
        loadingTask = block
    }

    /** Shows the loading view in place of the content, then runs the [onLoading] block. */
    fun showLoading() {
        showState(loadingView())
        loadingTask?.invoke()
    }

    /** Shows the content children again and hides the state views. */
    fun showContent() {
        loadingView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        for ((child, visibility) in hiddenContent) {
            if (child.parent === this) child.visibility = visibility
        }
        hiddenContent.clear()
    }

    /** Shows the error view in place of the content; tapping it calls [showLoading]. */
    fun showError() {
        showState(errorView())
    }

    private fun showState(stateView: View) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child === loadingView || child === errorView) continue
            if (!hiddenContent.containsKey(child)) hiddenContent[child] = child.visibility
            child.visibility = View.GONE
        }
        loadingView?.visibility = if (stateView === loadingView) View.VISIBLE else View.GONE
        errorView?.visibility = if (stateView === errorView) View.VISIBLE else View.GONE
        stateView.bringToFront()
    }

    private fun loadingView(): View = loadingView ?: ProgressBar(context).also {
        loadingView = it
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    private fun errorView(): View = errorView ?: TextView(context).also {
        it.text = "Loading failed. Tap to retry."
        it.gravity = Gravity.CENTER
        it.setOnClickListener { showLoading() }
        errorView = it
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }
}
