/*
 * Sends the cancellation request with the code from the arguments. Once the request returns, it
 * clears the login flag and the local vehicle, report and user-info rows, tells other screens to
 * refresh, and drops the earlier cancellation screens from the stack. A failure shows its message
 * and leaves everything in place; the loading dialog is hidden either way.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.dollarfix.basic.event.constate.CommonEvent
import com.belrelix.dollarfix.df51.mine.R as MineR
import com.belrelix.dollarfix.df51.mine.databinding.SceneAccountCancellationLastStepBinding
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baseres.R

/**
 * The last step of account cancellation: the server removes the account once it has the deletion
 * code the step before verified ("code"), the phone forgets the user as on log-out, and the user is
 * back where the account settings were opened.
 */
class AccountCancellationLastStepScene : MvvmScene<SceneAccountCancellationLastStepBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(MineR.layout.scene_account_cancellation_last_step)

    override fun initViewModel() {}

    override fun initData() {
        super.initData()
        toolbar.setTitle(R.string.account_cancellation)
        binding?.tvOk?.setOnClickListener { cancelAccount() }
    }

    private fun cancelAccount() {
        showLoading()
        scopeNetLife {
            Post<Boolean>("") {
                param("method", "usercenter.userinfo.cancelAccount")
                // Null if the previous step passed no "code" argument.
                param("code", arguments?.getString("code"))
            }.await()
            // These local steps run only after await returns without throwing, so a failed request
            // never logs the user out.
            SPUtils.getInstance().put("IS_LOGIN", false)
            loadUserVehicleDao().deleteUserVehicleEntity()
            loadThinkReportDao().deleteAll()
            loadUserInfoDao().deleteUserInfoEntity()
            postEvent(CommonEvent.USER_VEHICLE_REFRESH)
            postEvent(CommonEvent.MINE_REFRESH)
            postEvent(CommonEvent.HOME_REFRESH)
            showShortToast(R.string.mine_account_has_logout)
            val navigation = requireNavigationScene()
            // filter builds a separate list first, so nothing is removed while the navigation's
            // own list is being walked. The removals come before pop so that pop also leaves past
            // these screens.
            navigation.getSceneList().filter {
                it is AccountSettingsScene || it is AccountCancellationAgreementScene || it is AccountCancellationGetVerifyCodeScene
            }.forEach { navigation.remove(it) }
            pop()
        }.catch {
            showShortToast(it.message.toString())
        }.finally {
            hideLoading()
        }
    }
}
