/*
 * Binds one quick-scan row by reading the holder's ScanResult model, showing the divider on every
 * row but the last, and choosing the text color, status icon and spinner visibility from the
 * result's state string. The class is itself a function taking a view holder, so the adapter can
 * call it for each row; the adapter's model list is read only to find the last row.
 */
package com.evtavo.diagnosebase.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.drake.brv.BindingAdapter
import com.evtavo.tt.diagnosebases.R

class QuickScanItemBinder(private val adapter: BindingAdapter) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val scanResult: QuickScanFragment.ScanResult = holder.getModel()
        val tvSystem: TextView = holder.itemView.findViewById(R.id.tv_system)
        val tvStateIcon: TextView = holder.itemView.findViewById(R.id.tv_state_icon)
        val ivScanning: ImageView = holder.itemView.findViewById(R.id.iv_scanning)
        // The divider is hidden on the last item only
        if(holder.modelPosition != (adapter.models?.size?:0) - 1) holder.findView<View>(R.id.v_line).setVisibility(View.VISIBLE) else holder.findView<View>(R.id.v_line).setVisibility(View.INVISIBLE)
        // A state containing a pipe character counts as a failure, and this branch leaves the icon
        // text as it was, unlike the others, which clear it.
        if(scanResult.state.contains("|")){
            tvSystem.setTextColor(ContextCompat.getColor(holder.context, R.color.color_scan_failed))
            tvStateIcon.setBackgroundResource(R.drawable.diag_ic_scan_error)
            ivScanning.setVisibility(View.GONE)
            tvStateIcon.setVisibility(View.VISIBLE)
        } else {
            // Only exact matches select the warning or spinner; any other pipe-free state, such as
            // "OK", gets the success icon.
            if(scanResult.state == "Not Equipped"){
                ivScanning.setVisibility(View.GONE)
                tvStateIcon.setVisibility(View.VISIBLE)
                tvStateIcon.setBackgroundResource(R.drawable.diag_ic_scan_warning1)
            } else if (scanResult.state == "Scanning...") {
                ivScanning.setVisibility(View.VISIBLE)
                // INVISIBLE rather than GONE keeps the icon's layout space while the spinner
                // shows.
                tvStateIcon.setVisibility(View.INVISIBLE)
                tvStateIcon.setBackgroundResource(0)
                tvStateIcon.setBackgroundResource(R.drawable.diag_progress_loading)
            } else {
                ivScanning.setVisibility(View.GONE)
                tvStateIcon.setVisibility(View.VISIBLE)
                tvStateIcon.setBackgroundResource(R.drawable.diag_ic_scan_success)
            }
            // Every non-failure state resets the default color, because a reused holder may still
            // carry the failed color from an earlier row.
            tvSystem.setTextColor(ContextCompat.getColor(holder.context, com.evtavo.baseres.R.color.text_color_e6e6e6))
            tvStateIcon.setText("")
        }
    }
}
