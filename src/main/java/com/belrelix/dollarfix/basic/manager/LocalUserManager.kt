package com.belrelix.dollarfix.basic.manager

import com.blankj.utilcode.util.SPUtils

/** Who and what the app works for now: the signed-in user (or the default, nobody) and the vehicle linked. */
object LocalUserManager {

    /** The VIN of the vehicle the dongle is linked to, "" while none is known. */
    val vin: String
        get() = LinkManager.vin ?: ""

    fun export(): LocalUser = LocalUser(SPUtils.getInstance().getBoolean("IS_LOGIN", false))

    class LocalUser(private val signedIn: Boolean) {
        /** No user is signed in: records belong to the app's default user and stay on the phone. */
        fun isDefUid(): Boolean = !signedIn
    }
}
