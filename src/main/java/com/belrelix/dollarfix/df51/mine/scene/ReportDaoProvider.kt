/*
 * Function object that returns the ThinkReportDao from the shared database on each call.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.roomdao.ThinkReportDao

object ReportDaoProvider : (() -> ThinkReportDao) {
    override fun invoke(): ThinkReportDao {
        return EvtaVoDBManager.db.getThinkReportDao()
    }
}
