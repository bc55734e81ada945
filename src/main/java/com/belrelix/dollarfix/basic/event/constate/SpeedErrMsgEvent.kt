package com.belrelix.dollarfix.basic.event.constate

import com.belrelix.dollarfix.basic.event.Event

/** A fault found while the link runs: the dongle's firmware, the Bluetooth link, or the vehicle's OBD bus. */
class SpeedErrMsgEvent(val type: Int) : Event() {
    fun isFirmwareErr(): Boolean = type == FIRMWARE_ERR

    fun isBtErr(): Boolean = type == BT_ERR

    fun isDPNErr(): Boolean = type == DPN_ERR

    companion object {
        const val FIRMWARE_ERR = 1
        const val BT_ERR = 2

        /** The vehicle stopped answering on its OBD bus (ignition off, or no protocol). */
        const val DPN_ERR = 3
    }
}
