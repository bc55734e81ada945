package com.belrelix.dollarfix.basic.event.constate

import com.belrelix.dollarfix.basic.event.Event
import com.belrelix.dollarfix.basic.manager.LinkManager

/** The link to the dongle changed to [state] (one of LinkManager's STATE_ values; null reads as none). */
class BTConnectStateChangeEvent(val state: Int?) : Event() {
    val isStateNone: Boolean
        get() = state == null || state == LinkManager.STATE_NONE

    val isStateConnecting: Boolean
        get() = state == LinkManager.STATE_CONNECTING

    val isStateConnected: Boolean
        get() = state == LinkManager.STATE_CONNECTED

    val isStateFail: Boolean
        get() = state == LinkManager.STATE_FAIL
}
