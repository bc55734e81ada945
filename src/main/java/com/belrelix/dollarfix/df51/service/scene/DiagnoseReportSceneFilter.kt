/*
 * Refreshes the report adapter after getReportByFilter fills showDataList, switching to the main
 * thread and showing an empty view when nothing matched.
 */
package com.belrelix.dollarfix.df51.service.scene

import com.belrelix.dollarfix.df51.service.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DiagnoseReportScene.loadFilteredReport() {
    getReportByFilter()
    withContext(Dispatchers.Main) {
        if (showDataList.size < 1) {
            mReportAdapter.setList(null)
            mReportAdapter.setEmptyView(R.layout.layout_report_empty)
        } else {
            mReportAdapter.setList(showDataList)
        }
    }
}
