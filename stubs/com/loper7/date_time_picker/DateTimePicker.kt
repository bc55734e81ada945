// Stand-in for DateTimePicker (com.loper7.date_time_picker), not served: own code written from this project's call sites; only the members the project calls.
package com.loper7.date_time_picker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * A date/time picker made of one framework [NumberPicker] column per displayed field. Display
 * types: 0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second (default: 0..4). The value starts at
 * the current time and always stays within the min/max bounds; each column offers only the values
 * that keep it there. Fields without a column keep their part of the value.
 */
class DateTimePicker(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val value: Calendar = Calendar.getInstance()
    private var minMillis: Long = Calendar.getInstance().apply { clear(); set(1900, Calendar.JANUARY, 1) }.timeInMillis
    private var maxMillis: Long = Calendar.getInstance().apply { clear(); set(2100, Calendar.DECEMBER, 31, 23, 59, 59) }.timeInMillis
    private var displayTypes = intArrayOf(0, 1, 2, 3, 4)
    private var global = 0
    private var wrapSelectorWheel = true
    private var textColor: Int? = null
    private var themeColor: Int? = null
    private val columns = ArrayList<Pair<Int, NumberPicker>>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        buildColumns()
    }

    /**
     * Display style: 0 (what the project passes) shows every column as numbers; any other value
     * shows the month column as short month names.
     */
    fun setGlobal(global: Int) {
        this.global = global
        refresh()
    }

    /** The columns to show, in this order; 0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second. */
    fun setDisplayType(types: IntArray) {
        displayTypes = types.filter { it in FIELDS.indices }.distinct().toIntArray()
        buildColumns()
    }

    /** The earliest selectable time in epoch milliseconds. */
    fun setMinMillisecond(millis: Long) {
        minMillis = millis
        if (maxMillis < minMillis) maxMillis = minMillis
        refresh()
    }

    /** The latest selectable time in epoch milliseconds. */
    fun setMaxMillisecond(millis: Long) {
        maxMillis = millis
        if (minMillis > maxMillis) minMillis = maxMillis
        refresh()
    }

    /** Whether the columns wrap around from their last value to their first. */
    fun setWrapSelectorWheel(wrap: Boolean) {
        wrapSelectorWheel = wrap
        refresh()
    }

    /** Colour of the values around the selected one. */
    fun setTextColor(color: Int) {
        textColor = color
        applyColors()
    }

    /** Colour of the selected value of each column. */
    fun setThemeColor(color: Int) {
        themeColor = color
        applyColors()
    }

    /** The selected time in epoch milliseconds. */
    fun getMillisecond(): Long = value.timeInMillis

    private fun buildColumns() {
        removeAllViews()
        columns.clear()
        for (type in displayTypes) {
            val picker = NumberPicker(context)
            picker.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
            picker.setOnValueChangedListener { _, _, newVal -> onColumnChanged(type, newVal) }
            columns.add(type to picker)
            addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        refresh()
        applyColors()
    }

    private fun onColumnChanged(type: Int, shown: Int) {
        val field = FIELDS[type]
        val newValue = if (field == Calendar.MONTH) shown - 1 else shown
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keep the day inside the new month: 31 March -> February gives 28/29 February.
            val day = value.get(Calendar.DAY_OF_MONTH)
            value.set(Calendar.DAY_OF_MONTH, 1)
            value.set(field, newValue)
            value.set(Calendar.DAY_OF_MONTH, minOf(day, value.getActualMaximum(Calendar.DAY_OF_MONTH)))
        } else {
            value.set(field, newValue)
        }
        refresh()
    }

    /** Clamps the value into the bounds and gives every column the range the bounds allow. */
    private fun refresh() {
        val millis = value.timeInMillis.coerceIn(minMillis, maxMillis)
        value.timeInMillis = millis
        val min = Calendar.getInstance().apply { timeInMillis = minMillis }
        val max = Calendar.getInstance().apply { timeInMillis = maxMillis }
        for ((type, picker) in columns) {
            val field = FIELDS[type]
            // A field is bounded by min (max) only while all larger fields equal min's (max's).
            val atMin = FIELDS.takeWhile { it != field }.all { value.get(it) == min.get(it) }
            val atMax = FIELDS.takeWhile { it != field }.all { value.get(it) == max.get(it) }
            val low = if (atMin) min.get(field) else value.getActualMinimum(field)
            val high = if (atMax) max.get(field) else value.getActualMaximum(field)
            val shift = if (field == Calendar.MONTH) 1 else 0
            picker.displayedValues = null
            picker.minValue = 0
            picker.maxValue = high + shift
            picker.minValue = low + shift
            if (field == Calendar.MONTH && global != 0) {
                val names = DateFormatSymbols.getInstance().shortMonths
                picker.displayedValues = Array(high - low + 1) { names[low + it] }
            }
            picker.value = value.get(field) + shift
            picker.wrapSelectorWheel = wrapSelectorWheel
        }
    }

    private fun applyColors() {
        for ((_, picker) in columns) {
            textColor?.let { picker.textColor = it }
            val selected = themeColor ?: continue
            for (i in 0 until picker.childCount) {
                (picker.getChildAt(i) as? EditText)?.setTextColor(selected)
            }
        }
    }

    private companion object {
        /** Calendar field of each display type, largest first. */
        val FIELDS = intArrayOf(
            Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND
        )
    }
}
