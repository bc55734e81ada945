package com.belrelix.dollarfix.basic.view.adapter

/**
 * One monitor (mode 06 MID) and its tests.
 */
class MonitorParentValue(val title: String, val sonValues: List<MonitorSonValue>)
