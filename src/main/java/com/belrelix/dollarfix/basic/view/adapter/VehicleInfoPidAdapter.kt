/*
 * Binds each vehicle-information group: a title that is hidden when empty, and a nested vertical
 * list of the group's mValues drawn by a fresh VehicleInfoSonAdapter with a 1dp divider. Because
 * rows are recycled, the divider is added only once per nested RecyclerView, and the bottom margin
 * is set on every bind: 10dp for the last group and 0 otherwise.
 */
package com.belrelix.dollarfix.basic.view.adapter

import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.dollarfix.basic.util.DividerItemDecoration
import com.belrelix.dollarfix.elm327.bean.VehicleInfoBean
import com.evtavo.baseres.R

/**
 * @Description: 车辆信息适配器
 */
class VehicleInfoPidAdapter constructor(val layoutResId: Int) : BaseQuickAdapter<VehicleInfoBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: VehicleInfoBean) {
        // Null and empty titles both hide the view; setGone removes it from the layout, so it
        // leaves no blank space.
        if(item.mTitle.isNullOrEmpty()){
            holder.setGone(R.id.title_t, true)
        }else {
            holder.setVisible(R.id.title_t, true)
            holder.setText(R.id.title_t, item.mTitle)
        }
        val rv = holder.getView<RecyclerView>(R.id.sonRv)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = OrientationHelper.VERTICAL
        rv.layoutManager = layoutManager
        val sonAdapter = VehicleInfoSonAdapter(R.layout.baseres_sonitem_v_vehicle_information)

        rv.adapter = sonAdapter

        val divider = DividerItemDecoration(context, OrientationHelper.VERTICAL)
        divider.setDrawable(ColorDrawable(context.getColor(R.color.bg_color_404040)))
        divider.setHeight(context.resources.getDimensionPixelSize(R.dimen.dp_1))
        // A recycled row keeps its decorations, so without this check each rebind would stack
        // another divider.
        if (rv.itemDecorationCount == 0) rv.addItemDecoration(divider)

        sonAdapter.data.clear()
        sonAdapter.data.addAll(item.mValues)

        val layoutParams: RecyclerView.LayoutParams? = holder.itemView.layoutParams as RecyclerView.LayoutParams?
        if (layoutParams != null) {
            // Only the last item gets a bottom margin
            if (getItemPosition(item) == data.size - 1){
                layoutParams.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.dp_10)
            }else{
                // The reset is needed because a holder bound earlier as the last item would
                // otherwise keep its 10dp margin.
                layoutParams.bottomMargin = 0
            }
            holder.itemView.layoutParams = layoutParams
        }
    }
}
