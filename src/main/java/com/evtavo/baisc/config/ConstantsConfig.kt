/*
 * Declares one persisted boolean switch, flashLightStatus, read and written through KeyValueX.
 */
package com.evtavo.baisc.config

import com.kunminx.architecture.data.config.keyvalue.KeyValueBoolean
import com.kunminx.architecture.data.config.keyvalue.KeyValueX

/**
 * App-wide switches kept between runs.
 */
@KeyValueX
interface ConstantsConfig {
    fun flashLightStatus(): KeyValueBoolean
}
