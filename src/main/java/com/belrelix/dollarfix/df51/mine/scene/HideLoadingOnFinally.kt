/*
 * Hides the account settings scene's loading indicator when a network scope finishes, whether it
 * ended normally or with an error.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.scope.AndroidScope
import com.evtavo.baisc.utils.hideLoading

internal class HideLoadingOnFinally(private val scent: AccountSettingsScene) : (AndroidScope, Throwable?) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable?) {
        scent.hideLoading()
    }
}
