package com.evtavo.baisc.db.entity

import kotlinx.serialization.Serializable

/** The app's settings from the server: channels on, the Home banner image, newest version. */
@Serializable
data class BaseInfoBean(var multiChannel: Boolean = false, var image: String = "", var version: String = "")
