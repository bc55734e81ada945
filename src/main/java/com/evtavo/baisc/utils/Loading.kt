package com.evtavo.baisc.utils

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.lxj.xpopup.XPopup

/**
 * One loading popup per screen (or other lifecycle owner): made by [initLoading], shown and hidden
 * by [showLoading] / [hideLoading], released by [destroyLoading].
 */
private val loadings = HashMap<LifecycleOwner, LoadingPopup>()

fun initLoading(owner: LifecycleOwner, activity: Activity) {
    if (!loadings.containsKey(owner)) loadings[owner] = LoadingPopup(activity)
}

fun destroyLoading(owner: LifecycleOwner) {
    loadings.remove(owner)?.dismiss()
}

/** Shows the owner's loading popup with [msg], or with its default text. */
@JvmName("showLoadingOf")
fun showLoading(owner: LifecycleOwner, msg: String? = null) {
    val popup = loadings[owner] ?: return
    if (msg != null) popup.messageTips = msg
    if (!popup.isShow) {
        XPopup.Builder(popup.context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(popup).show()
    }
}

@JvmName("hideLoadingOf")
fun hideLoading(owner: LifecycleOwner) {
    loadings[owner]?.dismiss()
}

fun LifecycleOwner.showLoading(msg: String? = null) = showLoading(this, msg)

fun LifecycleOwner.hideLoading() = hideLoading(this)
