/*
 * Starts metric. Each click flips the type between 0 and 1, updates the label, then tells the
 * listener the new value.
 */
package com.evtavo.diagnosebase.view.widgets

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.evtavo.tt.diagnosebases.R

/** Switches the data stream units between metric (0) and imperial (1). */
class MeasureTypeSwitchButton(context: Context) : AppCompatTextView(context) {
    private var type = 0
    private var listener: ((Int) -> Unit)? = null

    init {
        gravity = Gravity.CENTER
        setTextColor(0xFFFFFFFF.toInt())
        setType(0)
        setOnClickListener {
            setType(1 - type)
            listener?.invoke(type)
        }
    }

    fun setMeasureTypeChangeListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /**
     * Sets the type and label without notifying the listener; any value other than 0 shows the
     * imperial label.
     */
    fun setType(type: Int) {
        this.type = type
        setText(if (type == 0) R.string.diag_metric else R.string.diag_imperial)
    }
}
