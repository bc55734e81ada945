package com.evtavo.diagnosebase.utils

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.inf.IEntity

/** The state of a soft package's download task (Aria), by its link. */
object DownloadSoftTaskManager {
    private fun entity(url: String): DownloadEntity? = Aria.download(this).getFirstDownloadEntity(url)

    /** Whether a task for [url] was ever created. */
    fun isLoad(url: String): Boolean = Aria.download(this).taskExists(url)

    fun isStop(url: String): Boolean = entity(url)?.state == IEntity.STATE_STOP

    fun isWait(url: String): Boolean = entity(url)?.state == IEntity.STATE_WAIT

    fun isRunning(url: String): Boolean = entity(url)?.state == IEntity.STATE_RUNNING

    fun resume(url: String) {
        entity(url)?.let { Aria.download(this).load(it.id).resume() }
    }

    fun reTry(url: String) {
        entity(url)?.let { Aria.download(this).load(it.id).reTry() }
    }

    fun cancel(url: String) {
        entity(url)?.let { Aria.download(this).load(it.id).cancel() }
    }
}
