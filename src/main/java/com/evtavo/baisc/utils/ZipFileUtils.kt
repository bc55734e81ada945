package com.evtavo.baisc.utils

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Zip archives of files. */
object ZipFileUtils {
    /** Writes [files] (by name, no folders) into the archive [zip]. */
    fun zipFiles(files: List<File>, zip: File) = writeZip(files, zip) { it.name }

    /** Writes the file or folder at [srcPath] into the archive at [zipPath]. */
    fun zipFolder(srcPath: String, zipPath: String) {
        val src = File(srcPath)
        if (!src.isDirectory) return zipFiles(listOf(src), File(zipPath))
        writeZip(src.walkTopDown().filter { it.isFile }.toList(), File(zipPath)) { it.relativeTo(src).invariantSeparatorsPath }
    }

    /** Writes [files] into the archive [zip], each under the entry name [entryName] gives it. */
    private fun writeZip(files: List<File>, zip: File, entryName: (File) -> String) {
        zip.parentFile?.mkdirs()
        ZipOutputStream(FileOutputStream(zip)).use { out ->
            for (file in files) {
                out.putNextEntry(ZipEntry(entryName(file)))
                file.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
    }
}
