// Stand-in for KeyValueX (com.kunminx), not served: own code written from this project's call sites; only the members the project calls.
// A Boolean entry kept in the app's default blankj SPUtils store (SPUtils.getInstance()) under [key].
package com.kunminx.architecture.data.config.keyvalue

import com.blankj.utilcode.util.SPUtils

class KeyValueBoolean internal constructor(private val key: String) {

    /** The stored value, false when none is stored. */
    fun get(): Boolean = SPUtils.getInstance().getBoolean(key, false)

    fun set(value: Boolean) {
        SPUtils.getInstance().put(key, value)
    }
}
