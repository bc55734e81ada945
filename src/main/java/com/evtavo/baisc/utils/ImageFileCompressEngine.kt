package com.evtavo.baisc.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileOutputStream

/**
 * Re-encodes each picked image as a JPEG (quality 80) in the cache; one that cannot be read is kept
 * as it is. Each result is handed back under the path the selector knows the image by (a file's
 * path, else its content uri).
 */
class ImageFileCompressEngine : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        for (uri in source) {
            val bitmap = try {
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            val out = bitmap?.let {
                val file = File(context.cacheDir, "compress_" + System.nanoTime() + ".jpg")
                FileOutputStream(file).use { stream -> it.compress(Bitmap.CompressFormat.JPEG, 80, stream) }
                file.path
            }
            call?.onCallback(if (uri.scheme == "file") uri.path else uri.toString(), out)
        }
    }
}
