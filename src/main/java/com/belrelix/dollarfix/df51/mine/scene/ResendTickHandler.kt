/*
 * Relabels the resend button with the resends string; for example, passing 42 formats it with
 * "42".
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.belrelix.dollarfix.df51.mine.databinding.SceneLoginBinding
import com.evtavo.baseres.R

class ResendTickHandler(private val binding: SceneLoginBinding, private val scene: LoginScene) :
    (Int) -> Unit {
    override fun invoke(seconds: Int) {
        binding.btnResend.text = scene.getString(R.string.resends, seconds.toString())
    }
}
