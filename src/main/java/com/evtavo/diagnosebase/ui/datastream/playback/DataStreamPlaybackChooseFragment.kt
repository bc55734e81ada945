/*
 * Lists the records that dataStreamRecords returns, each a pair of file and info, and shows the
 * empty label only when there are none. Each row shows the system name, the non-empty parts of
 * vehicle software, model and year joined by spaces, and the creation time. A tap pushes the
 * playback scene with that file's path as its "path" argument.
 */
package com.evtavo.diagnosebase.ui.datastream.playback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.diagnosebase.bean.SampleDSFileInfo
import com.evtavo.diagnosebase.utils.dataStreamRecords
import com.evtavo.diagnosebase.utils.format
import com.evtavo.tt.diagnosebases.R
import java.io.File

/** The data stream records kept, newest first; a tap plays one back. */
class DataStreamPlaybackChooseFragment : BaseScene() {
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.diag_fragment_data_stream_playback_choose, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(R.string.diag_playback)
        // Read once when the view is created; records saved later only appear when this view is
        // built again.
        val records = dataStreamRecords()
        view.findViewById<TextView>(R.id.tv_empty).visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        view.findViewById<RecyclerView>(R.id.rv_record_file).linear().setup {
            addType<Pair<File, SampleDSFileInfo>>(R.layout.diag_item_diagnose_history_record)
            onBind {
                val info = getModel<Pair<File, SampleDSFileInfo>>().second
                findView<TextView>(R.id.tv_record_title).text = info.sysName
                // Empty parts are skipped, so a blank software name with model and year gives
                // "model year" and no leading space.
                findView<TextView>(R.id.tv_record_info).text = listOf(info.vehicleSoftName, info.model, info.year).filter { it.isNotEmpty() }.joinToString(" ")
                findView<TextView>(R.id.tv_record_time).text = info.createDate.format("yyyy-MM-dd HH:mm:ss")
                itemView.setOnClickListener {
                    // The model is read at click time, so a recycled view opens the record it
                    // currently shows.
                    pushScene(DataStreamPlaybackFragment::class.java, Bundle().apply { putString("path", getModel<Pair<File, SampleDSFileInfo>>().first.path) })
                }
            }
        }.models = records
    }
}
