/*
 * Finally callback for report upload scopes. Its body is empty, so nothing runs on completion.
 */
package com.evtavo.diagnosebase.utils.report

import com.drake.net.scope.AndroidScope

internal object ReportSaveFinallyHandler : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable?) {
    }
}
