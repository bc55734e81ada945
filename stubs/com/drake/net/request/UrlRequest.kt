// Stand-in for the Net HTTP library (com.drake.net), not served: own code written from this project's call sites; only the members the project calls.
package com.drake.net.request

import okhttp3.Request

/** Request without a body (GET): params are query parameters. */
class UrlRequest : BaseRequest() {

    /** Adds a query parameter; a null value is left out. */
    fun param(name: String, value: String?) {
        if (value != null) httpUrl.addQueryParameter(name, value)
    }

    /** Adds a query parameter; a null value is left out. */
    fun param(name: String, value: Number?) {
        if (value != null) httpUrl.addQueryParameter(name, value.toString())
    }

    override fun buildRequest(): Request =
        okHttpRequest.url(httpUrl.build()).method(method.name, null).build()
}
