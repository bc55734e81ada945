// Stand-in for the Net HTTP library (com.drake.net), not served: own code written from this project's call sites; only the members the project calls.
package com.drake.net.exception

import java.io.IOException

/**
 * Base of the library's errors. It is an IOException so OkHttp interceptors may throw it.
 */
open class NetException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)
