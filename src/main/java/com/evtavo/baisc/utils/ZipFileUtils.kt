package com.evtavo.baisc.utils

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Zip archives of files. */
object ZipFileUtils {
    /** Writes [files] (by name, no folders) into the archive [zip]. */
    fun zipFiles(files: List<File>, zip: File) {
        zip.parentFile?.mkdirs()
        ZipOutputStream(FileOutputStream(zip)).use { out ->
            for (file in files) {
                out.putNextEntry(ZipEntry(file.name))
                file.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
    }

    /** Writes the file or folder at [srcPath] into the archive at [zipPath]. */
    fun zipFolder(srcPath: String, zipPath: String) {
        val src = File(srcPath)
        if (!src.isDirectory) return zipFiles(listOf(src), File(zipPath))
        val files = src.walkTopDown().filter { it.isFile }.toList()
        val zip = File(zipPath)
        zip.parentFile?.mkdirs()
        ZipOutputStream(FileOutputStream(zip)).use { out ->
            for (file in files) {
                out.putNextEntry(ZipEntry(file.relativeTo(src).invariantSeparatorsPath))
                file.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
    }
}
