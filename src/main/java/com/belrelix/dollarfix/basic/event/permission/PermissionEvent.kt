package com.belrelix.dollarfix.basic.event.permission

import com.belrelix.dollarfix.basic.event.Event

/**
 * Asks the root screen for [permissions]; [callback] gets whether they were granted. With
 * [force], denied ones lead to the app's settings page.
 */
class PermissionEvent(
    val permissions: Array<String>,
    val force: Boolean = false,
    val callback: ((Boolean) -> Unit)? = null,
) : Event()
