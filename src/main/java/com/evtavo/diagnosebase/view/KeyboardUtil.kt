package com.evtavo.diagnosebase.view

import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.view.View
import android.widget.EditText
import com.evtavo.tt.diagnosebases.R

/**
 * The on-screen keyboard of the VIN input (the KeyboardView keyboard_view in [root]): VIN
 * characters, or hex digits for hex input. Keys type into [edit]; every key also goes to the
 * listener of setKeyPressListener (done and cancel only there).
 */
@Suppress("DEPRECATION")
class KeyboardUtil(private val edit: EditText?, root: View?, isHex: Boolean) {
    private var keyPressListener: KeyboardView.OnKeyboardActionListener? = null

    init {
        val view = root?.findViewById<KeyboardView>(R.id.keyboard_view)
        if (view != null) attach(view, Keyboard(view.context, if (isHex) R.xml.diag_keyboard_hex else R.xml.diag_keyboard_vin), edit) {
            keyPressListener
        }
    }

    fun setKeyPressListener(listener: KeyboardView.OnKeyboardActionListener) {
        keyPressListener = listener
    }

    companion object {
        /** Lets [view] show [keyboard] and type into [edit], passing each key on to [forward]. */
        internal fun attach(view: KeyboardView, keyboard: Keyboard, edit: EditText?, forward: () -> KeyboardView.OnKeyboardActionListener?) {
            edit?.showSoftInputOnFocus = false
            view.keyboard = keyboard
            view.isPreviewEnabled = false
            view.setOnKeyboardActionListener(object : KeyboardView.OnKeyboardActionListener {
                override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
                    val text = edit?.text
                    val start = edit?.selectionStart ?: -1
                    when {
                        text == null -> Unit
                        primaryCode == Keyboard.KEYCODE_DELETE -> if (start > 0) text.delete(start - 1, start)
                        primaryCode > 0 -> text.insert(start.coerceAtLeast(0), primaryCode.toChar().toString())
                    }
                    forward()?.onKey(primaryCode, keyCodes)
                }

                override fun onPress(primaryCode: Int) {}
                override fun onRelease(primaryCode: Int) {}
                override fun onText(text: CharSequence?) {}
                override fun swipeLeft() {}
                override fun swipeRight() {}
                override fun swipeDown() {}
                override fun swipeUp() {}
            })
        }
    }
}
