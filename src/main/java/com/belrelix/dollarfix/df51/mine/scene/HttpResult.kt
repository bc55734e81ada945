package com.belrelix.dollarfix.df51.mine.scene

import kotlinx.serialization.Serializable

/** The reply of the feedback upload: the number the feedback is kept under. */
@Serializable
class HttpResult(val id: Long = 0)
