package com.belrelix.dollarfix.elm327.util

import java.util.Locale

/**
 * Error codes of the ELM327 jobs and what they mean. A job reports either one of the constants
 * here or the error word the ELM327 printed (getErrorCode turns a raw reply into that).
 */
object ELMErrorCodeUtil {
    /** The job was stopped (exitJob) or the ELM327 printed STOPPED. */
    const val STOP = "STOPPED"

    /** The request was sent but no ECU answered. */
    const val NO_DATA = "NO DATA"

    /** The vehicle does not support the request (not in the support bitmap, "?", negative response). */
    const val NOT_SUPPORT = "NOT SUPPORTED"

    /** No OBD protocol could be set up with the vehicle. */
    const val UNABLE_TO_CONNECT = "UNABLE TO CONNECT"

    private val linkErrors = arrayOf("UNABLE TO CONNECT", "BUS INIT", "CAN ERROR", "BUS ERROR", "FB ERROR")

    private val otherErrors = arrayOf("BUFFER FULL", "BUS BUSY", "DATA ERROR", "<DATA ERROR", "RX ERROR", "<RX ERROR", "ACT ALERT", "LV RESET", "LP ALERT", "ERR")

    private val negativeResponse = Regex("^7F([0-9A-F]{2})([0-9A-F]{2})")

    /** A negative response behind an 11 or 29 bit CAN header and its length byte 03 (ATH1). */
    private val headerNegativeResponse = Regex("^(?:[0-9A-F]{3}|[0-9A-F]{8})03(7F[0-9A-F]{4})$")

    /**
     * The error in a raw ELM327 reply, or null when the reply holds data.
     * Negative responses 7F xx 11/12/31 (service / sub-function not supported, request out of
     * range) count as NOT_SUPPORT; "BUS INIT: ...ERROR" as UNABLE_TO_CONNECT.
     */
    @JvmStatic
    fun getErrorCode(reply: String?): String? {
        if (reply == null) {
            return NO_DATA
        }
        val text = reply.uppercase(Locale.ROOT).replace(">", "")
        val lines = text.split('\r', '\n').map { it.trim() }.filter { it.isNotEmpty() && it != "SEARCHING..." }
        if (lines.isEmpty()) {
            return NO_DATA
        }
        var hasData = false
        var error: String? = null
        for (line in lines) {
            val compact = line.replace(" ", "")
            when {
                line.contains("STOPPED") -> return STOP
                line.startsWith("BUS INIT") && line.endsWith("OK") -> {}
                line.startsWith("BUS INIT") -> error = UNABLE_TO_CONNECT
                linkErrors.any { line.contains(it) } -> error = UNABLE_TO_CONNECT
                line.contains(NO_DATA) -> if (error == null) error = NO_DATA
                line == "?" -> error = NOT_SUPPORT
                otherErrors.any { line.startsWith(it) } -> if (error == null) error = line
                compact.matches(Regex("^[0-9A-F:]+$")) -> {
                    val nr = if (compact.length == 6) compact else headerNegativeResponse.find(compact)?.groupValues?.get(1) ?: ""
                    val m = negativeResponse.find(nr)
                    if (m != null && nr.length == 6) {
                        val nrc = m.groupValues[2]
                        if (error == null) error = if (nrc == "11" || nrc == "12" || nrc == "31") NOT_SUPPORT else nr
                    } else {
                        hasData = true
                    }
                }
            }
        }
        return if (hasData) null else error
    }

    @JvmStatic
    fun isStop(errorCode: String?): Boolean = errorCode != null && errorCode.uppercase(Locale.ROOT).contains(STOP)

    @JvmStatic
    fun isNoDataErr(errorCode: String?): Boolean = errorCode != null && errorCode.uppercase(Locale.ROOT).contains(NO_DATA)

    @JvmStatic
    fun isNotSupportErr(errorCode: String?): Boolean {
        if (errorCode == null) {
            return false
        }
        val code = errorCode.uppercase(Locale.ROOT).trim()
        if (code.contains(NOT_SUPPORT) || code == "?") {
            return true
        }
        val m = negativeResponse.find(code.replace(" ", "")) ?: return false
        val nrc = m.groupValues[2]
        return nrc == "11" || nrc == "12" || nrc == "31"
    }

    @JvmStatic
    fun isUnableToConnect(errorCode: String?): Boolean {
        if (errorCode == null) {
            return false
        }
        val code = errorCode.uppercase(Locale.ROOT)
        return linkErrors.any { code.contains(it) }
    }
}
