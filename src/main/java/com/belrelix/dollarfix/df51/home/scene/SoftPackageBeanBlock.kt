/*
 * Request block for the software list call that adds a retry interceptor with a count of 3, the
 * device language, the scene's sn, and an app_type derived from appBit.
 */
package com.belrelix.dollarfix.df51.home.scene

import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.utils.PhoneInfoUtils
import java.util.Locale

class SoftPackageBeanBlock(private val scene: TabHomeScene) : Function1<UrlRequest, Unit> {
    override fun invoke(request: UrlRequest) {
        request.setClient {
            addInterceptor(RetryInterceptor(3))
        }
        request.param("method", "dndsoft.softinfo.list")
        request.param("language", Locale.getDefault().language)
        request.param("sn", scene.sn)

        val mode = PhoneInfoUtils.appBit
        // An appBit of "64" gives app_type "3", and any other value gives "2".
        val appType = if(mode == "64") "3" else "2"

        request.param("app_type", appType)
    }
}
