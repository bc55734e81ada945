package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.request.BodyRequest
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCropImageEngine
import java.io.File

/** The crop screen's image loader: this crop needs none of its own. */
fun cropImageEngine(): UCropImageEngine = object : UCropImageEngine {}

/** Uploads the picked (cropped) avatar as the "file" part; the reply lists its URL. */
fun AccountSettingsScene.picUrls(result: ArrayList<LocalMedia>?): BodyRequest.() -> Unit = {
    param("method", "usercenter.userinfo.uploadAvatar")
    param("file", result?.firstOrNull()?.availablePath?.let { File(it) })
}
