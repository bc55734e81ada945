package com.belrelix.dollarfix.elm327.report

import java.io.Serializable

/**
 * What a report's dataJson holds: {"data": {...}}.
 */
class DataJson(var data: Data) : Serializable
