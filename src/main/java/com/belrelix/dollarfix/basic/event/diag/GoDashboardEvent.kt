package com.belrelix.dollarfix.basic.event.diag

import com.belrelix.dollarfix.basic.event.Event

/**
 * Asks the Home tab to open one of its functions; only its type carries the signal.
 */
class GoDashboardEvent : Event()
