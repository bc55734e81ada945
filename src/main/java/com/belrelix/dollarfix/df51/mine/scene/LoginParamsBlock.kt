/*
 * Works as a request block for the usercenter.userinfo.login call: it adds a retry interceptor to
 * the request's client and attaches email, code, password and type as body parameters.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.request.BodyRequest

class LoginParamsBlock(
    private val email: String,
    private val code: String,
    private val password: String,
    private val type: Int,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.setClient {
            addInterceptor(RetryInterceptor(2))
        }
        request.param("method", "usercenter.userinfo.login")
        request.param("email", email)
        request.param("code", code)
        request.param("password", password)
        request.param("type", type)
    }
}
