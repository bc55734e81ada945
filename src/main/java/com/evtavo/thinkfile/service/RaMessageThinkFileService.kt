package com.evtavo.thinkfile.service

/** The report file service as another process offers it. */
interface RaMessageThinkFileService {
    fun saveReport(json: String): Boolean
}
