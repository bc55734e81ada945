package com.belrelix.dollarfix.basic.event

/**
 * Only its type carries the signal.
 */
class DeviceListEvent : Event()
