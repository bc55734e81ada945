/*
 * Error callback for report upload scopes. Its body is empty, so every error is ignored.
 */
package com.evtavo.diagnosebase.utils.report

import com.drake.net.scope.AndroidScope

internal object ReportSaveErrorHandler : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable) {
    }
}
