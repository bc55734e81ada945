/*
 * Fills a send-verification-code call as a function applied to a BodyRequest: it sets
 * SendCodeRetryClient as the client, then the method name, the email, type 2 and deviceType 2.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.request.BodyRequest

internal class SendLoginCodeRequest(private val emailStr: String) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        // Only this request uses SendCodeRetryClient's retry setup.
        request.setClient(SendCodeRetryClient)
        request.param("method", "usercenter.userinfo.sendVerificationCode")
        request.param("email", emailStr)
        request.param("type", 2)
        request.param("deviceType", 2)
    }
}
