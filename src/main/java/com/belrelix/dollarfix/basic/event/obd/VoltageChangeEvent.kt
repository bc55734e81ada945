package com.belrelix.dollarfix.basic.event.obd

import com.belrelix.dollarfix.basic.event.Event

/** LinkManager.voltage changed. */
class VoltageChangeEvent : Event()
