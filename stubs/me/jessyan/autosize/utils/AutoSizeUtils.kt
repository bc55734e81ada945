// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served: own code written from this project's call sites; only the members the project calls.
// Unit conversions over the context's current display metrics.
package me.jessyan.autosize.utils

import android.content.Context
import android.util.TypedValue

object AutoSizeUtils {

    /** [value] dp in px, rounded. */
    @JvmStatic
    fun dp2px(context: Context, value: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics) + 0.5f).toInt()

    /** [value] sp in px, rounded. */
    @JvmStatic
    fun sp2px(context: Context, value: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.resources.displayMetrics) + 0.5f).toInt()
}
