package com.belrelix.dollarfix.df51.service.scene

import com.belrelix.dollarfix.df51.service.R
import com.evtavo.baisc.utils.hideLoading

suspend fun DiagnoseReportScene.updateReportList() {
    // An empty result shows the empty layout and does not replace the list.
    if (showDataList.isEmpty()) {
        mReportAdapter.setEmptyView(R.layout.layout_report_empty)
    }else{
        mReportAdapter.setList(showDataList)
    }
    hideLoading()
}
