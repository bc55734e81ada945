// Stand-in for uCrop (com.yalantis.ucrop), not served: own code written from this project's call sites; only the members the project calls.
// There is no crop screen: start() makes the result at once and hands it back to the fragment's
// onActivityResult (posted to the main thread). Each image is decoded (EXIF rotation applied),
// centre-cropped to the aspect ratio and scaled down to the maximum result size when those options are set,
// and written out; a source that cannot be decoded as a bitmap is copied unchanged. One image (single crop)
// goes to the destination uri, and the result intent carries its uri and size under the uCrop extra names
// PictureSelector reads; several (multi crop: each of the data source) go beside the destination, and the
// result carries a JSON array of their paths and sizes under "output", as the selector reads a multi crop
// (RESULT_OK); a failure carries the error (result code 96). Options that only style the crop screen have no effect.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import org.json.JSONArray
import org.json.JSONObject

class UCrop private constructor(private val source: Uri, private val destination: Uri, private val dataSource: List<String>) {

    private var options = Options()

    fun withOptions(options: Options): UCrop {
        this.options = options
        return this
    }

    /** The crop screen's image loader; unused, as there is no crop screen. */
    fun setImageEngine(engine: UCropImageEngine?): UCrop = this

    /** Makes the cropped image and delivers it to [fragment].onActivityResult(requestCode, ..). */
    @Suppress("DEPRECATION")
    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        val data = Intent()
        val resultCode = try {
            if (dataSource.size > 1) {
                val results = JSONArray()
                val target = File(destination.path!!)
                dataSource.forEachIndexed { i, path ->
                    val out = Uri.fromFile(File(target.parentFile, "CROP_" + i + "_" + target.name))
                    val (width, height) = writeResult(context, Uri.parse(path), out)
                    results.put(JSONObject().put("outPutPath", out.path).put("imageWidth", width).put("imageHeight", height)
                        .put("aspectRatio", if (width > 0 && height > 0) width.toDouble() / height else 0.0))
                }
                data.putExtra(MediaStore.EXTRA_OUTPUT, results.toString())
            } else {
                val (width, height) = writeResult(context, source, destination)
                data.putExtra(EXTRA_OUTPUT_URI, destination)
                data.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, width)
                data.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, height)
                if (width > 0 && height > 0) data.putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, width.toFloat() / height)
            }
            Activity.RESULT_OK
        } catch (e: Exception) {
            data.putExtra(EXTRA_ERROR, e)
            RESULT_ERROR
        }
        Handler(Looper.getMainLooper()).post {
            if (fragment.isAdded) fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** Writes the crop of [source] to [destination]; returns its width and height (-1 when copied undecoded). */
    private fun writeResult(context: Context, source: Uri, destination: Uri): Pair<Int, Int> {
        val bytes = open(context, source).use { it.readBytes() }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        val decoded = if (bounds.outWidth > 0) BitmapFactory.decodeByteArray(bytes, 0, bytes.size) else null
        if (decoded == null) {
            create(context, destination).use { it.write(bytes) }
            return -1 to -1
        }
        var bitmap: Bitmap = decoded
        val rotation = try {
            ExifInterface(ByteArrayInputStream(bytes)).rotationDegrees
        } catch (e: IOException) {
            0
        }
        if (rotation != 0) {
            val m = Matrix().apply { postRotate(rotation.toFloat()) }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
        }
        if (options.aspectX > 0f && options.aspectY > 0f) {
            val ratio = options.aspectX / options.aspectY
            var w = bitmap.width
            var h = bitmap.height
            if (w.toFloat() / h > ratio) w = (h * ratio).toInt().coerceIn(1, w) else h = (w / ratio).toInt().coerceIn(1, h)
            if (w != bitmap.width || h != bitmap.height) {
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.width - w) / 2, (bitmap.height - h) / 2, w, h)
            }
        }
        if (options.maxWidth > 0 && options.maxHeight > 0 &&
            (bitmap.width > options.maxWidth || bitmap.height > options.maxHeight)
        ) {
            val scale = minOf(options.maxWidth.toFloat() / bitmap.width, options.maxHeight.toFloat() / bitmap.height)
            val w = (bitmap.width * scale).toInt().coerceAtLeast(1)
            val h = (bitmap.height * scale).toInt().coerceAtLeast(1)
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true)
        }
        val png = bounds.outMimeType == "image/png"
        create(context, destination).use {
            bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, it)
        }
        return bitmap.width to bitmap.height
    }

    private fun open(context: Context, uri: Uri): InputStream =
        if (uri.scheme == null) FileInputStream(uri.path!!)
        else context.contentResolver.openInputStream(uri) ?: throw IOException("cannot read $uri")

    private fun create(context: Context, uri: Uri): OutputStream {
        if (uri.scheme == null || uri.scheme == "file") {
            val file = File(uri.path!!)
            file.parentFile?.mkdirs()
            return FileOutputStream(file)
        }
        return context.contentResolver.openOutputStream(uri) ?: throw IOException("cannot write $uri")
    }

    /** Crop settings. Only the aspect ratio and the maximum result size change the result; the rest style the crop screen. */
    class Options {
        internal var aspectX = 0f
        internal var aspectY = 0f
        internal var maxWidth = 0
        internal var maxHeight = 0

        fun withAspectRatio(x: Float, y: Float) {
            aspectX = x
            aspectY = y
        }

        fun withMaxResultSize(width: Int, height: Int) {
            maxWidth = width
            maxHeight = height
        }

        fun setHideBottomControls(hide: Boolean) {}
        fun setFreeStyleCropEnabled(enabled: Boolean) {}
        fun setCircleDimmedLayer(circle: Boolean) {}
        fun setShowCropFrame(show: Boolean) {}
        fun setShowCropGrid(show: Boolean) {}
        fun isCropDragSmoothToCenter(smooth: Boolean) {}
        fun isForbidSkipMultipleCrop(forbid: Boolean) {}
        fun setMaxScaleMultiplier(multiplier: Float) {}
        fun isDarkStatusBarBlack(black: Boolean) {}
        fun isForbidCropGifWebp(forbid: Boolean) {}
        fun setStatusBarColor(color: Int) {}
        fun setToolbarColor(color: Int) {}
        fun setToolbarWidgetColor(color: Int) {}
    }

    companion object {
        private const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        private const val EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth"
        private const val EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight"
        private const val EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio"
        private const val EXTRA_ERROR = "com.yalantis.ucrop.Error"
        private const val RESULT_ERROR = 96

        /** A crop of [source] into [destination]; with more than one of [dataSource] (the selected paths), a crop of each. */
        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String>): UCrop = UCrop(source, destination, dataSource)
    }
}
