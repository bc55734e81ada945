package com.evtavo.baisc.api.download.bean

import kotlinx.serialization.Serializable

/**
 * The dongle's credentials for the diagnosis software: the option key and its token.
 */
@Serializable
data class CtBean(var dgCc: String? = null, var dgToken: String? = null)
