/*
 * Lists the saved performance runs of the current user, grouped under one row per day. Each day
 * row holds a nested list of its runs that can be folded. Tapping a run opens
 * SpeedClockReportDetailScene with the run's row id. The user id is worked out the same way
 * SpeedClockScene does when saving. Runs saved while signed out are stored under "", so they show
 * up only while signed out.
 */
package com.belrelix.dollarfix.df51.service.scene

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.belrelix.dollarfix.df51.service.R
import com.belrelix.dollarfix.df51.service.databinding.LayoutSpeedClockReportlistBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.format
import com.evtavo.baisc.utils.toDate
import com.evtavo.baseres.R as BaseR

/** The saved performance runs of the user, by day (tap a day to fold it); a run opens its detail. */
class SpeedClockReportListScene : MvvmScene<LayoutSpeedClockReportlistBinding>() {

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(R.string.test_records)
        // This is "" when the login flag is off or when no user info row exists.
        val userId = if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            createUserInfoDao().userInfo.firstOrNull()?.id.orEmpty()
        } else ""
        // The store returns runs newest first, and groupBy keeps keys in the order they first
        // appear. So days come newest first, and the runs within a day stay newest first. For
        // example, runs at 18:00 and 09:00 on one day and 10:00 on the next day give the later day
        // first, then the earlier day holding [18:00, 09:00].
        val days = SpeedClockStore.list(userId).groupBy { it.time.toDate().format("yyyy-MM-dd") }.toList()
        // The empty-state text shows only when there are no runs at all.
        binding?.tvEmpty?.visibility = if (days.isEmpty()) View.VISIBLE else View.GONE
        binding?.rv?.layoutManager = LinearLayoutManager(requireActivity())
        val adapter = DayAdapter()
        adapter.setNewInstance(days.toMutableList())
        binding?.rv?.adapter = adapter
    }

    inner class DayAdapter : BaseQuickAdapter<Pair<String, List<SpeedClockRun>>, BaseViewHolder>(R.layout.item_speed_clock_list) {
        override fun convert(holder: BaseViewHolder, item: Pair<String, List<SpeedClockRun>>) {
            holder.setText(R.id.tv, item.first)
            val runs = holder.getView<RecyclerView>(R.id.sonRv)
            val expand = holder.getView<ImageView>(R.id.expand)
            // convert runs on every bind, so each bind makes a fresh inner adapter. Rows are
            // recycled, so a day is shown unfolded again after scrolling back, whatever its fold
            // state was.
            runs.layoutManager = LinearLayoutManager(context)
            val adapter = RunAdapter()
            adapter.setNewInstance(item.second.toMutableList())
            runs.adapter = adapter
            // The list and icon are reset here because a recycled row may still show another day's
            // folded state.
            runs.visibility = View.VISIBLE
            expand.setImageResource(BaseR.drawable.icon_arraw_hide)
            holder.itemView.setOnClickListener {
                // The icon is chosen from the visibility just set, so it always matches the list's
                // current state.
                runs.visibility = if (runs.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                expand.setImageResource(if (runs.visibility == View.VISIBLE) BaseR.drawable.icon_arraw_hide else BaseR.drawable.icon_arraw_expand)
            }
        }
    }

    inner class RunAdapter : BaseQuickAdapter<SpeedClockRun, BaseViewHolder>(R.layout.item_speed_clock) {
        override fun convert(holder: BaseViewHolder, item: SpeedClockRun) {
            // Each run line shows its start clock time, its top speed and its duration (the last
            // reading's offset).
            holder.setText(R.id.tv, "${item.time.toDate().format("HH:mm:ss")}   ${item.maxSpeed} km/h   ${SpeedClockScene.seconds(item.duration)}")
            holder.itemView.setOnClickListener {
                // The detail scene reads this value with getLong("id").
                pushScene(SpeedClockReportDetailScene::class.java, Bundle().apply { putLong("id", item.id) })
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_speed_clock_reportlist)
    }
}
