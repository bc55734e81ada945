/*
 * Disables the resend button at half opacity and labels it with the resends string; the scope
 * argument goes unused.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.belrelix.dollarfix.df51.mine.databinding.SceneLoginBinding
import com.evtavo.baseres.R
import kotlinx.coroutines.CoroutineScope

class ResendStartHandler(private val binding: SceneLoginBinding, private val scene: LoginScene) :
    (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        binding.btnResend.isEnabled = false
        binding.btnResend.alpha = 0.5f
        // The starting "60" is fixed here, and ResendTickHandler later rewrites the same string
        // with the remaining seconds.
        binding.btnResend.text = scene.getString(R.string.resends, "60")
    }
}
