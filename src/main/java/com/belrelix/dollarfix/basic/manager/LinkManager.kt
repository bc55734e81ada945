package com.belrelix.dollarfix.basic.manager

/**
 * The state of the link to the OBD dongle. Members read both as properties and as getX() calls
 * keep their property getter under another JVM name.
 */
object LinkManager {
    /** The connected dongle's serial number (letters form), null while none is known. */
    @get:JvmName("letterSn")
    @Volatile
    var letterSn: String? = null

    /** The dongle's firmware download version ("v32.6" is reported as "32.6"). */
    @get:JvmName("downloadVer")
    @Volatile
    var downloadVer: String? = null

    @JvmStatic
    fun getLetterSn(): String? = letterSn

    @JvmStatic
    fun getDownloadVer(): String? = downloadVer
}
