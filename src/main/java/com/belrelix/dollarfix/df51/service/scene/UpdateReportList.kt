package com.belrelix.dollarfix.df51.service.scene

import com.belrelix.dollarfix.df51.service.R
import com.evtavo.baisc.utils.hideLoading

suspend fun DiagnoseReportScene.updateReportList() {
    // An empty result clears the list and shows the empty layout.
    if (showDataList.isEmpty()) {
        mReportAdapter.setEmptyView(R.layout.layout_report_empty)
    }
    mReportAdapter.setList(showDataList)
    hideLoading()
}
