// Stand-in for the Net HTTP library (com.drake.net), not served: own code written from this project's call sites; only the members the project calls.
package com.drake.net.request

/** HTTP method of a request; the name is sent as is. */
enum class Method {
    GET,
    POST,
}
