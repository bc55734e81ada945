/*
 * Switches the torch for the caller and reports nothing back, so a missing camera service, no
 * camera with a flash, or a failed call all end quietly.
 */
package com.evtavo.baisc.utils

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

/** The phone's torch, through the first camera that has a flash. */
object FlashUtil {
    @JvmStatic
    fun changeFlashLight(on: Boolean, activity: Activity) {
        val manager = activity.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return
        try {
            val id = manager.cameraIdList.firstOrNull {
                // Compared with == true because the key can be absent and give null, and such
                // cameras are skipped.
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            } ?: return
            manager.setTorchMode(id, on)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
