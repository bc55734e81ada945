// Stand-in for the Net HTTP library (com.drake.net), not served: own code written from this project's call sites; only the members the project calls.
package com.drake.net.convert

import okhttp3.Response
import java.lang.reflect.Type

/** Turns a response into the type a request asked for. */
interface NetConverter {
    /**
     * [succeed] is the requested result type. A thrown exception other than a NetException is
     * wrapped in a ConvertException by the caller.
     */
    fun <R> onConvert(succeed: Type, response: Response): R?
}
