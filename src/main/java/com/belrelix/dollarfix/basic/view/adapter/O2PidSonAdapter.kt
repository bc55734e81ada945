/*
 * Binds one row of the oxygen-sensor test list on top of BasePidSonAdapter's own binding. It first
 * picks a status icon and value colour from the item's test result, then writes the value, minimum
 * and maximum. Each of these three numbers goes through a Metric2ImperialUtil conversion when
 * Metric2ImperialUnits.support accepts it with the item's unit, and is printed raw otherwise; only
 * the main value shows a unit.
 */
package com.belrelix.dollarfix.basic.view.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.dollarfix.basic.metric2imperial.unit.Metric2ImperialUnits
import com.belrelix.dollarfix.basic.metric2imperial.util.Metric2ImperialUtil
import com.belrelix.dollarfix.elm327.bean.PIDV
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baseres.R

/**
 * @Description: 氧气传感器系统测试
 */
class O2PidSonAdapter constructor(val scene: BaseScene, val layoutResId: Int): BasePidSonAdapter(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: PIDV) {
        super.convert(holder, item)
        // Failure takes priority over the other results; an unknown result gets its own icon but
        // shares the grey text colour with a pass.
        if (item.isTestFailure()) {
            holder.setImageDrawable(R.id.state_img, scene.resources.getDrawable(R.drawable.state_failed))
            holder.setTextColor(R.id.value_t, scene.resources.getColor(R.color.color_text_red))
        } else {
            holder.setImageDrawable(R.id.state_img, scene.resources.getDrawable(if (item.isTestUnknown()) R.drawable.state_unknown else R.drawable.state_succeed))
            holder.setTextColor(R.id.value_t, scene.resources.getColor(R.color.text_color_b3b3b3))
        }
        holder.setText(R.id.title_t, if (item.title.isEmpty()) "" else item.title)

        // In this branch value_t is written from the value and unit handed to the callback, not
        // from the item's own fields.
        if (Metric2ImperialUnits.support(item.value, item.unit)){
            object : Metric2ImperialUtil() {}.setValue(item.value.toFloat(), item.unit, item.valueFormat, item.imperialUnit){ value, unit ->
                holder.setText(R.id.value_t, value + " " + unit)
            }
        }else{
            holder.setText(R.id.value_t, item.value + " " + item.unit)
        }

        if (Metric2ImperialUnits.support(item.minValue, item.unit)){
            // The converted unit is dropped here, so the minimum, like the maximum below, shows
            // only the label and the number.
            object : Metric2ImperialUtil() {}.setValue(item.minValue.toFloat(), item.unit, item.valueFormat, item.imperialUnit){ value, _ ->
                holder.setText(R.id.min_value_t, scene.getText(R.string.min).toString() + " " + value)
            }
        }else{
            holder.setText(R.id.min_value_t, scene.getText(R.string.min).toString() + " " + item.minValue)
        }

        if (Metric2ImperialUnits.support(item.maxValue, item.unit)){
            object : Metric2ImperialUtil() {}.setValue(item.maxValue.toFloat(), item.unit, item.valueFormat, item.imperialUnit){ value, _ ->
                holder.setText(R.id.max_value_t, scene.getText(R.string.max).toString() + " " + value)
            }
        }else{
            holder.setText(R.id.max_value_t, scene.getText(R.string.max).toString() + " " + item.maxValue)
        }
    }

}
