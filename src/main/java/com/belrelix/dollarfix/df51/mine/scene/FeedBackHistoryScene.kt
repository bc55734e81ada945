/*
 * Shows a vertical list of the user's past feedback entries, loaded once when the scene
 * initializes. initData attaches the nested adapter to the RecyclerView, shows a loading
 * indicator, and fetches the history inside a network scope tied to the scene's lifecycle. Only a
 * response with code 200 fills the list, and the loading indicator is hidden in finally. The
 * adapter turns each FeedbackHistory into a title, id, formatted time and a colored status label.
 */
package com.belrelix.dollarfix.df51.mine.scene

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.dollarfix.df51.mine.R
import com.belrelix.dollarfix.df51.mine.databinding.SceneFeedbackHistoryBinding
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.entity.FeedbackHistory
import com.evtavo.baisc.utils.format
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.toDate
import com.evtavo.baseres.R.string

class FeedBackHistoryScene : MvvmScene<SceneFeedbackHistoryBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.scene_feedback_history)
    }

    override fun initData() {
        super.initData()
        // binding may be null; then the RecyclerView setup below is skipped, while the adapter is
        // still created and later filled.
        var recycler: RecyclerView? = binding?.rv
        val adapter = FeedbackHistoryAdapter(R.layout.item_feedback_history)
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler?.layoutManager = layoutManager
        recycler?.adapter = adapter
        toolbar.setTitle(string.feedback_history)
        showLoading(
            msg = getString(string.loading)
        )
        // The request is bound to the scene's lifecycle; the finally block runs after the scope
        // ends, whether it completed or threw, so the loading dialog opened above gets dismissed.
        scopeNetLife {
            var data = FeedbackDataService.loadFeedbackHistory()
            // Any other code leaves the list unchanged, which is empty on first load, and no
            // message is shown.
            if (data.code == 200) {
                adapter.setList(data.data)
            }
        }.finally {
            hideLoading()
        }
    }

    override fun initEvent() {
        super.initEvent()
    }

    override fun initViewModel() {

    }

    class FeedbackHistoryAdapter(layoutResId: Int) :
        BaseQuickAdapter<FeedbackHistory, BaseViewHolder>(layoutResId) {

        override fun convert(holder: BaseViewHolder, item: FeedbackHistory) {
            // createTime is forced non-null, parsed, then shown as month-day-year with a 24-hour
            // clock and seconds.
            var text = item.createTime!!.toDate().format("MM-dd-yyyy HH:mm:ss")
            // subLogType "11" and "13" select specific titles; any other value, null included,
            // falls back to the "other" label.
            holder.setText(R.id.tv_title, when(item.subLogType){
                "11" -> {
                    holder.itemView.context.getString(string.product_recommendations)
                }
                "13" -> {
                    holder.itemView.context.getString(string.vehicle_system_or_functional_failure)
                }
                else -> {
                    holder.itemView.context.getString(string.other)
                }
            }).setText(R.id.tv_no_detail, "${item.id}")
                .setText(R.id.tv_date_detail, text).setTextColorRes(R.id.tv_state, when(item.state){
                    "0" -> {
                        com.evtavo.baseres.R.color.bg_color_ffcf24
                    }
                    "1" -> {
                        com.evtavo.baseres.R.color.bg_color_ffcf24
                    }
                    "2" -> {
                        com.evtavo.baseres.R.color.bg_color_3dffd8
                    }
                    else -> {
                        com.evtavo.baseres.R.color.bg_color_ffcf24
                    }
                })
                .setText(R.id.tv_state, when(item.state){
                "0" -> {
                    string.mine_diagloghistory_inprocess
                }
                "1" -> {
                    string.mine_diagloghistory_inprocess
                }
                "2" -> {
                    string.resolved
                }
                else -> {
                    string.mine_diagloghistory_pending
                }
            })
        }
    }

}
