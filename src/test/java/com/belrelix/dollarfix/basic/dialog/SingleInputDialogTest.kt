/*
 * Shows a SingleInputDialog through XPopup on a launched activity and checks its OK button. With
 * the input empty, OK neither closes the dialog nor calls onOk. Once a name is typed, OK passes
 * exactly that text once and closes the dialog.
 */
package com.belrelix.dollarfix.basic.dialog

import android.widget.EditText
import android.widget.TextView
import com.evtavo.baisc.R
import com.evtavo.baisc.StandInApplication
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.AppLauncher

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class SingleInputDialogTest {

    @Test
    fun okWithoutAValidNameKeepsTheDialogAndOkWithOneCallsBack() {
        val activity = AppLauncher.launch()
        val entered = ArrayList<String>()
        val dialog = SingleInputDialog(activity).setOnActionListener(object : OnSingleInputActionListener() {
            override fun onOk(text: String) {
                entered.add(text)
            }
        })
        XPopup.Builder(activity).asCustom(dialog).show()
        val ok = dialog.findViewById<TextView>(R.id.ok)

        // The field is still empty here, so onOk must not run and the dialog must stay up.
        ok.performClick()
        assertTrue(dialog.isShow)
        assertTrue(entered.isEmpty())

        // The next click must deliver this text unchanged and only once, hence the whole-list
        // comparison.
        dialog.findViewById<EditText>(R.id.et_input).setText("Garage One")
        ok.performClick()
        assertEquals(listOf("Garage One"), entered)
        assertFalse(dialog.isShow)
    }
}
