/*
 * Marker event type with no fields; its class name identifies it.
 */
package com.belrelix.dollarfix.basic.event.diag

import com.belrelix.dollarfix.basic.event.Event

class GoPinDetectionEvent : Event()
