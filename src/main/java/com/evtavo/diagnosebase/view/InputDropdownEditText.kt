/*
 * Each click opens a fresh popup list anchored to the field, filled from the last setList. Picking
 * an item writes it into the field and closes the popup.
 */
package com.evtavo.diagnosebase.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import androidx.appcompat.widget.AppCompatEditText

/** A text field whose value is picked from a list that drops down on touch. */
class InputDropdownEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    private var items: List<String> = emptyList()

    init {
        setOnClickListener { showList() }
    }

    fun setList(list: List<String>?) {
        // Null is kept as an empty list, and with no items a click opens nothing.
        items = list.orEmpty()
    }

    private fun showList() {
        if (items.isEmpty()) return
        ListPopupWindow(context).apply {
            anchorView = this@InputDropdownEditText
            setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, items))
            setOnItemClickListener { _, _, position, _ ->
                setText(items[position])
                dismiss()
            }
        }.show()
    }
}
