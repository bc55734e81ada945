package com.belrelix.dollarfix.basic.event.alarm

import com.belrelix.dollarfix.basic.event.Event

/**
 * The readiness (I/M) warning changed; its state is kept in SPUtils "DND_IM_WARM".
 */
class IMWarmChangeEvent : Event()
