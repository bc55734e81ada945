package com.evtavo.baisc.utils

import com.blankj.utilcode.util.Utils
import java.io.File

/** Folders of the app's own files. */
object PathUtils {
    /** Where the log archives sent with a feedback are made. */
    @get:JvmName("logZipPath")
    val logZipPath: String
        get() = dir("logzip")

    fun getLogZipPath(): String = logZipPath

    /** Where the diagnosis and OBD logs are written (one folder for every kind and user). */
    fun getLogsPath(logType: Int, userType: Int): String = dir("logs")

    private fun dir(name: String): String = File(Utils.getApp().filesDir, name).apply { mkdirs() }.path
}
