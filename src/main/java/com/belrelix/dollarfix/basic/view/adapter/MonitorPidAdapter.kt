/*
 * Binds expandable parent rows. Each row shows a title and, when expanded, a nested list of child
 * values drawn by MonitorPidSonAdapter. Expansion state lives in expandedItems, keyed by object
 * identity. Each bind rebuilds the child list and re-derives the nested list's visibility and
 * arrow icon from that set, so recycled rows never show another item's state.
 */
package com.belrelix.dollarfix.basic.view.adapter

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.dollarfix.basic.util.DividerItemDecoration
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baseres.R

class MonitorPidAdapter(val scene: BaseScene, layoutResId: Int) :
    BaseQuickAdapter<MonitorParentValue, BaseViewHolder>(layoutResId) {
    /**
     * Identity-based: two items with equal content expand independently. State follows the
     * instance, so replacing the data with new objects collapses every row.
     */
    private val expandedItems: MutableSet<MonitorParentValue> =
        java.util.Collections.newSetFromMap(java.util.IdentityHashMap<MonitorParentValue, Boolean>())

    /**
     * A visible view gets the hide arrow and a hidden one the expand arrow.
     */
    private fun setExpandImage(it: View, imageView: ImageView) {
        if (it.visibility == View.VISIBLE) imageView.setImageResource(R.drawable.icon_arraw_hide) else imageView.setImageResource(
            R.drawable.icon_arraw_expand
        )
    }

    override fun convert(holder: BaseViewHolder, item: MonitorParentValue) {
        // Parent rows show only the title, so value, unit and the imperial views are hidden.
        holder.setGone(R.id.tv_val, true)
        holder.setGone(R.id.tv_unit, true)
        holder.setGone(R.id.imperial, true)
        val ivExpand = holder.getView<ImageView>(R.id.expand)
        val rvSon = holder.getView<RecyclerView>(R.id.rvSon)
        holder.getView<TextView>(R.id.tv_title).setText(item.title)
        holder.getView<TextView>(R.id.tv_title).gravity = (Gravity.CENTER_VERTICAL or Gravity.LEFT)
        // Expansion is kept per item in expandedItems; rvSon's visibility and the arrow icon are
        // derived from it after each toggle and on bind.
        holder.itemView.setOnClickListener {
            // remove returns false when the item was absent, in which case it is added, so each
            // click toggles.
            if (!expandedItems.remove(item)) expandedItems.add(item)
            rvSon.visibility =
                if (expandedItems.contains(item)) View.VISIBLE else View.GONE
            setExpandImage(rvSon, ivExpand)
        }
        val linearLayoutManager1 = LinearLayoutManager(context)
        linearLayoutManager1.orientation = LinearLayoutManager.VERTICAL
        rvSon.layoutManager = linearLayoutManager1
        // A fresh child adapter is created on every bind and replaces the previous one.
        val adapter = MonitorPidSonAdapter(this.scene, R.layout.baseres_item_monitor_test)
        rvSon.adapter = adapter

        val dividerItemDecoration = DividerItemDecoration(context, 1)

        dividerItemDecoration.setDrawable(ColorDrawable(context.getColor(R.color.bg_color_404040))) // 设置分隔线颜色
        dividerItemDecoration.setHeight(context.resources.getDimensionPixelSize(R.dimen.dp_1))
        // Recycled rows already carry a divider
        if (rvSon.itemDecorationCount == 0) {
            rvSon.addItemDecoration(dividerItemDecoration)
        }
        // Filled in place with this item's children before the new adapter lays anything out.
        adapter.data.clear()
        adapter.data.addAll(item.sonValues)
        // Restored on bind because the holder may have shown a different item.
        rvSon.visibility = if (expandedItems.contains(item)) View.VISIBLE else View.GONE
        setExpandImage(rvSon, ivExpand)
    }
}
