/*
 * Loads the sample's rows from the file at "path" with readRecordRows and shows them through
 * ModifySampleDataStreamBind. On Save it writes the same list back with saveRecordRanges. The rows
 * field is the one list that both the adapter and the Save handler hold, so changes made to those
 * row objects while they are shown are what Save writes.
 */
package com.evtavo.diagnosebase.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.cnlaunch.diagnosemodule.bean.BasicSampleDataStreamBean
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.diagnosebase.utils.readRecordRows
import com.evtavo.diagnosebase.utils.saveRecordRanges
import com.evtavo.tt.diagnosebases.R

/** The ranges of a data stream sample (argument "path"), which the user edits and saves. */
class ModifySampleDataStreamFragment : BaseScene() {
    private var rows: List<BasicSampleDataStreamBean> = emptyList()

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.diag_fragment_modify_sample_data_stream, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(R.string.diag_sample_ranges)
        val path = requireArguments().getString("path").orEmpty()
        rows = readRecordRows(path)
        view.findViewById<RecyclerView>(R.id.rv_sample_data_stream).linear().setup {
            addType<BasicSampleDataStreamBean>(R.layout.diag_item_sample_data_stream)
            onBind(ModifySampleDataStreamBind)
        }.models = rows
        view.findViewById<View>(R.id.btn_save).setOnClickListener {
            // Save runs on the main thread and may be pressed any number of times, and each press
            // writes the current rows to the same path again.
            saveRecordRanges(path, rows)
            ToastUtils.showShort(R.string.diag_saved)
        }
    }
}
