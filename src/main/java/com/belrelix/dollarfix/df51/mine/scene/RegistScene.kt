/*
 * Runs sign-up as two steps inside one scene. initEvent wires the views: the get-code button
 * checks the email format, then a password of 6 to 20 characters, then the ticked agreement box,
 * and only then calls getCode. getCode posts the code request and, only on success, swaps the form
 * for the code field and starts a 60-second resend countdown. A complete code calls register with
 * the email and password still held in the hidden fields. Agreement links in tvAgreement come back
 * through onClickText, which either fetches the text or opens AgreementScene with it.
 */
package com.belrelix.dollarfix.df51.mine.scene

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.belrelix.dollarfix.basic.util.spannabletext.ITextListener
import com.belrelix.dollarfix.basic.util.spannabletext.SpannableText
import com.belrelix.dollarfix.df51.mine.R as MineR
import com.belrelix.dollarfix.df51.mine.databinding.SceneRegisterBinding
import com.belrelix.dollarfix.df51.mine.dialog.AgreementDialog
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.extensions.countDown
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baseres.R
import kotlinx.coroutines.Job

/**
 * Creates an account: email and password, the agreements ticked, then the code mailed for the
 * email (type 1); the complete code registers, and the user logs in on the login screen.
 */
class RegistScene : MvvmScene<SceneRegisterBinding>(), ITextListener {
    /** Agreement texts once fetched; empty means not fetched yet. */
    var user_agreement = ""
    var service_agreement = ""
    var privacy_agreement = ""
    /**
     * The running resend countdown, null until the first code is sent. getCode cancels it before
     * starting another, so two timers never drive the same button.
     */
    private var countDownJob: Job? = null

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(MineR.layout.scene_register)

    /**
     * The layout draws its own back arrow, ivBack, which pops this scene, so the shared toolbar is
     * hidden.
     */
    override fun isShowToolbar(): Boolean = false

    override fun initViewModel() {}

    override fun initEvent() {
        super.initEvent()
        binding?.apply {
            ivBack.setOnClickListener { pop() }
            val agreement = getString(R.string.i_have_read_and_agreed_to_the) + " " + getString(R.string.user_agreement) + " · " + getString(R.string.privacy_agreement)
            tvAgreement.text = agreement
            SpannableText(requireActivity(), this@RegistScene).run {
                // The tags "1" and "3" given to the two linked phrases are the values onClickText
                // matches when a phrase is tapped.
                setParam(agreement, getString(R.string.user_agreement), getString(R.string.privacy_agreement), "1", "3")
                setTextView(tvAgreement)
            }
            // The checks run in order, and the first failure shows its toast and stops. A valid
            // email with a 5-character password gets psw_rule; 6 and 20 characters both pass, and
            // 21 fails.
            btnGetCode.setOnClickListener {
                val psw = etPsw.text.toString()
                if (!RegexUtils.isEmail(etEmail.text.toString())) {
                    showShortToast(R.string.please_enter_email_address)
                } else if (psw.length !in 6..20) {
                    showShortToast(R.string.psw_rule)
                } else if (!rbEn.isChecked) {
                    // Agreeing ticks rbEn and closes the dialog but does not request the code, so
                    // the user taps the button again.
                    val dlg = AgreementDialog(this@RegistScene)
                    dlg.setOnAgreeClickListener(object : AgreementDialog.OnAgreeClickListener {
                        override fun onClick() {
                            rbEn.isChecked = true
                            dlg.dismiss()
                        }
                    })
                    showXpopup(dlg)
                } else {
                    getCode()
                }
            }
            // Resend reads the email field again; the field is hidden by then but keeps its text.
            btnResend.setOnClickListener { getCode() }
            // A complete code registers at once; there is no confirm button.
            pswYzmEt.setOnTextChangeListener { text, isComplete ->
                if (isComplete) register(text)
            }
        }
    }

    private fun getCode() {
        // If binding is null, toString on the null text yields the string "null", which is then
        // posted as the email.
        val email = binding?.etEmail?.text.toString()
        countDownJob?.cancel()
        showLoading()
        scopeNetLife {
            // await throws when the request fails and control jumps to catch. The form is
            // therefore swapped below only after the server accepted the request. The Boolean
            // result is not read.
            Post<Boolean>("", block = SendCodeRequest(email)).await()
            binding?.apply {
                tvRegisterTips.text = getString(R.string.sent_to_your_email)
                tvRegisterTips.visibility = View.VISIBLE
                llEmail.visibility = View.GONE
                llPsw.visibility = View.GONE
                btnGetCode.visibility = View.GONE
                pswYzmEt.visibility = View.VISIBLE
                btnResend.visibility = View.VISIBLE
                pswYzmEt.requestFocus()
                // Each tick disables resend and puts the value countDown passes into the resends
                // text; finish and reset both enable it again.
                countDownJob = countDown(
                    seconds = 60,
                    tick = {
                        btnResend.isEnabled = false
                        btnResend.text = getString(R.string.resends, it.toString())
                    },
                    finish = {
                        btnResend.isEnabled = true
                        btnResend.text = getString(R.string.resend)
                    },
                    reset = {
                        btnResend.isEnabled = true
                    }
                )
            }
        }.catch {
            showShortToast(it.message.toString())
        }.finally {
            // Runs after success and failure alike, so the loading shown before the request is
            // always hidden.
            hideLoading()
        }
    }

    private fun register(code: String) {
        val email = binding?.etEmail?.text.toString()
        val psw = binding?.etPsw?.text.toString()
        showLoading()
        scopeNetLife {
            Post<Boolean>("") {
                param("method", "usercenter.userinfo.register")
                param("email", email)
                param("password", psw)
                param("code", code)
            }.await()
            // After the server accepts, a toast confirms and pop leaves the scene; on failure the
            // scene stays open with the code entered.
            showShortToast(com.belrelix.dollarfix.df51.R.string.registration_successful)
            pop()
        }.catch {
            showShortToast(it.message.toString())
        }.finally {
            hideLoading()
        }
    }

    override fun onClickText(text: String?) {
        // Cached text opens AgreementScene directly, and empty text triggers a fetch instead. Any
        // other tag is ignored.
        when (text) {
            "1" -> if (user_agreement.isEmpty()) loadAgreement("1") else goToAgreementScene(getString(R.string.user_agreement), user_agreement)
            "3" -> if (privacy_agreement.isEmpty()) loadAgreement("3") else goToAgreementScene(getString(R.string.privacy_agreement), privacy_agreement)
        }
    }

    private fun loadAgreement(id: String) {
        showLoading()
        scopeNetLife {
            fetchAgreement(this, id)
        }.catch(AgreementErrorHandler()).finally {
            hideLoading()
        }
    }

    fun goToAgreementScene(title: String, content: String) {
        // The pushed scene receives the title and body under the keys "title" and "content".
        pushScene(AgreementScene::class.java, Bundle().apply {
            putString("title", title)
            putString("content", content)
        })
    }
}
