/*
 * Binds one sample data stream row: it shows the title with the parent title in front, and makes
 * the min and max fields write their text back into the row's bean. Each field's tag holds its
 * current watcher, so a recycled holder can drop the old bean's listener before new text is
 * loaded.
 */
package com.evtavo.diagnosebase.ui

import android.text.TextWatcher
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import com.cnlaunch.diagnosemodule.bean.BasicSampleDataStreamBean
import com.drake.brv.BindingAdapter
import com.evtavo.diagnosebase.view.ClearEditText
import com.evtavo.tt.diagnosebases.R

internal object ModifySampleDataStreamBind : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val data = holder.getModel<BasicSampleDataStreamBean>()
        val title = holder.findView<TextView>(R.id.tv_system_name)
        val etMin = holder.findView<ClearEditText>(R.id.et_min)
        val etMax = holder.findView<ClearEditText>(R.id.et_max)
        etMin.autoHideCleanIconEnable(false)
        etMin.setClearIconVisible(true)
        etMax.autoHideCleanIconEnable(false)
        etMax.setClearIconVisible(true)
        // An empty parentTitle shows the title alone; otherwise, for example, "Engine" and "RPM"
        // give "Engine RPM".
        title.text = if (data.parentTitle.isEmpty()) data.title else "${data.parentTitle} ${data.title}"
        // Raw text is stored unvalidated; clearing the field stores "". The listener of the row's
        // previous bean goes before its text is set.
        (etMin.tag as? TextWatcher)?.let { etMin.removeTextChangedListener(it) }
        (etMax.tag as? TextWatcher)?.let { etMax.removeTextChangedListener(it) }
        etMin.setText(data.min)
        etMax.setText(data.max)
        // The watchers are added after setText, so loading the bean's values does not write them
        // back; the tag keeps each watcher for removal on the next bind.
        etMin.tag = etMin.doOnTextChanged { text, _, _, _ -> data.min = text.toString() }
        etMax.tag = etMax.doOnTextChanged { text, _, _, _ -> data.max = text.toString() }
    }
}
