package com.belrelix.dollarfix.basic.event.obd

import com.belrelix.dollarfix.basic.event.Event

/** LinkManager.fule changed. */
class FuelChangeEvent : Event()
