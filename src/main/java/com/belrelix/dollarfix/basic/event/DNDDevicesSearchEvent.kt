package com.belrelix.dollarfix.basic.event

/** The background search for the app's dongles started. */
class DNDDevicesSearchEvent : Event()
