package com.belrelix.dollarfix.basic.event.diag

import com.belrelix.dollarfix.basic.event.Event

/**
 * The server no longer accepts the login token: the user is logged out and asked to log in.
 */
class TokenEvent : Event()
