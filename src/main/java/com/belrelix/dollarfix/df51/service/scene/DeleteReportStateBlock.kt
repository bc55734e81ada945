package com.belrelix.dollarfix.df51.service.scene

import com.drake.net.request.BodyRequest

/**
 * Sends the delete method and report id through DeleteReportClient.
 */
internal class DeleteReportStateBlock(val reportId: String) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.setClient(DeleteReportClient)
        request.param("method", "dndsoft.reportinfo.delete")
        request.param("id", reportId)
    }
}
