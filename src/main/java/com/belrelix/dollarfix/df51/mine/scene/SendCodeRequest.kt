/*
 * Configures a body request that asks the user-center method to send a verification code to the
 * given email through its own client.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.request.BodyRequest

internal class SendCodeRequest(private val emailStr:String) :
    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.setClient(sendCodeClient)
        request.param("method", "usercenter.userinfo.sendVerificationCode")
        request.param("email",emailStr)
        request.param("type",1)
        request.param("deviceType",2)
    }

}
