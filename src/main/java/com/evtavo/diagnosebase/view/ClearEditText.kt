/*
 * Shows the clear icon as the end compound drawable and empties the text when a touch is released
 * over it. Text changes toggle the icon unless auto-hide has been turned off; after that, only
 * setClearIconVisible changes it.
 */
package com.evtavo.diagnosebase.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.evtavo.tt.diagnosebases.R

/** An input with a clear icon at its end; by default the icon shows only while there is text. */
class ClearEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    /**
     * Bounds are set here because setCompoundDrawables draws with a drawable's own bounds.
     */
    private val clearIcon = ContextCompat.getDrawable(context, R.drawable.diag_ic_clear)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
    private var autoHide = true

    init {
        // The field starts without the icon, since it starts without text.
        setClearIconVisible(false)
        doAfterTextChanged { if (autoHide) setClearIconVisible(!it.isNullOrEmpty()) }
    }

    fun autoHideCleanIconEnable(enable: Boolean) {
        autoHide = enable
    }

    fun setClearIconVisible(visible: Boolean) {
        setCompoundDrawables(null, null, if (visible) clearIcon else null, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 is the right-hand drawable, the slot that setClearIconVisible fills.
        val icon = compoundDrawables[2]
        // The hit area is the icon's width, measured in from the end padding. For example, width
        // 300, padding 10 and icon 24 give x ≥ 266.
        if (icon != null && event.action == MotionEvent.ACTION_UP && event.x >= width - paddingEnd - icon.bounds.width()) {
            setText("")
            // Consuming the event keeps the normal touch handling from running for this tap.
            return true
        }
        return super.onTouchEvent(event)
    }
}
