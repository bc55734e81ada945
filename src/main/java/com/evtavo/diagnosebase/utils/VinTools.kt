/*
 * Builds the TextViews for the VIN cells, each centered and given a color resource and a text size
 * in pixels by style. Rolling columns are UpDownTextviews that receive a list from
 * getStringRandom.
 */
package com.evtavo.diagnosebase.utils

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.evtavo.diagnosebase.view.widgets.UpDownTextview

/** The cells of the VIN shown on the scan screen: fixed characters, or columns that roll. */
class VinTools {
    fun createVinTextView(context: Context, char: Char, @ColorRes colorRes: Int, textSizePx: Int): View =
        TextView(context).also { style(it, colorRes, textSizePx) }.apply { text = char.toString() }

    /** [count] random VIN characters for a rolling column. */
    fun getStringRandom(count: Int): List<String> = List(count) { VIN_CHARS.random().toString() }

    /**
     * A null context gives null, and null chars give an empty list.
     */
    fun createScrollTextView(context: Context?, chars: List<String>?, @ColorRes colorRes: Int, textSizePx: Int): UpDownTextview? =
        context?.let { UpDownTextview(it).also { view -> style(view, colorRes, textSizePx) }.apply { setTexts(chars.orEmpty()) } }

    private fun style(view: TextView, @ColorRes colorRes: Int, textSizePx: Int) {
        view.gravity = Gravity.CENTER
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
        // The size is taken in pixels, so it does not scale with the font setting.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
    }

    private companion object {
        /**
         * The 33 characters that VIN_LETTERS accepts: digits and letters without I, O and Q.
         */
        const val VIN_CHARS = "ABCDEFGHJKLMNPRSTUVWXYZ0123456789"
    }
}
