package com.evtavo.baisc.api.download.bean

import kotlinx.serialization.Serializable

/**
 * The newest dongle firmware for a serial number: its version, whether it may be installed, and
 * its release notes.
 */
@Serializable
data class DownLoadBinBean(var version: String = "0", var upgradesAvailable: Boolean = false, var remark: String = "")
