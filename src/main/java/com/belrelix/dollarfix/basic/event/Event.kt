package com.belrelix.dollarfix.basic.event

import org.greenrobot.eventbus.EventBus

/**
 * An event on the app's default EventBus.
 */
open class Event {
    fun post() {
        EventBus.getDefault().post(this)
    }
}
