/*
 * Loads the stored row for the current user id and selected VIN, or builds one with limits 120 and
 * 110, and turns it into two editable rows held by the adapter. The adapter writes checkbox and
 * text edits straight back into the AlarmItem objects. save reads them from adapter.data, checks
 * every limit against its range and writes a copy of the loaded row with the new values.
 */
package com.belrelix.dollarfix.df51.mine.scene

import android.widget.CheckBox
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.belrelix.dollarfix.df51.mine.R
import com.belrelix.dollarfix.df51.mine.databinding.LayoutAlarmManagementBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.AlarmManagementEntity

/**
 * The over-speed and coolant-temperature alarms of the user's selected vehicle: each on or off,
 * with its limit. Save keeps them in alarm_management; the screen shows what was kept.
 */
class AlarmManagementScene : MvvmScene<LayoutAlarmManagementBinding>() {
    /** One alarm row: its name, what it does, the unit, whether it is on and its limit. */
    class AlarmItem(val title: Int, val desc: Int, val unit: String, var checked: Boolean, var value: String, val range: IntRange, val invalid: Int)

    /**
     * These are getters, not stored values: each use looks up the DAO, the user id and the
     * selected vehicle again, so uid and vin reflect the moment of saving.
     */
    private val dao get() = EvtaVoDBManager.db.getAlarmManagementDao()
    private val uid get() = SPUtils.getInstance().getString("user_id", "")
    private val vin get() = createUserVehicleDao().getSelectVehicle()?.vin.orEmpty()
    private val adapter = AlarmAdapter()

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.layout_alarm_management)

    override fun initViewModel() {}

    override fun initData() {
        super.initData()
        toolbar.setTitle(com.evtavo.baseres.R.string.alarm_management)
        // With no stored row, the limits come from the companion constants and the other entity
        // fields keep their declared defaults.
        val saved = dao.getAlarm(uid, vin) ?: AlarmManagementEntity(speedValue = DEFAULT_SPEED, tempValue = DEFAULT_TEMP)
        adapter.setList(listOf(
            AlarmItem(com.evtavo.baseres.R.string.overspeed_alarm, com.evtavo.baseres.R.string.overspeed_alarm_warmmsg, "km/h",
                saved.speedCheck, saved.speedValue.toString(), 1..300, com.evtavo.baseres.R.string.overspeed_input_warmmsg),
            AlarmItem(com.evtavo.baseres.R.string.temperature_alarm, com.evtavo.baseres.R.string.temperature_alarm_warmmsg, "°C",
                saved.tempCheck, saved.tempValue.toString(), 1..150, com.evtavo.baseres.R.string.temperature_input_warmmsg),
        ))
        binding?.apply {
            rv.layoutManager = LinearLayoutManager(requireActivity())
            rv.adapter = adapter
            tvSubmit.setOnClickListener { save(saved) }
        }
    }

    /** A limit outside its range is refused with that alarm's message; nothing is kept then. */
    private fun save(entity: AlarmManagementEntity) {
        // Relies on initData's list order: the first item is the speed alarm and the second is the
        // temperature alarm.
        val (speed, temp) = adapter.data
        for (item in adapter.data) {
            // toIntOrNull gives null for empty or non-numeric text, and null is never in a range;
            // for speed, "" and "301" are refused while "300" passes.
            if (item.value.toIntOrNull() !in item.range) {
                showShortToast(item.invalid)
                return
            }
        }
        // toInt cannot throw here because the loop has already parsed every value; copying the
        // loaded entity keeps any field not listed.
        dao.insertAlarm(entity.copy(
            uid = uid, vin = vin,
            speedCheck = speed.checked, speedValue = speed.value.toInt(),
            tempCheck = temp.checked, tempValue = temp.value.toInt(),
            updateTime = System.currentTimeMillis(),
        ))
        showShortToast(com.belrelix.dollarfix.df51.R.string.alarm_saved)
        pop()
    }

    class AlarmAdapter : BaseQuickAdapter<AlarmItem, BaseViewHolder>(R.layout.item_alarm_management) {
        override fun convert(holder: BaseViewHolder, item: AlarmItem) {
            holder.setText(R.id.alarm, item.title)
            holder.setText(R.id.desc, item.desc)
            holder.setText(R.id.unit, item.unit)
            holder.getView<CheckBox>(R.id.cb).apply {
                // The listener is removed before isChecked is set, so setting the state of a
                // reused view cannot write into the item that view showed before.
                setOnCheckedChangeListener(null)
                isChecked = item.checked
                setOnCheckedChangeListener { _, checked -> item.checked = checked }
            }
            holder.getView<EditText>(R.id.value).apply {
                setText(item.value)
                doAfterTextChanged { item.value = it.toString() }
            }
        }
    }

    companion object {
        const val DEFAULT_SPEED = 120
        const val DEFAULT_TEMP = 110
    }
}
