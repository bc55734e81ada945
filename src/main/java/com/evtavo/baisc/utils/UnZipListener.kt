package com.evtavo.baisc.utils

/**
 * Hears how FileUtils.unZipEx goes: start, a progress step per entry, then success or error, and
 * finished last.
 */
interface UnZipListener {
    fun progress(step: Int, total: Int)
    fun start()
    fun success()
    fun error(code: Int, e: Throwable)
    fun finished()
}
