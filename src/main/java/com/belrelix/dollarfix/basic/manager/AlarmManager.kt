package com.belrelix.dollarfix.basic.manager

import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.ui.pop.CenterTipPopup
import com.evtavo.baseres.R

/**
 * The over-speed and coolant-temperature alarms: whether each is on, and the alarm popup. Once the
 * user closes the popup it stays closed until the alarms clear ([enableAlarmDialog]); the screens
 * then blink their alarm strip instead.
 */
object AlarmManager {
    /** The speed PID; any other reading is the coolant temperature. */
    private const val PID_SPEED = "0D"

    @Volatile
    var tempAlarm = false

    @Volatile
    var speedAlarm = false

    private var popup: CenterTipPopup? = null
    private var closedByUser = false

    fun showAlarmDialog(scene: BaseScene, pid: String?) {
        if (closedByUser || popup?.isShow == true) return
        val speed = PID_SPEED.equals(pid, ignoreCase = true)
        popup = CenterTipPopup(scene.requireActivity()).apply {
            setTitle(scene.getString(if (speed) R.string.overspeed_alarm else R.string.temperature_alarm))
            setTip(scene.getString(if (speed) R.string.overspeed_alarm_tips else R.string.temperature_alarm_tips))
            setNegativeButtonVisible(false)
            setConfirmClick { closedByUser = true }
            scene.showXpopup(this, false)
        }
    }

    /** The alarms cleared: the popup goes, and the next alarm shows it again. */
    fun enableAlarmDialog() {
        popup?.dismiss()
        popup = null
        closedByUser = false
    }

    fun isAlarmDialogDismiss(): Boolean = popup?.isShow != true
}
