// Stand-in for MNPasswordEditText (com.maning.pswedittextlibrary), not served: own code written from this
// project's call sites; only the members the project calls. A box for a code of fixed length (android:maxLength,
// 6 when unset); the listener hears every change with the text and whether all places are filled.
package com.maning.pswedittextlibrary

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class MNPasswordEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    fun interface OnTextChangeListener {
        fun onTextChange(text: String, isComplete: Boolean)
    }

    private var listener: OnTextChangeListener? = null

    private val maxLength: Int
        get() = filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max ?: 6

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                listener?.onTextChange(text, text.length == maxLength)
            }
        })
    }

    fun setOnTextChangeListener(listener: OnTextChangeListener?) {
        this.listener = listener
    }
}
