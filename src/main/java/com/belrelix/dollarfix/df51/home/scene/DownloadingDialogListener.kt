/*
 * When the user dismisses the downloading dialog, cancels the package's download task, which the
 * task manager identifies by the package link.
 */
package com.belrelix.dollarfix.df51.home.scene

import com.belrelix.dollarfix.df51.home.dialog.DownLoadingDialog
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.diagnosebase.utils.DownloadSoftTaskManager

/***
 * 监听下载软件弹窗取消
 */
class DownloadingDialogListener(private val downloadSoft: SoftPackageEntity) : DownLoadingDialog.OnDismissListener {
    override fun onDismiss(fromUser: Boolean) {
        // Dismissals that do not come from the user leave the download running.
        if (fromUser) {
            DownloadSoftTaskManager.cancel(downloadSoft.link)
        }
    }

}
