/*
 * Reads the record at the "path" argument twice: readRecordRows gives the list's models and
 * readRecordValues gives the value texts. Both follow the order of the file's rows, so a row's
 * modelPosition indexes its own value.
 */
package com.evtavo.diagnosebase.ui.datastream.playback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cnlaunch.diagnosemodule.bean.BasicSampleDataStreamBean
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.diagnosebase.utils.readRecordRows
import com.evtavo.diagnosebase.utils.readRecordValues
import com.evtavo.tt.diagnosebases.R

/** A data stream record (argument "path") played back: each row's title and recorded value. */
class DataStreamPlaybackFragment : BaseScene() {
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.diag_fragment_data_stream_playback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(R.string.diag_playback)
        // A missing argument becomes an empty path.
        val path = requireArguments().getString("path").orEmpty()
        val values = readRecordValues(path)
        view.findViewById<RecyclerView>(R.id.rv_playback).linear().setup {
            addType<BasicSampleDataStreamBean>(R.layout.diag_item_datastream_playback_value)
            onBind {
                findView<TextView>(R.id.title).text = getModel<BasicSampleDataStreamBean>().title
                // A row without a matching value shows empty text.
                findView<TextView>(R.id.tv_value).text = values.getOrNull(modelPosition)
            }
        }.models = readRecordRows(path)
    }
}
