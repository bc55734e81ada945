package com.belrelix.dollarfix.basic.event.alarm

import com.belrelix.dollarfix.basic.event.Event

/**
 * A speed or temperature alarm changed; [pid] names the reading that crossed its limit.
 */
class AlarmChangeEvent(val pid: String?) : Event()
