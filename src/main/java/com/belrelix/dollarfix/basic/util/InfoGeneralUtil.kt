/*
 * Each method clears the given InfoGlobalUtil with reset() and then fills it with one fixed icon
 * and set of texts; a null util stops the safe-call chain, so nothing is changed. The two failure
 * variants also show the action button, and a tap on it pushes the "m.FEEDBACK" scene on the given
 * scene.
 */
package com.belrelix.dollarfix.basic.util

import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baseres.R

/**
 * The info panel's standard messages for the OBD screens: nothing read, the reading failed, or
 * the vehicle did not answer. The two failures offer feedback.
 */
object InfoGeneralUtil {
    @JvmStatic
    fun setNoDataObtainInfo(util: InfoGlobalUtil?) {
        // reset() comes first so that texts, listeners and tv4 styling left from an earlier
        // message do not stay visible.
        util?.reset()
            ?.setIconImageRes(R.drawable.icon_no_data)
            ?.setText(InfoGlobalUtil.Ids.tv1Id, R.string.no_data_obtained)
    }

    @JvmStatic
    fun setDetectFailedInfo(util: InfoGlobalUtil?, scene: BaseScene) {
        util?.reset()
            ?.setIconImageRes(R.drawable.icon_detected_failed)
            ?.setText(InfoGlobalUtil.Ids.tv1Id, R.string.detection_failed)
            ?.setText(InfoGlobalUtil.Ids.tv3Id, R.string.detection_failed_tip_operation)
            ?.setText(InfoGlobalUtil.Ids.actionId, R.string.app_feedback)
            ?.setOnClickListener(InfoGlobalUtil.Ids.actionId) { scene.pushScene("m.FEEDBACK") }
    }

    /**
     * Laid out like setDetectFailedInfo; only the tv1 and tv3 texts differ.
     */
    @JvmStatic
    fun setCommunicationFailureInfo(util: InfoGlobalUtil?, scene: BaseScene) {
        util?.reset()
            ?.setIconImageRes(R.drawable.icon_detected_failed)
            ?.setText(InfoGlobalUtil.Ids.tv1Id, R.string.communication_failure_title)
            ?.setText(InfoGlobalUtil.Ids.tv3Id, R.string.communication_failure_msg)
            ?.setText(InfoGlobalUtil.Ids.actionId, R.string.app_feedback)
            ?.setOnClickListener(InfoGlobalUtil.Ids.actionId) { scene.pushScene("m.FEEDBACK") }
    }
}
