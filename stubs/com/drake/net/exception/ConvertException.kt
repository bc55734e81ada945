// Stand-in for the Net HTTP library (com.drake.net), not served: own code written from this project's call sites; only the members the project calls.
package com.drake.net.exception

import okhttp3.Response

/** The response could not be converted to the requested type. */
class ConvertException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
) : NetException(message ?: cause?.message, cause)
