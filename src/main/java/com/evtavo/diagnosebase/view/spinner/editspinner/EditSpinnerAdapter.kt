/*
 * Backs the history popup. Each row shows one entry, and its delete button reports the row's
 * position to onDelete, which is read at click time so a later listener still applies.
 */
package com.evtavo.diagnosebase.view.spinner.editspinner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.evtavo.tt.diagnosebases.R

/** The history entries an EditSpinner drops down, each with a delete button. */
class EditSpinnerAdapter(private var items: List<String>) : BaseAdapter() {
    var onDelete: ((Int) -> Unit)? = null

    fun setItems(items: List<String>) {
        this.items = items
        // The rows redraw after the swap; the list is held, not copied.
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): String = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.diag_item_edit_spinner, parent, false)
        view.findViewById<TextView>(R.id.tv_item).text = items[position]
        // The listener is reset on every bind, so a recycled row reports its current position
        // rather than the one it was created for.
        view.findViewById<View>(R.id.iv_delete).setOnClickListener { onDelete?.invoke(position) }
        return view
    }
}
