/*
 * Shows toasts. The context-taking forms use the given context and the short duration, while
 * showLong needs no context because it uses the application from Utils.getApp().
 */
package com.evtavo.baisc.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils

/**
 * Short and long toasts.
 */
object ToastUtil {
    @JvmStatic
    fun show(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context, @StringRes msg: Int) {
        show(context, context.getString(msg))
    }

    @JvmStatic
    fun showLong(msg: String) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG).show()
    }
}
