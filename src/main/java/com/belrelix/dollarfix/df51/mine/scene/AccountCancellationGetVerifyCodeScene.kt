/*
 * Runs the email verification step of account cancellation. It reads the first stored user record,
 * asks the server to send a code to that email, then checks the typed code and, when the
 * response's data flag is true, pushes the last-step scene with that code. A three-value state
 * field decides whether the get-code button is enabled, and a five-minute countdown started after
 * a successful send switches it to expired. Each request shows a loader first and hides it in
 * finally.
 */
package com.belrelix.dollarfix.df51.mine.scene

import android.os.Bundle
import android.os.CountDownTimer
import com.blankj.utilcode.util.NetworkUtils
import com.belrelix.dollarfix.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.dollarfix.basic.util.InfoGlobalUtil
import com.belrelix.dollarfix.df51.mine.R
import com.belrelix.dollarfix.df51.mine.databinding.SceneAccountCancellationGetVerifyCodeBinding
import com.drake.net.Post
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import org.json.JSONObject

class AccountCancellationGetVerifyCodeScene : MvvmScene<SceneAccountCancellationGetVerifyCodeBinding>() {

    /**
     * These states control the get-code button: only STATE_GOT_CODE disables it, while INIT and
     * EXPIRED both allow a new request.
     */
    companion object{
        private const val STATE_INIT = 0
        private const val STATE_GOT_CODE = 1
        private const val STATE_CODE_EXPIRED = 2
    }
    private val userInfoDao: UserInfoDao by lazy {
        userInfoDaoInit()
    }
    private var mCurrentState : Int = STATE_INIT
    internal var mUserInfoBean : UserInfoEntity? = null

    private var deviceNotDetectedDlg: InfoGlobalBottomDialog? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.scene_account_cancellation_get_verify_code)
    }

    override fun initData() {
        super.initData()
        // Index 0 of the returned list is read, so this throws if no user row exists; the shown
        // and sent email both come from this entity.
        mUserInfoBean = userInfoDao.getUserInfo()[0]

        binding?.apply {
            updateUiByCurrentState()
            ivBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
            emailT.text = mUserInfoBean?.email
            // Verification starts on its own once the input reports complete, with no submit
            // button.
            pswYzmEt.setOnTextChangeListener { _, isComplete ->
                if(isComplete) {
                    checkVerifyCode()
                }
            }
            getCodeT.setOnClickListener {
                // A click in STATE_GOT_CODE does nothing, which matches the disabled button while
                // the countdown runs.
                when(mCurrentState){
                    STATE_INIT -> {
                        getVerifyCode()
                    }
                    STATE_GOT_CODE -> {
                    }
                    else -> {
                        getVerifyCode()
                    }
                }
            }
            cannotReceiveCodeT.setOnClickListener {
                showCantReceiveCodeDialog()
            }
        }
    }

    private fun updateUiByCurrentState(){
        binding?.apply {
            when(mCurrentState){
                STATE_INIT  -> {
                    getCodeT.isEnabled = true
                }
                STATE_GOT_CODE -> {
                    getCodeT.isEnabled = false

                }
                else -> {
                    getCodeT.isEnabled = true

                }
            }
        }
    }


    /**
     * The timer runs 300000 ms with 1000 ms ticks, so the label counts down from near 300S by
     * truncated seconds; onFinish sets the expired state and re-enables the button.
     */
    private var mTimer : CountDownTimer = object : CountDownTimer(5*60*1000,1000){
        override fun onTick(l: Long){
            binding?.apply {
                getCodeT.text = getString(com.evtavo.baseres.R.string.resend) + "(${(l / 1000).toInt()}S)"
            }
        }
        override fun onFinish(){
            mCurrentState = STATE_CODE_EXPIRED
            updateUiByCurrentState()
        }
    }

    private fun getVerifyCode(){
        // Connectivity is checked before the loader shows, so an offline tap only shows a toast.
        if(!NetworkUtils.isConnected()){
            showShortToast(com.evtavo.baseres.R.string.net_networking_error)
            return
        }
        showLoading(this)
        scopeNetLife {
            Post<String>(""){
                setClient {
                    addInterceptor(RetryInterceptor(2))
                }
                param("method","usercenter.userinfo.sendVerificationCode")
                param("email",mUserInfoBean?.email)
                param("type",4)
                param("deviceType",2)
            }.await()
            // The timer and state change run only after await returns; on failure the state is
            // unchanged and the button stays enabled.
            mTimer.start()
            mCurrentState = STATE_GOT_CODE
            updateUiByCurrentState()
        }.catch {
            showShortToast(it.message.toString())
        }.finally {
            hideLoading(this@AccountCancellationGetVerifyCodeScene)
        }
    }

    private fun checkVerifyCode(){
        binding?.apply {
            showLoading(this@AccountCancellationGetVerifyCodeScene)
            scopeNetLife {
                val responseStr = Post<String>(""){
                    setClient {
                        addInterceptor(RetryInterceptor(2))
                    }
                    param("method","usercenter.userinfo.verifyCode")
                    param("code",pswYzmEt.text.toString().trim())
                    param("email",mUserInfoBean?.email)
                    param("type",4)
                }.await()
                // be ready for next step
                mCurrentState = STATE_INIT
                // The state resets before the response is parsed, whatever the result, but the
                // running timer is not cancelled, so its onFinish can still set the expired state
                // later.
                updateUiByCurrentState()
                // An empty body ends the block with no toast and no navigation.
                if(responseStr.isEmpty()){
                    return@scopeNetLife
                }
                val jsObject = JSONObject(responseStr)
                // A missing data key reads as false and leads to the failure toast.
                val success = jsObject.optBoolean("data",false)
                if(success){
                    // The same trimmed code that was verified is passed on under the key "code".
                    pushScene(AccountCancellationLastStepScene::class.java, Bundle().apply { putString("code", pswYzmEt.text.toString().trim()) })
                } else {
                    showShortToast(requireActivity().getString(com.evtavo.baseres.R.string.verification_code_verification_failed))
                }
            }.catch {
                showShortToast(it.message.toString())
            }.finally {
                hideLoading(this@AccountCancellationGetVerifyCodeScene)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops later ticks from writing into the binding of a destroyed view.
        mTimer.cancel()
    }

    private fun showCantReceiveCodeDialog(){
        // The dialog is stored in a field so the close listener dismisses this same instance.
        deviceNotDetectedDlg = InfoGlobalUtil.Builder.buildBottomDialog(requireActivity()) { dialog ->
            dialog.setText(InfoGlobalUtil.Ids.tv1Id, com.evtavo.baseres.R.string.no_verification_code_received)
                .setText(InfoGlobalUtil.Ids.tv3Id, com.evtavo.baseres.R.string.if_ou_cannot_receive)
                .setOnClickListener(InfoGlobalUtil.Ids.closeId) {
                    deviceNotDetectedDlg?.dismiss()
                }
        }
        deviceNotDetectedDlg?.let {
            showXpopup(it)
        }
    }

    override fun initViewModel() {
    }

    override fun isShowToolbar(): Boolean {
        return false
    }
}
