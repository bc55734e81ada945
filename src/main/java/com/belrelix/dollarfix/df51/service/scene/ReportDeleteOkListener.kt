/*
 * Handles the confirm action of the report delete dialog and dismisses the dialog in either
 * branch. A logged-in user goes to the scene's online delete with the report id and list position.
 * Otherwise the local database row is deleted in a scope bound to the scene, and the item leaves
 * the adapter.
 */
package com.belrelix.dollarfix.df51.service.scene

import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.dollarfix.basic.dialog.OnActionListener
import com.drake.net.utils.scopeLife
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.ThinkReportWithVehicleBean

class ReportDeleteOkListener(
    private val scene: DiagnoseReportScene,
    private val bean: ThinkReportWithVehicleBean,
    private val position: Int,
    private val adapter: BaseQuickAdapter<ThinkReportWithVehicleBean, BaseViewHolder>,
) : OnActionListener() {
    override fun onOk(v: BasePopupView) {
        // Logged-in users delete on the server; otherwise only the local record is removed
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            scene.deleteOnlineReport(bean.report!!.id, position)
        } else {
            scene.scopeLife {
                EvtaVoDBManager.db.thinkReportDao.deleteThinkReport(bean.report!!)
            }
            // Runs without waiting for the database delete launched just above.
            adapter.remove(bean)
        }
        v.dismiss()
    }
}
