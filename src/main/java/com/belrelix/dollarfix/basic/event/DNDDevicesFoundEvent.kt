package com.belrelix.dollarfix.basic.event

/**
 * The background search found one of the app's dongles; [autoConnect] is true for the user's
 * default device or the one last connected.
 */
class DNDDevicesFoundEvent(val name: String?, val address: String?, val autoConnect: Boolean) : Event()
