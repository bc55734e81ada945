package com.belrelix.dollarfix.basic.event

/** The background search for the app's dongles stopped. */
class DNDDevicesUnsearchEvent : Event()
