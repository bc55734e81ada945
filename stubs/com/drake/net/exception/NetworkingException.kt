// Stand-in for the Net HTTP library (com.drake.net), not served: own code written from this project's call sites; only the members the project calls.
package com.drake.net.exception

import okhttp3.Request

/** The request failed on the network (no connection, timeout, reset, cancelled call...). */
class NetworkingException(
    val request: Request,
    message: String? = null,
    cause: Throwable? = null,
) : NetException(message, cause)
