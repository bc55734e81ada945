/*
 * Lets a window draw edge to edge and hands the system-bar insets to registered callbacks.
 * init(window) sets up the window. fit(view) installs an insets listener that stores the latest
 * insets and calls sync on each FitCallback in fits. FitCallback.sync sets its view's padding to
 * the padding it had at construction plus the inset, then calls the callback hook. A callback
 * added after the first dispatch is synced at once from the stored values, so adding it before or
 * after the first dispatch gives the same result.
 */
package com.belrelix.dollarfix.basic.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.evtavo.baisc.base.core.scene.BaseSceneActivity

class ViewFitUtil {

    /**
     * Set only by init, so a non-null value means the window has already been set up.
     */
    var insertControllerCompat: WindowInsetsControllerCompat? = null
        private set
    /**
     * Kept in registration order; contains() uses equals, so an equal callback is never added
     * twice.
     */
    private val fits: MutableList<FitCallback> = ArrayList()
    /**
     * Becomes true after the first inset dispatch; left, top, right and bottom then hold the last
     * system-bar insets.
     */
    private var init = false
    private var left = 0
    private var top = 0
    private var right = 0
    private var bottom = 0


    /**
     * addCallback and removeCallback do nothing unless the activity is a BaseSceneActivity with a
     * viewFitUtil.
     */
    object Helper {
        fun addCallback(activity: Activity, callback: FitCallback?) {
            (activity as? BaseSceneActivity)?.viewFitUtil?.addFitCallback(callback)
        }

        fun removeCallback(activity: Activity, callback: FitCallback?) {
            (activity as? BaseSceneActivity)?.viewFitUtil?.removeFitCallback(callback)
        }

        /**
         * Builds a new instance each call and registers a callback bound to the same view, so that
         * view's own padding receives the insets.
         */
        fun fit(window: Window, view: View): ViewFitUtil {
            return ViewFitUtil().init(window).fit(view)
                .addFitCallback(object : FitCallback(view) {})
        }

        /**
         * Does nothing if holder or its layoutParams is null; assigning layoutParams back applies
         * the new height.
         */
        fun fitHolderHeight(holder: View?, height: Int) {
            if (holder != null) {
                val layoutParams = holder.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = height
                    holder.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Guarded so repeated calls skip setup. Because decorFitsSystemWindows is false, content draws
     * behind transparent bars, which is why the insets must be applied as padding; status-bar
     * icons are set to the light variant.
     */
    fun init(window: Window): ViewFitUtil {
        if (insertControllerCompat == null) {
            insertControllerCompat = WindowCompat.getInsetsController(window, window.decorView)
            WindowCompat.setDecorFitsSystemWindows(window, false)
            insertControllerCompat?.isAppearanceLightStatusBars = false
            window.statusBarColor = 0
            window.navigationBarColor = 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.navigationBarDividerColor = 0
            }
        }
        return  this
    }

    fun fit(view: View): ViewFitUtil {
        // Replaces any earlier insets listener on this view; returning CONSUMED keeps the insets
        // from reaching its children.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v: View?, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            left = insets.left
            top = insets.top
            right = insets.right
            bottom = insets.bottom

            for (callback in fits) {
                callback.sync(left, top, right, bottom)
            }

            init = true
            WindowInsetsCompat.CONSUMED
        }
        return this
    }


    /**
     * Null is ignored. A late callback gets the stored insets at once instead of waiting for the
     * next dispatch.
     */
    fun addFitCallback(fitCallback: FitCallback?): ViewFitUtil {
        if (!fits.contains(fitCallback) && fitCallback != null) {
            if (init) {
                fitCallback.sync(left, top, right, bottom)
            }
            fits.add(fitCallback)
        }
        return this
    }

    /**
     * Null or unregistered callbacks are a no-op.
     */
    fun removeFitCallback(fitCallback: FitCallback?): ViewFitUtil {
        if (fits.contains(fitCallback) && fitCallback != null) {
            fits.remove(fitCallback)
        }
        return this
    }

    fun removeAll(): ViewFitUtil {
        fits.clear()
        return this
    }

    /**
     * Padding is captured at construction, and each sync recomputes from it, so nothing builds up:
     * with a top padding of 16 and a status-bar inset of 63, every sync sets the top to 79. A flag
     * set to false keeps that side at its original padding.
     */
    abstract class FitCallback(
        private val view: View? = null,
        var setLeft: Boolean = true,
        var setTop: Boolean = true,
        var setRight: Boolean = true,
        var setBottom: Boolean = true) {

        /**
         * -1 stays only when view is null, and then sync never touches padding.
         */
        private var initLeft =  -1
        private var initTop =  -1
        private var initRight =  -1
        private var initBottom =  -1

        init {
            if (view != null) {
                initLeft = view.paddingLeft
                initTop = view.paddingTop
                initRight = view.paddingRight
                initBottom = view.paddingBottom
            }
        }

        internal fun sync(left: Int, top: Int, right: Int, bottom: Int) {
            view?.apply {
                setPadding(
                    if (setLeft) initLeft + left else initLeft,
                    if (setTop) initTop + top else initTop,
                    if (setRight) initRight + right else initRight,
                    if (setBottom) initBottom + bottom else initBottom
                )
            }

            callback(left, top, right, bottom)
        }

        /**
         * Receives the raw insets, whatever the set flags are, after the padding is applied.
         */
        open fun callback(left: Int, top: Int, right: Int, bottom: Int) {
        }
    }
}
