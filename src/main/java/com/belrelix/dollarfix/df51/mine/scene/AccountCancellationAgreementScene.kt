/*
 * Gates the account cancellation flow behind an agreement checkbox. The cancel button starts
 * disabled and follows the checkbox state, and tapping it pushes the verification code scene. A
 * notice link opens a web scene with a fixed address and a localized title.
 */
package com.belrelix.dollarfix.df51.mine.scene

import android.os.Bundle
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.dollarfix.df51.mine.R
import com.belrelix.dollarfix.df51.mine.databinding.SceneAccountCancellationAgreementBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.x5web.X5WebScene

class AccountCancellationAgreementScene : MvvmScene<SceneAccountCancellationAgreementBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.scene_account_cancellation_agreement)
    }

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(com.evtavo.baseres.R.string.account_cancellation)
        binding?.let {
            // 协议勾选时 取消按钮可点击
            it.agreeCb.isChecked = false
            it.accountCancellationT.isEnabled = false
            it.agreeCb.setOnCheckedChangeListener { _, isChecked ->
                it.accountCancellationT.isEnabled = isChecked
            }
            // 前往用户注销流程第二步 获取验证码场景
            it.accountCancellationT.setOnClickListener {
                pushScene(AccountCancellationGetVerifyCodeScene::class.java)
            }
            it.accountCancellationNoticeT.setOnClickListener {
                // The Bundle carries the page address under bundle_key_url and the toolbar text
                // under web_title.
                requireNavigationScene().push(X5WebScene::class.java,
                    Bundle().apply {
                        putString("bundle_key_url", "https://h5.vendor.example/vueh5/online/297?type=3&lang=en&appid=YOUR_APP_ID")
                        putString("web_title", requireActivity().getString(com.evtavo.baseres.R.string.account_cancellation_notice))
                    })
            }
        }
    }
}
