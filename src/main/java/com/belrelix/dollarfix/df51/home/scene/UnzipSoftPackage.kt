/*
 * Extracts a downloaded package zip into the device's SN directory and shows extraction progress
 * on the download dialog, switching to the main thread for each update. On success it marks the
 * package as downloaded both in the DAO and on the entity, then hands off to setOptionAndLicense.
 * After that, on an IO coroutine, it deletes the zip and removes other version directories of the
 * package. On error it lets the user close the dialog, shows the install-failed title and deletes
 * the zip.
 */
package com.belrelix.dollarfix.df51.home.scene

import com.belrelix.dollarfix.df51.home.diag.mode.Mode
import com.belrelix.dollarfix.df51.home.dialog.DownLoadingDialog
import com.drake.net.utils.scope
import com.drake.net.utils.withIO
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.UnZipListener
import com.evtavo.baseres.R
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.diagnosebase.utils.getDownloadZipPath
import com.evtavo.diagnosebase.utils.getPublicVehiclesRootPath
import com.evtavo.diagnosebase.utils.getSNPath

/***
 * 解压压缩包
 * @param downloadSoft  软件包
 * @param dlg           下载对话框
 * @param downloadVehicle  车辆信息
 * @param enterMode     进入模式
 */
fun TabHomeScene.unzipSoftPackage(
    downloadSoft: SoftPackageEntity,
    dlg: DownLoadingDialog,
    downloadVehicle: UserVehicleEntity,
    enterMode: Mode
) {
    val softPackageEntity = downloadSoft
    FileUtils.unZipEx(getDownloadZipPath() + downloadSoft.softPackId + ".zip",
        getSNPath(sn),
        true,
        object : UnZipListener {
            override fun progress(step: Int, total: Int) {
                safeRunMain {
                    // Progress is shown only up to 98 percent. For example, step 49 of 50 gives 98
                    // and is shown, but step 50 of 50 gives 100 and is skipped. This callback
                    // therefore never shows completion.
                    if ((step.toDouble() / total) * 100 <= 98) {
                        dlg.setProgressStr(((step.toDouble() / total) * 100).toInt().toString())
                        dlg.setProgress(((step.toDouble() / total) * 100).toInt())
                        dlg.setVelocity("")
                        MLog.e("weq", "进度---" + ((step.toDouble() / total) * 100).toInt())
                    }
                }
            }

            override fun start() {}

            override fun success() {//解压成功
                softPackageDao.setIsDownloadSoft(
                    softPackageEntity.softPackId,
                    softPackageEntity.versionNo
                )
                // softPackageEntity and downloadSoft are the same object, so setOptionAndLicense
                // already sees the installed version that was just written to the DAO.
                softPackageEntity.isDownload = true
                softPackageEntity.cur_version = softPackageEntity.versionNo
                setOptionAndLicense(dlg, downloadSoft, downloadVehicle, enterMode)
                scope {
                    withIO {
                        //删除zip
                        FileUtils.deleteFile(getDownloadZipPath() + downloadSoft.softPackId + ".zip")
                        //删除其他版本
                        val files = FileUtils.listFilesInDir(
                            getPublicVehiclesRootPath(
                                sn,
                                downloadSoft.softPackId
                            )
                        )
                        for (file in files) {
                            // Only directories named V plus the current version are kept, and
                            // plain files are left alone. For example, with version 2.1, V2.1
                            // stays and V2.0 is deleted.
                            if (file.name != "V" + softPackageEntity.cur_version && file.isDirectory) {
                                FileUtils.deleteDirectory(file)
                            }
                        }
                    }
                }
            }

            override fun error(code: Int, e: Throwable) {//异常
                safeRunMain {
                    // Making the close button clickable again lets the user dismiss the dialog
                    // after the failure.
                    dlg.ivClose?.isClickable = true
                    dlg.setTitle(R.string.installation_failed)
                    scope {
                        withIO {
                            //删除zip
                            FileUtils.deleteFile(getDownloadZipPath() + downloadSoft.softPackId + ".zip")
                        }
                    }
                }
            }

            override fun finished() {}
        })
}
