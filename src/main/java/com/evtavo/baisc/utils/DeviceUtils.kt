package com.evtavo.baisc.utils

import com.blankj.utilcode.util.SPUtils
import com.evtavo.baisc.constants.SN

/** The connected device's serial number, kept for the diagnosis. */
object DeviceUtils {
    @JvmStatic
    fun setCurrentSn(sn: String) {
        SPUtils.getInstance().put(SN, sn)
    }
}
