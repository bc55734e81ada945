package com.evtavo.baisc.utils

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

/** Crops a picked image freely (no fixed ratio) before it is used. */
class ImageFileCropEngine : CropFileEngine {
    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int) {
        UCrop.of(srcUri, destinationUri, dataSource).start(fragment.requireActivity(), fragment, requestCode)
    }
}
