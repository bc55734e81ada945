package com.evtavo.baisc.entity

/**
 * A feedback the user sent: its number, its kind (subLogType "11", "12" or "13"), its state
 * ("0"/"1" in process, "2" resolved, else pending) and when it was made (milliseconds).
 */
class FeedbackHistory(
    val id: Long = 0,
    val subLogType: String? = null,
    val state: String? = null,
    val createTime: Long? = null,
)
