/*
 * Lists the unit names in a single-choice list, showing null names as empty text, and checks the
 * entry equal to current.
 */
package com.evtavo.diagnosebase.view.dialog

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView
import com.evtavo.tt.diagnosebases.R
import com.lxj.xpopup.core.CenterPopupView

/** The units a data stream value may be shown in, the current one checked; a tap picks one. */
class ImperialUnitChangeForDiagDialog(
    context: Context,
    private val units: MutableList<String?>,
    private val current: String?,
    private val onClick: (Int) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.diag_dialog_unit_change

    override fun onCreate() {
        super.onCreate()
        val list = findViewById<ListView>(R.id.lv_units)
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, units.map { it.orEmpty() })
        list.setItemChecked(units.indexOf(current), true)
        list.setOnItemClickListener { _, _, position, _ ->
            onClick(position)
            dismiss()
        }
    }
}
