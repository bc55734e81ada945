/*
 * Loads one saved performance run from SpeedClockStore by the "id" argument and shows its start
 * time as the title. The list below joins two adapters: a summary of maximum speed and duration,
 * then one row per reading in recorded order.
 */
package com.belrelix.dollarfix.df51.service.scene

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.dollarfix.df51.service.R
import com.belrelix.dollarfix.df51.service.databinding.LayoutSpeedClockReportdetailBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.format
import com.evtavo.baisc.utils.toDate
import com.evtavo.baseres.R as BaseR

/** One saved performance run (argument "id"): its summary, then every reading. */
class SpeedClockReportDetailScene : MvvmScene<LayoutSpeedClockReportdetailBinding>() {

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(BaseR.string.performance_testing)
        // If no row has this id, get returns null and the scene stops here, leaving the title and
        // list empty; requireArguments throws when the scene was pushed without arguments.
        val run = SpeedClockStore.get(requireArguments().getLong("id")) ?: return
        // run.time is the run's start in epoch milliseconds, the startTime that SpeedClockScene
        // saved.
        binding?.tvTitle?.text = run.time.toDate().format("yyyy-MM-dd HH:mm:ss")
        val summary = SummaryAdapter()
        // Duration is the time of the last reading, so a run whose last reading came 12345 ms
        // after start shows "12.3 s"; a run with no readings shows 0 km/h and "0.0 s".
        summary.setNewInstance(mutableListOf(
            getString(R.string.max_speed) to "${run.maxSpeed} km/h",
            getString(R.string.duration) to SpeedClockScene.seconds(run.duration),
        ))
        val readings = SampleAdapter()
        readings.setNewInstance(run.samples.toMutableList())
        binding?.rv?.layoutManager = LinearLayoutManager(requireActivity())
        // ConcatAdapter puts the summary rows first and the reading rows after them in one list,
        // each adapter keeping its own item layout.
        binding?.rv?.adapter = ConcatAdapter(summary, readings)
    }

    /**
     * Each pair is a label and its formatted value, shown side by side.
     */
    inner class SummaryAdapter : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_speed_clock_detail2) {
        override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
            holder.setText(R.id.title, item.first)
            holder.setText(R.id.mark, item.second)
        }
    }

    inner class SampleAdapter : BaseQuickAdapter<SpeedClockSample, BaseViewHolder>(R.layout.item_speed_clock_detail1) {
        override fun convert(holder: BaseViewHolder, item: SpeedClockSample) {
            // The header and the elapsed-time field both show the reading's offset from the start,
            // not a clock time.
            holder.setText(R.id.title, SpeedClockScene.seconds(item.time))
            holder.setText(R.id.speed_desc, BaseR.string.speed)
            holder.setText(R.id.speed_value, "${item.speed} km/h")
            holder.setText(R.id.rpm_desc, R.string.engine_rpm)
            holder.setText(R.id.rpm_value, "${item.rpm} rpm")
            // torque and power are not read on this run
            holder.setGone(R.id.torque_desc, true).setGone(R.id.torque_value, true)
            holder.setGone(R.id.horsepower_desc, true).setGone(R.id.horsepower_value, true)
            holder.setText(R.id.cost_desc, R.string.elapsed_time)
            holder.setText(R.id.cost_value, SpeedClockScene.seconds(item.time))
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_speed_clock_reportdetail)
    }
}
