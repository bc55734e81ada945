package com.belrelix.dollarfix.basic.event.diag

import com.belrelix.dollarfix.basic.event.Event

/**
 * Asks the Home tab to start the service reset [func] ("RESETOIL", "RESETBRAKE", "RESETBMS") for
 * the vehicle make [manufacturer].
 */
class ResetOilEvent(val manufacturer: String?, val func: String) : Event()
