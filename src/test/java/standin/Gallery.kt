/*
 * Serves a gallery to code that reads MediaStore through a content resolver. install keeps the
 * files in a shared companion list, registers this provider under MediaStore.AUTHORITY, and ties
 * each images/media uri with id i + 1 to a stream of the i-th file. Queries build their
 * MatrixCursor from that list at call time, so the _ID values 1..n match the registered uris. The
 * Bundle form of query answers only the first page, and writes are refused.
 */
package standin

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The phone's gallery under Robolectric: a media provider (authority "media") whose files table
 * lists [images] as MediaStore rows (the first added last), and whose content uris read the files.
 */
class Gallery : ContentProvider() {
    companion object {
        /**
         * Read on every query, so a later install changes what any open provider returns.
         */
        val images = ArrayList<File>()

        /** Puts [files] (images) in the gallery the apps see. */
        fun install(vararg files: File) {
            // Clears first, so each install replaces the gallery rather than adding to it.
            images.clear()
            images.addAll(files)
            Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
            val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
            images.forEachIndexed { i, file ->
                resolver.registerInputStreamSupplier(Uri.parse("content://media/external/images/media/" + (i + 1))) { file.inputStream() }
            }
        }
    }

    /**
     * Needs no setup, since every query reads the companion list.
     */
    override fun onCreate(): Boolean = true

    /** One page: every image on the first, none after it ("LIMIT n OFFSET m" in the arguments). */
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancel: CancellationSignal?): Cursor? {
        // Takes the number after "offset" in the SQL limit argument. For example, "20 offset 40"
        // gives 40 and an empty cursor. Without an offset or any arguments the value is 0, and the
        // full list is returned.
        val offset = queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)?.substringAfter("offset", "0")?.trim()?.toIntOrNull() ?: 0
        return if (offset > 0) MatrixCursor(projection ?: arrayOf(MediaStore.MediaColumns._ID)) else query(uri, projection, null, null, null)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        // With no projection, only _ID and DATA are returned.
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        val cursor = MatrixCursor(columns)
        images.forEachIndexed { i, file ->
            cursor.addRow(columns.map { column ->
                when {
                    // _ID is i + 1 as a Long, matching the uri registered by install.
                    column == MediaStore.MediaColumns._ID -> i + 1L
                    column == MediaStore.MediaColumns.DATA -> file.path
                    column == MediaStore.MediaColumns.MIME_TYPE -> "image/png"
                    column == MediaStore.MediaColumns.SIZE -> file.length()
                    column == MediaStore.MediaColumns.DISPLAY_NAME -> file.name
                    column == "bucket_display_name" -> "Camera"
                    column == "bucket_id" -> 1L
                    // The first image gets the largest value, and each later one is one less.
                    column == MediaStore.MediaColumns.DATE_ADDED -> 1_700_000_000L - i
                    // Any column whose name contains "count" gets the number of images. Unknown
                    // columns get 0.
                    column.contains("count", ignoreCase = true) -> images.size
                    else -> 0
                }
            })
        }
        return cursor
    }

    /**
     * Every uri reports image/png, the same as the MIME_TYPE column.
     */
    override fun getType(uri: Uri): String = "image/png"
    /**
     * Writes are refused: insert returns null, and delete and update change 0 rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int = 0
}
