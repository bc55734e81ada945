/*
 * Shows a list of PIDV readings in a RecyclerView. Each top-level row is either a single value or
 * a collapsible group whose children come from pidvs(). The outer class owns the list handed to
 * PidAdapter, and add() puts new items into that same list. Both adapters show the value either as
 * given or through Metric2ImperialUtil when Metric2ImperialUnits.support accepts the value and
 * unit. They also open a unit-choice dialog through the BaseScene, and each conversion writes its
 * result back into the bean's outputValue and outputUnit. Group rows nest a PidSonAdapter, which
 * binds each child with the same value logic but no expand handling.
 */
package com.belrelix.dollarfix.basic.util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.dollarfix.basic.metric2imperial.unit.Metric2ImperialUnits
import com.belrelix.dollarfix.basic.metric2imperial.util.Metric2ImperialUtil
import com.belrelix.dollarfix.basic.metric2imperial.util.UnitUtil
import com.belrelix.dollarfix.elm327.bean.PIDV
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baseres.R

/**
 * baseSence is kept only to show the unit-change dialog and to supply the activity that the dialog
 * is built with; context is captured by the init block and not stored.
 */
class ELMFrameViewUtil(context: Context, rv: RecyclerView, private val baseSence: BaseScene) {
    private val pidAdapter: PidAdapter
    /**
     * This exact list instance is passed to the adapter by setNewInstance in init, so items added
     * here are the ones the adapter reads on its next bind.
     */
    private val data: MutableList<PIDV> = mutableListOf()

    init {
        rv.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        pidAdapter = PidAdapter(R.layout.item_pid)
        rv.adapter = pidAdapter
        // Must run after rv.adapter is set so the adapter starts out backed by the shared data
        // list.
        pidAdapter.setNewInstance(data)
    }

    /**
     * Duplicates are detected with contains, so PIDV equality decides; an item already present is
     * not added again and the call returns false, otherwise it is appended at the end and true is
     * returned.
     */
    fun add(item: PIDV): Boolean {
        return if (data.contains(item)) {
            false
        } else {
            data.add(item)
            true
        }
    }

    fun dataIsEmpty() = data.isEmpty()

