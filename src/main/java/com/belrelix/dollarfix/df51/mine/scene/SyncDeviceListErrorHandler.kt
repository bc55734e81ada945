/*
 * Logs the error message under tag "weq", with "null" if there is none, and does not call
 * scope.handleError.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.scope.AndroidScope
import com.evtavo.connect.physics.utils.MLog

internal object SyncDeviceListErrorHandler : (AndroidScope, Throwable) -> Unit {

    override fun invoke(scope: AndroidScope, error: Throwable) {
        MLog.e("weq", error.message.toString())
    }
}
