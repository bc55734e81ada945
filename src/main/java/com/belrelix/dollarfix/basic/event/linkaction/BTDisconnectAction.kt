package com.belrelix.dollarfix.basic.event.linkaction

import com.belrelix.dollarfix.basic.event.Event
import com.belrelix.dollarfix.basic.manager.LinkManager

/** Asks the link manager to close the link (the user's choice: the state becomes none). */
class BTDisconnectAction : Event() {
    init {
        LinkManager.start()
    }
}
