package com.evtavo.baisc.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The server's reply to a fault code look-up: one entry per vehicle brand that knows the code.
 */
@Serializable
class DtcBean(@SerialName("data1") var list: List<data1> = emptyList()) {

    /** What one brand says about the code. */
    @Suppress("ClassName")
    @Serializable
    class data1(
        var carBrand: String = "",
        var faultCode: String = "",
        var description: String = "",
        var cause: String = "",
        var solution: String = "",
    ) : java.io.Serializable
}
