package com.belrelix.dollarfix.elm327.report.smogtest

import java.io.Serializable

/**
 * Smog test (I/M readiness) report: MIL status, DTC count and the monitors of each ECU.
 */
class SmogTest : Serializable {
    var mil: Mil = Mil()
    var numberDtc: NumberDtc = NumberDtc()
    var testData: MutableList<TestData> = mutableListOf()
}
