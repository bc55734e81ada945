/*
 * Adds headers to outgoing Net requests whose host matches a list of API domains. App version and
 * the user and device config objects are read once, at construction. A request's tag chooses the
 * variant: "download" changes Accept and drops Authorization, and the no-token tags strip
 * credentials after they are added.
 */
package com.evtavo.baisc.http.interceptor

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.drake.net.request.BaseRequest
import com.drake.net.request.tags
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.config.UserInfoConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class RequestInterceptor() : com.drake.net.interceptor.RequestInterceptor {
    private val CLOUND_TC = "cloud.example";
    private var version = ""
    private var appname = ""
    private var appId = ""
    lateinit var user: UserInfoConfig
    lateinit var device: DeviceConfig

    init {
        version = AppUtils.getAppVersionName()
        user = KeyValueProvider.get(UserInfoConfig::class.java)
        device = KeyValueProvider.get(DeviceConfig::class.java)
    }

    override fun interceptor(request: BaseRequest) {
        // An unparseable URL leaves the request untouched.
        val host = request.httpUrl.toString().toHttpUrlOrNull()?.host ?: return
        // Only requests to the known API domains (the name itself or one under it) get these headers
        if (listOf(CLOUND_TC, "tcapi", "iexample", "sns", "example").any { host == it || host.endsWith(".$it") }) {
            // The tag is looked up under the Any class key, so a request carries at most one of
            // the companion values.
            val tagKClass = request.okHttpRequest.tags()?.get(Any::class.java)
            if (tagKClass != null && tagKClass == TAG_DOWNLOAD) {
                request.setHeader("Accept", "application/json");
            }
            // Uses contains, not the suffix test above, so any host containing the cloud name gets
            // just the token header.
            var isCloudTC = host.contains(CLOUND_TC);
            if (isCloudTC) {
                request.addHeader("token", user.token().get() ?: "")
            } else {
                request.addHeader("customized", device.appname().get() ?: "")
                if (tagKClass != TAG_DOWNLOAD) {
                    // Download requests get the token header but no Authorization.
                    request.addHeader("Authorization", " Bearer " + user.token().get())
                }
                request.addHeader("token", user.token().get() ?: "")
            }


            // The removals run after the adds, so these tags override the headers set above.
            if (tagKClass != null && tagKClass == TAG_NO_TOKEN) {
                request.removeHeader("token")
            }
            if (tagKClass != null && tagKClass == TAG_NO_TOKEN_AUTH) {
                request.removeHeader("token")
                request.removeHeader("Authorization")
            }
            // These headers go on every matched request, whatever its tag.
            request.addHeader("appname", "Ancel Echo");
            request.addHeader("appid", "YOUR_APP_ID");
            request.addHeader("version", version)
            request.addHeader("appversion", version)
            request.addHeader("headsn",device.sn().get()?:"")
            request.addHeader("systemversion", Build.DISPLAY)
            request.addHeader("lang", LanguageUtils.getSystemLanguage().language)
        }
    }

    /**
     * Tag values are compared by string equality against the request's tag.
     */
    companion object {
        val TAG_NO_TOKEN = "NO_TOKEN"
        val TAG_NO_TOKEN_AUTH = "NO_TOKEN_AUTH"
        val TAG_DOWNLOAD = "download"
    }


}
