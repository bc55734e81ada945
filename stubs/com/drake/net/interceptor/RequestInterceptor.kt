// Stand-in for the Net HTTP library (com.drake.net), not served: own code written from this project's call sites; only the members the project calls.
package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

/** Global hook run on every request (NetConfig.requestInterceptor) before it is built and sent. */
interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}
