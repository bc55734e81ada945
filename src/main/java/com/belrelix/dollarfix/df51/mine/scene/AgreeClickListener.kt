/*
 * When the agreement dialog reports agreement, this listener checks the login screen's rbEn button
 * and then dismisses the dialog.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.belrelix.dollarfix.df51.mine.databinding.SceneLoginBinding
import com.belrelix.dollarfix.df51.mine.dialog.AgreementDialog

class AgreeClickListener(
    private val binding: SceneLoginBinding,
    private val agreementDialog: AgreementDialog,
) : AgreementDialog.OnAgreeClickListener {
    override fun onClick() {
        binding.rbEn.isChecked = true
        agreementDialog.dismiss()
    }
}
