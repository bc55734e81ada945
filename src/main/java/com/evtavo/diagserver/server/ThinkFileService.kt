package com.evtavo.diagserver.server

/** The report file service: keeps a report's JSON, taken at [time], and says whether it did. */
interface ThinkFileService {
    fun saveReport(json: String, time: String, callback: (Boolean) -> Unit)
}
