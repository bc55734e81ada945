package com.evtavo.thinkfile.service.option.record

import com.blankj.utilcode.util.Utils
import java.io.File

/** Records kept by the app itself when the report file service cannot take them. */
object RecordTool {
    /** Keeps [json] as a record titled [title] in [category]; false when it cannot be written. */
    @JvmStatic
    fun addRecord(title: String, category: String, json: String): Boolean = runCatching {
        val dir = File(Utils.getApp().filesDir, "records/$category").apply { mkdirs() }
        File(dir, "${System.currentTimeMillis()}_$title.json").writeText(json)
    }.isSuccess
}
