package com.evtavo.baisc.config

import com.kunminx.architecture.data.config.keyvalue.KeyValueString
import com.kunminx.architecture.data.config.keyvalue.KeyValueX

/**
 * The logged-in user's settings; token() is the login token every API request carries.
 */
@KeyValueX
interface UserInfoConfig {
    fun token(): KeyValueString
}
