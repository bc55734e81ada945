package com.evtavo.diagnosebase

/** The vehicle software the device holds. */
interface SoftState {
    /** Folder, version and language of the software named [softName], or null. */
    fun getSoftInfo(softName: String): Triple<String?, String?, String?>?

    /** Whether the software [packageId] is bought for the device. */
    fun isBuy(packageId: String): Boolean
}