    /**
     * Binds top-level rows and decides per row between the single-value layout and the expandable
     * group layout.
     */
    inner class PidAdapter(layoutResId: Int) : BaseQuickAdapter<PIDV, BaseViewHolder>(layoutResId) {
        /**
         * 用于转换 Metric值 <-> Imperial值 的工具
         */
        private val metric2ImperialUtil = object : Metric2ImperialUtil() {}

        // Chooses the arrow from the target's visibility at call time, so it must be called after
        // the visibility has been changed: a VISIBLE child list shows the hide arrow, and GONE or
        // INVISIBLE shows the expand arrow.
        private fun setExpandImage(target: View, imageView: ImageView) {
            imageView.setImageResource(
                if (target.visibility == View.VISIBLE)
                    R.drawable.icon_arraw_hide
                else
                    R.drawable.icon_arraw_expand
            )
        }

        override fun convert(holder: BaseViewHolder, bean: PIDV) {
            holder.setText(R.id.tv_title, bean.title)

            val expandIv: ImageView = holder.getView(R.id.expand)
            val imperialIv: ImageView = holder.getView(R.id.imperial)
            val rvSon: View = holder.getView(R.id.rvSon)
            val pidvs = bean.pidvs()
            // A row with no children is treated as a single value; any non-empty child list turns
            // it into a group row in the else branch.
            if (pidvs == null || pidvs.isEmpty()) {
                expandIv.setImageResource(R.drawable.icon_arraw_expand)
                holder.setVisible(R.id.tv_val, true)
                holder.setVisible(R.id.tv_unit, true)
                val measurement = Metric2ImperialUnits.support(bean.value, bean.unit)
                val tvVal = holder.getView<TextView>(R.id.tv_val)
                val tvUnit = holder.getView<TextView>(R.id.tv_unit)
                val baseLine = holder.getView<View>(R.id.baseline)

                // The listener captures this bind's bean, tvVal and tvUnit. Picking a unit stores
                // it on the bean, converts bean.value again with the new unit, and writes the
                // result both to the bean's output fields and to the two text views.
                imperialIv.setOnClickListener {
                    val me = Metric2ImperialUnits.getMeasuresEntity(bean.unit)
                    if (me != null) {
                        baseSence.showXpopup(
                            UnitUtil.buildImperialUnitChangeDialog(
                                baseSence.requireActivity(),
                                me,
                                bean.imperialUnit
                            ) { imperialUnit ->
                                // 切换单位后重新换算并显示
                                bean.imperialUnit = imperialUnit
                                metric2ImperialUtil.setValue(
                                    bean.value.toFloat(),
                                    bean.unit,
                                    bean.valueFormat,
                                    bean.imperialUnit
                                ) { value, unit ->
                                    bean.outputValue = value.toString()
                                    bean.outputUnit = unit.toString()
                                    tvVal.text = bean.outputValue
                                    tvUnit.text = bean.outputUnit
                                }
                            }
                        )
                    }
                }
                val me = Metric2ImperialUnits.getMeasuresEntity(bean.unit)
                // The unit switch is offered only when conversion is supported, a measures entity
                // exists for the unit, and that entity lists at least two units; with exactly one
                // unit there is nothing to switch to, so the icon is hidden.
                if (measurement && me != null && me.units.size > 1) {
                    imperialIv.visibility = View.VISIBLE
                } else {
                    imperialIv.visibility = View.GONE
                }
                if (measurement) {
                    metric2ImperialUtil.setValue(
                        bean.value.toFloat(),
                        bean.unit,
                        bean.valueFormat,
                        bean.imperialUnit
                    ) { value, unit ->
                        bean.outputValue = value.toString()
                        bean.outputUnit = unit.toString()
                        tvVal.text = bean.outputValue
                        tvUnit.text = bean.outputUnit
                    }
                } else {
                    // When no conversion applies, the output fields mirror the raw value and unit,
                    // so outputValue and outputUnit are set on both paths.
                    bean.outputValue = bean.value
                    bean.outputUnit = bean.unit
                    tvVal.text = bean.value
                    tvUnit.text = bean.unit
                }

                // Rules are removed before the opposite one is added because recycled views keep
                // the rules from their last bind. With an empty or null unit, the baseline anchors
                // after tv_val and tv_val is centered. Otherwise the baseline is centered and
                // tv_val sits to its start.
                val relativeLayoutParams = baseLine.layoutParams as RelativeLayout.LayoutParams?
                if (relativeLayoutParams != null) {
                    if (bean.unit.isNullOrEmpty()) {
                        relativeLayoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                        relativeLayoutParams.addRule(RelativeLayout.END_OF, R.id.tv_val)
                    } else {
                        relativeLayoutParams.removeRule(RelativeLayout.END_OF)
                        relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                    baseLine.layoutParams = relativeLayoutParams
                }

                val relativeLayoutParams1 = tvVal.layoutParams as RelativeLayout.LayoutParams?
                if (relativeLayoutParams1 != null) {
                    if (bean.unit.isNullOrEmpty()) {
                        // 单位为空时 tvVal 居中显示
                        relativeLayoutParams1.removeRule(RelativeLayout.START_OF)
                        relativeLayoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT)
                    } else {
                        relativeLayoutParams1.removeRule(RelativeLayout.CENTER_IN_PARENT)
                        relativeLayoutParams1.addRule(RelativeLayout.START_OF, R.id.baseline)
                    }
                    tvVal.layoutParams = relativeLayoutParams1
                }

                // Hiding the child list and arrow, and installing an empty click listener, clears
                // any group state a recycled holder may still carry from a previous bind.
                rvSon.visibility = View.GONE
                expandIv.visibility = View.GONE
                holder.itemView.setOnClickListener {
                }
            } else {
                // Group rows show no value of their own, so the value, unit and unit switch are
                // all hidden.
                imperialIv.visibility = View.GONE
                holder.setGone(R.id.tv_val, true)
                holder.setGone(R.id.tv_unit, true)
                expandIv.visibility = View.VISIBLE
                holder.itemView.setOnClickListener {
                    // Each tap flips the child list between VISIBLE and GONE, then updates the
                    // arrow to match.
                    rvSon.visibility = if (rvSon.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    setExpandImage(rvSon, expandIv)
                }
                // The rvSon view in item_pid has to be a RecyclerView; any other view type fails
                // at this cast.
                val rv: RecyclerView = rvSon as RecyclerView
                rv.layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                // A new child adapter is created on every bind, so nothing from a previous group
                // is kept in the nested list.
                val ada = PidSonAdapter(R.layout.item_pid_son)
                rv.adapter = ada

                val itemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
                itemDecoration.setDrawable(ColorDrawable(context.getColor(R.color.bg_color_404040)))
                itemDecoration.setHeight(context.resources.getDimensionPixelSize(R.dimen.dp_1))
                // The count check stops each rebind from stacking another divider on the same
                // nested RecyclerView, since the holder, and with it rv, is reused.
                if (rv.itemDecorationCount == 0) rv.addItemDecoration(itemDecoration)

                // The children are copied into a new list, so the nested adapter does not hold the
                // list returned by bean.pidvs().
                val pids: MutableList<PIDV> = ArrayList()
                val pidsList = bean.pidvs()
                for(pid in pidsList){
                    pids.add(pid)
                }

                // Each bind shows the child list expanded, whatever state it had before. For
                // example, a collapsed group row that scrolls back into view is expanded again,
                // and setExpandImage then shows the hide arrow.
                rv.visibility = View.VISIBLE
                ada.setNewInstance(pids)
                setExpandImage(rvSon, expandIv)
            }
        }

        override fun onViewRecycled(holder: BaseViewHolder) {
            super.onViewRecycled(holder)
        }
    }

    /**
     * Binds child rows with the same value, unit-switch and layout-rule logic as a single-value
     * top-level row; children are not checked for their own pidvs.
     */
    inner class PidSonAdapter(layoutResId: Int) : BaseQuickAdapter<PIDV, BaseViewHolder>(layoutResId) {
        /**
         * 用于转换 Metric值 <-> Imperial值 的工具
         */
        private val metric2ImperialUtil = object : Metric2ImperialUtil() {}

        override fun convert(holder: BaseViewHolder, item: PIDV) {
            val tvTitle: TextView = holder.getView(R.id.tv_title)

            tvTitle.text = item.title

            val measurement = Metric2ImperialUnits.support(item.value, item.unit)
            val imperialIv: ImageView = holder.getView(R.id.imperial)
            val tvVal = holder.getView<TextView>(R.id.tv_val)
            val tvUnit = holder.getView<TextView>(R.id.tv_unit)
            val baseLine = holder.getView<View>(R.id.baseline)
            // As in the parent adapter, the dialog callback stores the chosen unit on the item,
            // converts again, and updates the item's output fields and the text views captured for
            // this bind.
            imperialIv.setOnClickListener {
                val me = Metric2ImperialUnits.getMeasuresEntity(item.unit)
                if (me != null) {
                    baseSence.showXpopup(
                        UnitUtil.buildImperialUnitChangeDialog(
                            baseSence.requireActivity(),
                            me,
                            item.imperialUnit
                        ) { imperialUnit ->
                            // 切换单位后重新换算并显示
                            item.imperialUnit = imperialUnit
                            metric2ImperialUtil.setValue(
                                item.value.toFloat(),
                                item.unit,
                                item.valueFormat,
                                item.imperialUnit
                            ) { value, unit ->
                                item.outputValue = value.toString()
                                item.outputUnit = unit.toString()
                                tvVal.text = item.outputValue
                                tvUnit.text = item.outputUnit
                            }
                        }
                    )
                }
            }
            val me = Metric2ImperialUnits.getMeasuresEntity(item.unit)
            // The same three conditions as for top-level rows: conversion supported, an entity
            // found, and more than one unit to choose from.
            if (measurement && me != null && me.units.size > 1) {
                imperialIv.visibility = View.VISIBLE
            } else {
                imperialIv.visibility = View.GONE
            }

            val relativeLayoutParams = baseLine.layoutParams as RelativeLayout.LayoutParams?
            if (relativeLayoutParams != null) {
                if (item.unit.isNullOrEmpty()) {
                    relativeLayoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                    relativeLayoutParams.addRule(RelativeLayout.END_OF, R.id.tv_val)
                } else {
                    relativeLayoutParams.removeRule(RelativeLayout.END_OF)
                    relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                }
                baseLine.layoutParams = relativeLayoutParams
            }

            val relativeLayoutParams1 = tvVal.layoutParams as RelativeLayout.LayoutParams?
            if (relativeLayoutParams1 != null) {
                if (item.unit.isNullOrEmpty()) {
                    // 单位为空时 tvVal 居中显示
                    relativeLayoutParams1.removeRule(RelativeLayout.START_OF)
                    relativeLayoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT)
                } else {
                    relativeLayoutParams1.removeRule(RelativeLayout.CENTER_IN_PARENT)
                    relativeLayoutParams1.addRule(RelativeLayout.START_OF, R.id.baseline)
                }
                tvVal.layoutParams = relativeLayoutParams1
            }
            // The layout rules above are applied before the text is set; when no conversion
            // applies, the raw value and unit are shown unchanged and copied into the output
            // fields.
            if (measurement) {
                metric2ImperialUtil.setValue(
                    item.value.toFloat(),
                    item.unit,
                    item.valueFormat,
                    item.imperialUnit
                ) { value, unit ->
                    item.outputValue = value.toString()
                    item.outputUnit = unit.toString()
                    tvVal.text = item.outputValue
                    tvUnit.text = item.outputUnit
                }
            } else {
                item.outputValue = item.value
                item.outputUnit = item.unit
                tvVal.text = item.value
                tvUnit.text = item.unit
            }
        }

        override fun onViewRecycled(holder: BaseViewHolder) {
            super.onViewRecycled(holder)
        }
    }
}
