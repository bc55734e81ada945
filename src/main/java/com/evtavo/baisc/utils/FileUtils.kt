package com.evtavo.baisc.utils

import java.io.File

/** File helpers. */
object FileUtils {
    /** The files directly in [dir]; none when it is missing. */
    fun listFilesInDir(dir: String): List<File> = File(dir).listFiles()?.filter { it.isFile } ?: emptyList()

    /** Deletes the file at [path]; true when it is gone. */
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return !file.exists() || file.delete()
    }
}
