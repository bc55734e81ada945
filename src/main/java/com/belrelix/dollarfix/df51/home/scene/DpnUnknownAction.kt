package com.belrelix.dollarfix.df51.home.scene

import com.belrelix.dollarfix.basic.util.InfoGlobalUtil
import com.evtavo.baseres.R

/** Fills the dialog telling that the device reaches no vehicle (no OBD protocol found); OK and close dismiss it. */
class DpnUnknownAction(private val scene: TabHomeScene, private val callback: TabHomeSceneInterceptorCallback) :
    Function1<InfoGlobalUtil, Unit> {
    override fun invoke(util: InfoGlobalUtil) {
        util.setText(InfoGlobalUtil.Ids.tv1Id, R.string.notes)
            .setText(InfoGlobalUtil.Ids.tv3Id, R.string.fail_to_connect_obd)
            .setText(InfoGlobalUtil.Ids.actionId, R.string.ok)
            .setOnClickListener(InfoGlobalUtil.Ids.closeId) { callback.dpnUnknownDlg?.dismiss() }
            .setOnClickListener(InfoGlobalUtil.Ids.actionId) { callback.dpnUnknownDlg?.dismiss() }
    }
}
