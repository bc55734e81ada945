package com.evtavo.baisc.api.download.bean

import kotlinx.serialization.Serializable

/** A file the backend sends as hex text: a vehicle's option file, or a licence. */
@Serializable
data class OptionJsonBean(var info: String? = null)
