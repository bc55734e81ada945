package com.belrelix.dollarfix.df51.mine.scene

import kotlinx.coroutines.CoroutineScope

/** Uploads every report still kept only on the phone; the first failure stops the rest. */
suspend fun CoroutineScope.uploadReportsSync() {
    val dao = ReportDaoProvider()
    for (report in dao.getOfflineReports()) {
        uploadReport(report, dao)
    }
}
