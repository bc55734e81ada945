/*
 * Error callback for an AndroidScope; its invoke ignores both the scope and the throwable.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.scope.AndroidScope

class AgreementErrorHandler : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, it: Throwable) {}
}
