package com.evtavo.baisc.eventmodel

import com.belrelix.dollarfix.basic.event.diag.TokenEvent

/**
 * App-wide reactions to what the server reports.
 */
object GlobalConfigs {
    /** The login expired: the Home tab logs the user out and opens the login screen. */
    @JvmStatic
    fun showLogin() {
        TokenEvent().post()
    }
}
