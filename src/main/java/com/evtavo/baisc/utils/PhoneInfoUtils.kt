package com.evtavo.baisc.utils

import android.os.Build

/** Facts about the phone. */
object PhoneInfoUtils {
    /** "64" on a phone with a 64-bit ABI, else "32". */
    @JvmStatic
    val appBit: String?
        get() = if (Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()) "64" else "32"
}
