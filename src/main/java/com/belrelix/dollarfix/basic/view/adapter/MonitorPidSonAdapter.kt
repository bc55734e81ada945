/*
 * Binds one child value row: a state icon and value colour for failure, unknown or success, then
 * the title, value, min, max and id. A value is converted through Metric2ImperialUtil only when
 * Metric2ImperialUnits.support accepts it with the unit. Otherwise it is shown as stored.
 */
package com.belrelix.dollarfix.basic.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.dollarfix.basic.metric2imperial.unit.Metric2ImperialUnits
import com.belrelix.dollarfix.basic.metric2imperial.util.Metric2ImperialUtil
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baseres.R
import java.util.Locale

class MonitorPidSonAdapter(val scene: BaseScene,val layoutResId: Int) :
    BaseQuickAdapter<MonitorSonValue, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: MonitorSonValue) {
        // Failure is checked first, so a failing item never gets the unknown icon; red text marks
        // failure only.
        if (item.isTestFailure()) { // 失败
            holder.setImageDrawable(
                R.id.state_img,
                scene.resources.getDrawable(R.drawable.state_failed)
            )
            holder.setTextColor(
                R.id.value_t, scene.resources.getColor(R.color.color_text_red)
            )
        } else {
            val state: Int
            state = if (item.isTestUnknown()) { // 未知
                R.drawable.state_unknown
            } else { // 成功
                R.drawable.state_succeed
            }
            holder.setTextColor(
                R.id.value_t, scene.resources.getColor(R.color.text_color_b3b3b3)
            )
            holder.setImageDrawable(
                R.id.state_img,
                scene.resources.getDrawable(state)
            )
        }
        val title = if (item.title.isEmpty()) "" else item.title
        holder.setText(R.id.title_t, title)
        // Each conversion uses a new anonymous Metric2ImperialUtil. The row text is set inside the
        // result lambda as "value unit" using the converted unit.
        if (Metric2ImperialUnits.support(item.value,item.unit)){
            object : Metric2ImperialUtil() {}.setValue(item.value.toFloat(), item.unit, item.valueFormat, null) { outputValue, outputUnit ->
                holder.setText(R.id.value_t,"$outputValue $outputUnit")
            }
        }else{
            holder.setText(R.id.value_t, "${item.value} ${item.unit}")
        }
        if (Metric2ImperialUnits.support(item.minValue,item.unit)){
            // Min and max show only the number, with no unit, after the localized min or max
            // label.
            object : Metric2ImperialUtil() {}.setValue(item.minValue.toFloat(), item.unit, item.valueFormat, null) { outputValue, _ ->
                holder.setText(R.id.min_value_t,"${scene.getText(R.string.min)} $outputValue" )
            }
        }else{
            holder.setText(R.id.min_value_t,  "${scene.getText(R.string.min)} ${item.minValue}")
        }
        if (Metric2ImperialUnits.support(item.maxValue,item.unit)){
            object : Metric2ImperialUtil() {}.setValue(item.maxValue.toFloat(), item.unit, item.valueFormat, null) { outputValue, _ ->
                holder.setText(R.id.max_value_t,"${scene.getText(R.string.max)} $outputValue" )
            }
        }else{
            holder.setText(R.id.max_value_t,  "${scene.getText(R.string.max)} ${item.maxValue}")
        }
        // Uppercased with Locale.ROOT so the device locale cannot change letters; id "0c" shows as
        // the tid label followed by " $0C".
        holder.setText(R.id.id_t, BaseApplication.Companion.instance.getString(R.string.tid) + " $" + item.id.uppercase(
                Locale.ROOT
            ))
    }
}
