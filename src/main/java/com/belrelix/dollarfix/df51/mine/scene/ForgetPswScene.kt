/*
 * Runs a password-recovery flow in two stages on one screen: email entry, then verification-code
 * entry. Get-code checks the email format locally, asks the server whether the account exists,
 * requests a code, swaps the email input for the code input and resend button, and starts a
 * 60-second countdown kept in countDownJob. Each getCode call cancels the previous countdown
 * first. When the code input reports a valid entry, checkCodeReq hands the email and code to
 * checkCodeReqFlow under a loading indicator.
 */
package com.belrelix.dollarfix.df51.mine.scene

import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.belrelix.dollarfix.df51.mine.R
import com.belrelix.dollarfix.df51.mine.databinding.SceneForgetPswBinding
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.extensions.countDown
import com.evtavo.baisc.extensions.hideKeyboard
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import kotlinx.coroutines.Job

class ForgetPswScene : MvvmScene<SceneForgetPswBinding>(){

    /**
     * Holds the running resend countdown so the next getCode call can cancel it before starting
     * another; null until a code has been sent.
     */
    var countDownJob: Job? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.scene_forget_psw)
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()
    }

    override fun initEvent() {
        super.initEvent()
        binding?.run {

            etEmail.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Image level 1 while the email field has focus and 0 otherwise, selecting the
                    // icon's drawable state.
                    ivEmail.setImageLevel(1)
                } else {
                    ivEmail.setImageLevel(0)
                }
            }

            ivBack.setOnClickListener {
                pop()
            }

            btnGetCode.setOnClickListener {
                if (RegexUtils.isEmail(etEmail.text.toString())) {
                        getCode(etEmail.text.toString(), this@run, this@ForgetPswScene)
                } else {
                    showShortToast(com.evtavo.baseres.R.string.please_enter_email_address)
                }
            }

            btnResend.setOnClickListener {
                // No format check here, but getCode repeats it, so an invalid address still just
                // shows the toast.
                getCode(etEmail.text.toString(), this@run, this@ForgetPswScene)
            }

            // Called on text changes; a request is made only when isValid is true, with an empty
            // password and type 3.
            pswYzmEt.setOnTextChangeListener { text, isValid ->  //字符输入监听
                if (isValid) {
                    val emailStr = etEmail.text.toString()
                    val pswStr = ""
                    val code = text
                    checkCodeReq(emailStr, pswStr, code, 3)
                }
            }
        }
    }

    /*
        1、发送验证码给用户
        2、给用户看到的UI进行改变 -> 显示验证码密码框、重新发送
        3、点击重新发送进行重新发送、倒计时也重新开始
     */
    private fun getCode(emailStr: String, sceneLoginBinding: SceneForgetPswBinding, forgetPswScene: ForgetPswScene) {

        // Cancelling first keeps an older countdown from changing the resend button after a new
        // one starts.
        countDownJob?.cancel()

        if(!RegexUtils.isEmail(emailStr)){  //邮箱无效进行提示
            showShortToast(com.evtavo.baseres.R.string.please_enter_email_address)
            return
        }

        showLoading()
        scopeNetLife {
            // This request returns whether the email is registered; false shows a toast and ends
            // the scope without sending a code, and finally still hides loading.
            val account = Post<Boolean>("") {
                param("method", "usercenter.userinfo.checkEmail")
                param("email", emailStr)
            }.await()
            if (!account){
                showShortToast(com.evtavo.baseres.R.string.user_does_not_exist)
                return@scopeNetLife
            }
            // The returned string is not read; what matters is that the call completes, since any
            // thrown error goes to catch below.
            val awaitStr = Post<String>("") {
                setClient { }
                param("method", "usercenter.userinfo.sendVerificationCode")
                param("email", emailStr)
                param("type", 3)
                param("deviceType", 2)
            }.await()

            // Switching to the code-entry stage happens only after both requests succeed.
            binding?.run {
                tvLoginTitle.text = getString(com.evtavo.baseres.R.string.erification_code)   //修改标题
                tvRegisterTips.text = getString(com.evtavo.baseres.R.string.sent_to_your_email)
                //切换编辑框布局
                llEmail.visibility = View.GONE
                btnGetCode.visibility = View.GONE
                pswYzmEt.visibility = View.VISIBLE
                btnResend.visibility = View.VISIBLE
                //关闭密码输入法
                etPsw.hideKeyboard()
            }

            // Each tick disables resend and shows the tick value with an "s" suffix; finish
            // enables it again, reset disables it.
            countDownJob = forgetPswScene.countDown(
                seconds = 60,
                tick = {
                    sceneLoginBinding.btnResend.isEnabled = false
                    sceneLoginBinding.btnResend.text = "${it}s"
                },
                finish = {
                    sceneLoginBinding.btnResend.isEnabled = true
                },
                reset = {
                    sceneLoginBinding.btnResend.isEnabled = false
                }
            )
        }
            .catch {
                // On failure resend is enabled so the user can retry, and the error message is
                // toasted, or an empty toast when it has none.
                sceneLoginBinding.btnResend.isEnabled = true
                showShortToast(it.message ?: "")
            }
            .finally {
                hideLoading()
            }
    }

    /**
     * 请求接口
     */
    private fun checkCodeReq(
        emailStr: String,
        pswStr: String = "",
        code: String = "",
        type: Int = 3
    ) {
        // The loading shown here is hidden in finally, whatever checkCodeReqFlow's outcome.
        showLoading()
        scopeNetLife {
            checkCodeReqFlow(emailStr, code, this@ForgetPswScene)
        }.finally {
            hideLoading()
        }
    }

}
