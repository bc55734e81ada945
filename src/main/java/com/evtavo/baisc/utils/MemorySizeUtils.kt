package com.evtavo.baisc.utils

import java.io.File
import java.util.Locale

/** Sizes of folders, shown to the user. */
object MemorySizeUtils {
    /** The size of every file under [dir], in bytes. */
    fun getDirLength(dir: File?): Long = dir?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L

    /** Deletes everything in [dir] (the folder itself stays). */
    fun deleteDir(dir: File?): Boolean = dir?.listFiles()?.map { it.deleteRecursively() }?.all { it } ?: true

    /** [bytes] in the largest unit that keeps it at 1 or more, e.g. "1.50MB". */
    fun byte2FitMemorySizeUnit(bytes: Long): String = when {
        bytes < 1024 -> String.format(Locale.US, "%dB", bytes)
        bytes < 1024L * 1024 -> String.format(Locale.US, "%.2fKB", bytes / 1024.0)
        bytes < 1024L * 1024 * 1024 -> String.format(Locale.US, "%.2fMB", bytes / 1024.0 / 1024)
        else -> String.format(Locale.US, "%.2fGB", bytes / 1024.0 / 1024 / 1024)
    }
}
