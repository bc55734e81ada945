package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.Get
import com.evtavo.baisc.entity.FeedbackHistory
import com.google.gson.Gson
import kotlinx.coroutines.coroutineScope

/** The feedback API's list reply: code 200 means the user's feedback is in data. */
class FeedbackHistoryList(val code: Int = 0, val data: List<FeedbackHistory>? = null)

/** The user's feedback, from the same API the feedback form posts to. */
object FeedbackDataService {
    suspend fun loadFeedbackHistory(): FeedbackHistoryList = coroutineScope {
        val json = Get<String>("https://api.example/api/api/feedbackInfo/getDiagFeedbackInfoList").await()
        Gson().fromJson(json, FeedbackHistoryList::class.java)
    }
}
