package com.belrelix.dollarfix.basic.event.linkaction

import com.belrelix.dollarfix.basic.event.Event
import com.belrelix.dollarfix.basic.manager.LinkManager

/**
 * Asks the link manager to connect again to the device last connected. With [force] an open link
 * is dropped first and the connecting prompt shows; without it nothing happens while a link is
 * open or opening.
 */
class BTReconnectAction(val force: Boolean = false) : Event() {
    init {
        LinkManager.start()
    }
}
