/*
 * Validates the form in a fixed order and shows the first problem in tvErrMsg. Otherwise it posts
 * one of two requests, chosen by the "type" argument, both carrying the new password. On success
 * it removes any ForgetPswScene from the stack and closes itself; a failed request's message goes
 * to tvErrMsg.
 */
package com.belrelix.dollarfix.df51.mine.scene

import android.view.View
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.dollarfix.df51.mine.R as MineR
import com.belrelix.dollarfix.df51.mine.databinding.SceneChangePswBinding
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baseres.R

/**
 * Sets a new password. Arguments: "type" (fromChangePswScene: the logged-in user gives the old
 * password too; fromForgetPswScene: "email" and the checked "code" stand for it) and "email".
 */
class ChangePswScene : MvvmScene<SceneChangePswBinding>() {
    /**
     * Read again on each use; a missing argument, or no arguments at all, means
     * fromChangePswScene.
     */
    private val type get() = arguments?.getInt("type", fromChangePswScene) ?: fromChangePswScene

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(MineR.layout.scene_change_psw)

    override fun initViewModel() {}

    override fun initData() {
        super.initData()
        toolbar.setTitle(R.string.password_change)
        binding?.apply {
            llOldPsw.visibility = if (type == fromChangePswScene) View.VISIBLE else View.GONE
            tvSubmit.setOnClickListener { submit(this) }
        }
    }

    private fun submit(b: SceneChangePswBinding) {
        val old = b.etOldPsw.text.toString()
        val psw = b.etPsw1.text.toString()
        // The first matching check wins, so an empty old password is reported before a short new
        // one; 0 means no error.
        val error = when {
            type == fromChangePswScene && old.isEmpty() -> R.string.please_enter_old_password
            // Bounds are inclusive: 6 and 20 characters pass, while 5 or 21 are refused.
            psw.length !in 6..20 -> R.string.psw_rule
            psw != b.etPsw2.text.toString() -> R.string.the_two_passwords_are_the_same
            else -> 0
        }
        // Hides a message left from an earlier attempt once the form is valid.
        b.tvErrMsg.visibility = if (error == 0) View.GONE else View.VISIBLE
        if (error != 0) {
            b.tvErrMsg.setText(error)
            return
        }
        showLoading()
        scopeNetLife {
            Post<Boolean>("") {
                if (type == fromChangePswScene) {
                    param("method", "usercenter.userinfo.changePassword")
                    param("oldPassword", old)
                } else {
                    param("method", "usercenter.userinfo.resetPassword")
                    param("email", arguments?.getString("email"))
                    param("code", arguments?.getString("code"))
                }
                param("password", psw)
            }.await()
            showShortToast(R.string.password_change_successful)
            val navigation = requireNavigationScene()
            // Drops the forgotten-password screen so that closing this one does not land back on
            // it.
            navigation.getSceneList().filterIsInstance<ForgetPswScene>().forEach { navigation.remove(it) }
            pop()
        }.catch {
            // The failure text goes to the error line rather than a toast, and the form keeps its
            // input.
            b.tvErrMsg.text = it.message
            b.tvErrMsg.visibility = View.VISIBLE
        }.finally {
            hideLoading()
        }
    }

    companion object {
        /** Opened from the account settings. */
        const val fromChangePswScene = 1

        /** Opened after a forgotten password's code was checked. */
        const val fromForgetPswScene = 2
    }
}
