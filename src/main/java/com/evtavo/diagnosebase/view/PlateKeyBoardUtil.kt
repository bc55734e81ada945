package com.evtavo.diagnosebase.view

import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.widget.EditText
import com.evtavo.tt.diagnosebases.R

/** The on-screen keyboard of the licence plate input: letters and digits typed into [edit]. */
@Suppress("DEPRECATION")
class PlateKeyBoardUtil(edit: EditText?, keyboardView: KeyboardView) {
    init {
        KeyboardUtil.attach(keyboardView, Keyboard(keyboardView.context, R.xml.diag_keyboard_plate), edit) { null }
    }
}
