package com.evtavo.baisc.utils

import java.io.File
import java.io.IOException
import java.util.zip.ZipFile
import kotlin.concurrent.thread

/** File helpers. */
object FileUtils {
    /** Error code of a zip that cannot be read or whose entries leave the target folder. */
    const val UNZIP_ERROR = 1

    /** The files and folders directly in [dir]; none when it is missing. */
    fun listFilesInDir(dir: String): List<File> = File(dir).listFiles()?.toMutableList() ?: mutableListOf()

    /** Deletes the file at [path]; true when it is gone. */
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return !file.exists() || file.delete()
    }

    fun deleteDirectory(dir: File): Boolean = dir.deleteRecursively()

    fun isFileExits(path: String): Boolean = File(path).exists()

    /** Writes [text] to [dir]/[name], creating the folder. */
    fun writeTxtToFile(text: String, dir: String, name: String) {
        File(dir).mkdirs()
        File(dir, name).writeText(text)
    }

    /** Writes [bytes] to [dir]/[name], creating the folder. */
    fun whiteFileText(bytes: ByteArray, dir: String, name: String) {
        File(dir).mkdirs()
        File(dir, name).writeBytes(bytes)
    }

    /** Copies the licence files (LICENSE*) of [fromDir] into [toDir]. */
    fun copyLicense(fromDir: String, toDir: String) {
        File(toDir).mkdirs()
        listFilesInDir(fromDir).filter { it.isFile && it.name.uppercase().startsWith("LICENSE") }
            .forEach { it.copyTo(File(toDir, it.name), overwrite = true) }
    }

    /**
     * Unzips [zipPath] into [destDir] on a background thread; existing files are replaced when
     * [overwrite]. An entry that would land outside [destDir] fails the whole unzip.
     */
    fun unZipEx(zipPath: String, destDir: String, overwrite: Boolean, listener: UnZipListener) {
        thread(name = "unzip") {
            listener.start()
            try {
                val root = File(destDir).canonicalFile
                ZipFile(zipPath).use { zip ->
                    val entries = zip.entries().toList()
                    entries.forEachIndexed { i, entry ->
                        val target = File(root, entry.name).canonicalFile
                        if (!target.path.startsWith(root.path + File.separator) && target != root) {
                            throw IOException("zip entry ${entry.name} leaves $destDir")
                        }
                        if (entry.isDirectory) {
                            target.mkdirs()
                        } else if (overwrite || !target.exists()) {
                            target.parentFile?.mkdirs()
                            zip.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
                        }
                        listener.progress(i + 1, entries.size)
                    }
                }
                listener.success()
            } catch (e: IOException) {
                listener.error(UNZIP_ERROR, e)
            } finally {
                listener.finished()
            }
        }
    }
}
