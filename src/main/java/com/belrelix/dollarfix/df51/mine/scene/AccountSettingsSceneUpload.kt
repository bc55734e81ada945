/*
 * Uploads the picked images, saves the first returned URL as the user's icon, sends the profile
 * update and stores the icon locally, then shows the local copy.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.Post
import com.luck.picture.lib.entity.LocalMedia
import com.evtavo.baisc.db.entity.uploadDateBean
import kotlinx.coroutines.CoroutineScope

suspend fun AccountSettingsScene.uploadSelectedPic(scope: CoroutineScope, result: ArrayList<LocalMedia>?) {
    val deferred = scope.Post<uploadDateBean>("", null, picUrls(result))
    val data = deferred.await()
    // Only the first URL in the response is used.
    val url = data.data[0]
    userIcon = url
    userName = null
    updateUserInfo(scope)
    userInfoDao.setUserIcon(url)

    // Show the locally picked image rather than the uploaded one
    binding?.let {
        circleImgLoader(result?.get(0)?.sandboxPath, it.ivUserIcon)
    }
}
