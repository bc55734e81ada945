package com.belrelix.dollarfix.df51.mine.scene

import android.os.Bundle
import com.bytedance.scene.ktx.requireNavigationScene
import com.drake.net.Post
import com.drake.net.interceptor.RetryInterceptor
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Checks the code sent for a forgotten password (type 3); a right one opens the new-password
 * screen with the email and the code, a wrong one says so.
 */
suspend fun CoroutineScope.checkCodeReqFlow(email: String, code: String, scene: ForgetPswScene) {
    val reply = Post<String>("") {
        setClient { addInterceptor(RetryInterceptor(2)) }
        param("method", "usercenter.userinfo.verifyCode")
        param("code", code.trim())
        param("email", email)
        param("type", 3)
    }.await()
    if (JSONObject(reply).optBoolean("data", false)) {
        scene.requireNavigationScene().push(ChangePswScene::class.java, Bundle().apply {
            putString("email", email)
            putString("code", code.trim())
            putInt("type", ChangePswScene.fromForgetPswScene)
        })
    } else {
        scene.showShortToast(com.evtavo.baseres.R.string.verification_code_verification_failed)
    }
}
