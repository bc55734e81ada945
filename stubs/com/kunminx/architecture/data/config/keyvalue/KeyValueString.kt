// Stand-in for KeyValueX (com.kunminx), not served: own code written from this project's call sites; only the members the project calls.
// A String entry kept in the app's default blankj SPUtils store (SPUtils.getInstance()) under [key].
package com.kunminx.architecture.data.config.keyvalue

import com.blankj.utilcode.util.SPUtils

class KeyValueString internal constructor(private val key: String) {

    /** The stored value, null when none is stored. */
    fun get(): String? = SPUtils.getInstance().getString(key, null)

    /** Stores [value]; null removes the entry. */
    fun set(value: String?) {
        SPUtils.getInstance().put(key, value)
    }
}
