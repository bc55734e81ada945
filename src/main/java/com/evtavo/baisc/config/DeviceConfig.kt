package com.evtavo.baisc.config

import com.kunminx.architecture.data.config.keyvalue.KeyValueString
import com.kunminx.architecture.data.config.keyvalue.KeyValueX

/**
 * The app's and the dongle's identity as the API requests report them.
 */
@KeyValueX
interface DeviceConfig {
    fun appname(): KeyValueString

    fun sn(): KeyValueString
}
