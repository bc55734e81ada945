/*
 * On failure, restores the resend button's label, re-enables it at full opacity, toasts the error
 * and then passes it to the scope's handleError.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.belrelix.dollarfix.df51.mine.databinding.SceneLoginBinding
import com.drake.net.scope.AndroidScope

internal class ResendFailureHandler(
    private val sceneLoginBinding: SceneLoginBinding,
    private val scene: LoginScene
) : (AndroidScope, Throwable) -> Unit {

    override fun invoke(scope: AndroidScope, error: Throwable) {
        sceneLoginBinding.btnResend.text = scene.getString(com.evtavo.baseres.R.string.resend)
        sceneLoginBinding.btnResend.isEnabled = true
        sceneLoginBinding.btnResend.alpha = 1.0f
        // A null message shows as the text "null".
        scene.showShortToast(error.message.toString())
        scope.handleError(error)
    }
}
