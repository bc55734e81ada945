/*
 * Shared state ties the parts together. binding is set in onCreateView and read by the listeners
 * and refresh; camera arrives asynchronously from startCamera; photo holds the last preview
 * snapshot; and analysis holds the last VIN the dialog accepted. The history is a base64-encoded
 * list of "VIN|time" strings in SPUtils. Each change to it goes through saveHistory and is
 * followed by refresh, which rebuilds the rows.
 */
package com.evtavo.vinscanner

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.requireNavigationScene
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evtavo.diagnosebase.utils.base64DecodeList
import com.evtavo.diagnosebase.utils.base64EncodeList
import com.evtavo.diagnosebase.utils.format
import com.evtavo.diagnosebase.utils.isVINLetter
import com.evtavo.vinscanner.databinding.ActivityMainBinding
import com.evtavo.vinscanner.databinding.DialogEditVinBinding
import com.evtavo.vinscanner.databinding.RvAnalysisItemBinding
import com.evtavo.vinscanner.databinding.RvHistoryItemBinding
import com.evtavo.vinscanner.databinding.RvHistoryTitleBinding
import java.util.Date

/**
 * The VIN scanner: the camera picture with a window to hold the VIN plate in, and a button that
 * takes a photo. The VIN in the photo is read by the user, who types it in beside the photo; it is
 * checked (17 VIN characters) and kept in the scan history. Confirming a VIN, new or from the
 * history, gives it to [onVin] and closes the scanner.
 */
class VinScannerScene : Scene() {
    /** Gets the VIN the user confirmed. */
    var onVin: ((String) -> Unit)? = null

    /**
     * Row models: the accepted VIN, the history header and one stored entry; setup maps each type
     * to its item layout.
     */
    private class Analysis(val vin: String)
    private object HistoryTitle
    private class HistoryItem(val vin: String, val time: String)

