package com.belrelix.dollarfix.basic.event.dao

import com.belrelix.dollarfix.basic.event.Event

/**
 * The VIN manufacturer (WMI) table changed.
 */
class WMIUpdateEvent : Event()
