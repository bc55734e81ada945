package com.belrelix.dollarfix.basic.event.constate

import com.belrelix.dollarfix.basic.event.Event

/**
 * The check after connecting is done: LinkManager now holds the dongle's serial numbers,
 * firmware version, modes, the vehicle's VIN and the battery voltage.
 */
class SupportModeEvent : Event()
