package com.belrelix.dollarfix.elm327.report

import java.io.Serializable

/**
 * The content of an ELM report; each report type has its own subclass.
 */
open class Data : Serializable
