package com.belrelix.dollarfix.basic.event.linkaction

import com.belrelix.dollarfix.basic.event.Event

/**
 * What the root screen should show about the link: [reconnectCount] 1 = connecting, more than 1 =
 * connecting again after a failed try, 0 = the link is down (a failed connect or a dropped link),
 * -1 = an order could not be sent. [showConnectingDlg]: show the prompts (otherwise only a
 * prompt already showing is updated).
 */
class BTStrategyEvent(val showConnectingDlg: Boolean, val reconnectCount: Int) : Event()
