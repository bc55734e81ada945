/*
 * Puts the resend button back to its resend label, enabled and fully opaque, reversing what
 * ResendStartHandler sets.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.belrelix.dollarfix.df51.mine.databinding.SceneLoginBinding
import com.evtavo.baseres.R

class ResendResetHandler(private val binding: SceneLoginBinding, private val scene: LoginScene) :
    () -> Unit {
    override fun invoke() {
        binding.btnResend.text = scene.getString(R.string.resend)
        binding.btnResend.isEnabled = true
        binding.btnResend.alpha = 1f
    }
}
