package com.belrelix.dollarfix.basic.event.linkaction

import com.belrelix.dollarfix.basic.event.Event
import com.belrelix.dollarfix.basic.manager.LinkManager

/**
 * Asks the link manager to connect to the dongle [name] at [address] (a paired device of that
 * name when the address is null). [auto]: the user asked for it, so the connecting prompt shows.
 */
class BTConnectAction(val name: String?, val address: String?, val auto: Boolean = false) : Event() {
    init {
        // the link manager listens from its first use on
        LinkManager.start()
    }
}
