package com.belrelix.dollarfix.elm327.report.smogtest

import java.io.Serializable

/**
 * The monitors of one ECU (title = ECU name) by readiness.
 */
class TestData : Serializable {
    var title: String? = null
    var ready: MutableList<TestDataItem> = mutableListOf()
    var notReady: MutableList<TestDataItem> = mutableListOf()
    var noSupport: MutableList<TestDataItem> = mutableListOf()
}