    private lateinit var binding: ActivityMainBinding
    /**
     * Null until the dialog accepts a VIN; once set, it is the first row and prefills the dialog
     * the photo button opens.
     */
    private var analysis: String? = null
    private var photo: Bitmap? = null
    private var camera: Camera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        binding = ActivityMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener { requireNavigationScene().pop() }
        binding.ivFlashLight.setOnClickListener {
            // Counts as lit only when the torch state value is 1; any other value, or no value
            // yet, leads to enableTorch(true).
            val torch = camera?.cameraInfo?.torchState?.value == 1
            camera?.cameraControl?.enableTorch(!torch)
        }
        binding.imgTakePhoto.setOnClickListener {
            // PreviewView.getBitmap gives null before a frame is shown; the thumbnail is then
            // hidden but the dialog still opens.
            photo = binding.cameraPreview.bitmap
            binding.imgPreview.setImageBitmap(photo)
            binding.imgPreview.visibility = if (photo == null) View.GONE else View.VISIBLE
            showEditDialog(analysis.orEmpty())
        }
        binding.rvResult.linear().setup {
            addType<Analysis>(R.layout.rv_analysis_item)
            addType<HistoryTitle>(R.layout.rv_history_title)
            addType<HistoryItem>(R.layout.rv_history_item)
            onBind {
                when (val model = getModel<Any>()) {
                    is Analysis -> RvAnalysisItemBinding.bind(itemView).run {
                        tvVin.text = model.vin
                        imgEdit.setOnClickListener { showEditDialog(model.vin) }
                        imgConfirm.setOnClickListener { confirm(model.vin) }
                    }
                    is HistoryTitle -> RvHistoryTitleBinding.bind(itemView).run {
                        tvTitle.setText(R.string.vin_scan_history)
                        imgRefresh.setOnClickListener { refresh() }
                    }
                    is HistoryItem -> RvHistoryItemBinding.bind(itemView).run {
                        tvVin.text = model.vin
                        tvTime.text = model.time
                        imgHistoryConfirm.setOnClickListener { confirm(model.vin) }
                        imgHistoryDelete.setOnClickListener {
                            // Matching the VIN plus "|" drops entries for exactly this VIN and
                            // keeps the rest in order.
                            saveHistory(history().filterNot { it.startsWith(model.vin + "|") })
                            refresh()
                        }
                        // Divider hidden on the last row: for [Analysis, HistoryTitle, item,
                        // item], size 4, the item at position 3 is INVISIBLE.
                        vLine.visibility = if (modelPosition == (models?.size ?: 0) - 1) View.INVISIBLE else View.VISIBLE
                    }
                }
            }
        }
        refresh()
        startCamera()
    }

    private fun startCamera() {
        val context = requireSceneContext()
        // The permission is not requested here; without it the preview stays blank until
        // onViewCreated runs again with CAMERA granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return
        val future = runCatching { ProcessCameraProvider.getInstance(context) }.getOrNull() ?: return
        future.addListener({
            val provider = runCatching { future.get() }.getOrNull() ?: return@addListener
            // The future may finish after the view is gone, so nothing is bound then.
            if (view == null) return@addListener
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.cameraPreview.surfaceProvider) }
            // Tied to the scene's lifecycle; a failure, such as no back camera, leaves camera
            // null.
            camera = runCatching { provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview) }.getOrNull()
        }, ContextCompat.getMainExecutor(context))
    }

    /** The user reads the VIN off the photo and types it; a valid one becomes the analysis. */
    private fun showEditDialog(vin: String) {
        val dialog = Dialog(requireSceneContext())
        val edit = DialogEditVinBinding.inflate(LayoutInflater.from(dialog.context))
        dialog.setContentView(edit.root)
        edit.tvTitle.setText(R.string.vin_scan_edit_title)
        edit.imgPreview.setImageBitmap(photo)
        edit.imgPreview.visibility = if (photo == null) View.GONE else View.VISIBLE
        edit.etVin.setText(vin)
        edit.btnCancel.setOnClickListener { dialog.dismiss() }
        edit.btnConfirm.setOnClickListener {
            // Example: " xyz1234567a123456 " becomes "XYZ1234567A123456", 17 characters, passing
            // the length test.
            val typed = edit.etVin.text.toString().trim().uppercase()
            if (typed.length != 17 || !typed.isVINLetter()) {
                ToastUtils.showShort(R.string.vin_scan_invalid)
                return@setOnClickListener
            }
            analysis = typed
            // New entry first and older entries for the same VIN dropped, so each VIN appears
            // once, newest first, timed with the pattern yyyy-MM-dd HH:mm.
            saveHistory(listOf(typed + "|" + Date().format("yyyy-MM-dd HH:mm")) + history().filterNot { it.startsWith("$typed|") })
            refresh()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun confirm(vin: String) {
        // Pops first, so onVin runs after the scanner's removal has been requested.
        requireNavigationScene().pop()
        onVin?.invoke(vin)
    }

    private fun refresh() {
        // Entries that do not split into exactly two parts on "|" are skipped.
        val history = history().map { it.split("|") }.filter { it.size == 2 }.map { HistoryItem(it[0], it[1]) }
        // Example: no analysis and two entries give [HistoryTitle, item, item]; with no entries
        // the header is left out too.
        binding.rvResult.models = listOfNotNull(analysis?.let { Analysis(it) }) + (if (history.isEmpty()) emptyList() else listOf(HistoryTitle) + history)
    }

    /** Scanned VINs, newest first, each as "VIN|time". */
    private fun history(): List<String> =
        SPUtils.getInstance().getString(KEY_HISTORY).takeIf { it.isNotEmpty() }?.let { runCatching { base64DecodeList(it) }.getOrNull() }.orEmpty()

    private fun saveHistory(list: List<String>) {
        // Replaces the whole stored list, so callers pass the complete new one.
        SPUtils.getInstance().put(KEY_HISTORY, base64EncodeList(list))
    }

    private companion object {
        const val KEY_HISTORY = "vin_scan_history"
    }
}
