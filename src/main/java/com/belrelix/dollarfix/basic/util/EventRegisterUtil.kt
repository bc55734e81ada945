package com.belrelix.dollarfix.basic.util

import org.greenrobot.eventbus.EventBus

/**
 * Registers a subscriber on the default EventBus once, and unregisters it only if registered.
 */
object EventRegisterUtil {
    @JvmStatic
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
    }
}
