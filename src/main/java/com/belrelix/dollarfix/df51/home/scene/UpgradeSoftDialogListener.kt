/*
 * When the user closes the upgrade dialog, stops the package's download task, which is looked up
 * by the package link.
 */
package com.belrelix.dollarfix.df51.home.scene

import com.belrelix.dollarfix.df51.home.dialog.DownLoadingDialog
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.diagnosebase.utils.DownloadSoftTaskManager

/***
 * 监听升级弹窗取消
 */
class UpgradeSoftDialogListener(private val downloadSoft: SoftPackageEntity) : DownLoadingDialog.OnDismissListener {
    override fun onDismiss(fromUser: Boolean) {
        // A dismissal made by the code rather than the user does not cancel the download.
        if (fromUser) {
            DownloadSoftTaskManager.cancel(downloadSoft.link)
        }
    }

}
