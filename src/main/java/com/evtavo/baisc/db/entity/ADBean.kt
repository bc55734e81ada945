package com.evtavo.baisc.db.entity

/** The server's advertisements (read with Gson): code 0 means data holds them. */
data class ADBean(var code: Int = 0, var message: String? = null, var data: Data = Data()) {
    data class Data(var advertising: List<Advertising> = emptyList()) {
        /** One advertisement: its place ([type]), image, link, and how often it may show (s). */
        data class Advertising(var type: String = "", var image: String = "", var url: String = "", var timing: Long = 0)
    }
}
