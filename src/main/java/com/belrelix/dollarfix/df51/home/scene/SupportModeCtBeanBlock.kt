/*
 * Request block that adds a retry interceptor with a count of 3, a fixed method name, and the
 * scene's sn, which is read each time the block runs.
 */
package com.belrelix.dollarfix.df51.home.scene

import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.request.UrlRequest

class SupportModeCtBeanBlock(private val scene: TabHomeScene) : Function1<UrlRequest, Unit> {
    override fun invoke(request: UrlRequest) {
        request.setClient {
            addInterceptor(RetryInterceptor(3))
        }
        request.param("method", "usercenter.deviceinfo.sninfo.get")
        request.param("sn", scene.sn)
    }
}
