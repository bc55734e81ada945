package com.belrelix.dollarfix.basic.event.constate

import com.belrelix.dollarfix.basic.event.Event

/**
 * The user switched between metric and imperial units.
 */
class UnitChangeEvent : Event()
