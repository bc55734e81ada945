/*
 * Runs the home tab's network and database work and the steps that lead into diagnosis. On load,
 * initSoftPackage stores the fetched package list, marks the stored rows that the server flags as
 * downloaded, and then refreshes the vehicle card. Before diagnosis, downloadLicense posts a
 * license request and passes the outcome to downloadLicenseResponse. On success that method closes
 * the dialog, starts diagnosis and records the package as downloaded with its version; on failure
 * it puts the dialog into a retry state. downloadOption separately fetches a vehicle configuration
 * and writes it to a JSON file named after the VIN.
 */
package com.belrelix.dollarfix.df51.home.scene

import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.belrelix.dollarfix.basic.dialog.MessageDialog
import com.belrelix.dollarfix.basic.dialog.OnActionListener
import com.belrelix.dollarfix.basic.manager.DeviceScanManager
import com.belrelix.dollarfix.df51.R
import com.belrelix.dollarfix.df51.home.diag.mode.Mode
import com.belrelix.dollarfix.df51.home.dialog.DownLoadingDialog
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.api.download.bean.LicenseBean
import com.evtavo.baisc.api.download.bean.OptionJsonBean
import com.evtavo.baisc.api.download.bean.SoftPackageBean
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.OptionDecodeUtils
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.diagnosebase.utils.getPublicVehiclesPath

class TabHomeScene : BaseScene() {

    /**
     * These start as empty entities rather than null; diagModeInterceptor reads all three fields
     * when it is called.
     */
    private var downloadSoft: SoftPackageEntity? = SoftPackageEntity()
    private var downloadVehicle: UserVehicleEntity? = UserVehicleEntity()
    private var enterMode: Mode? = null

    fun initEvent() {
        headerView.addRightWithDrawable(
            autoApplyResource(0.033F) { R.drawable.add },
            view,
            R.id.user_info_action,
            startPadding = 0.02F
        ) {
            // DeviceScanManager.lockAndUnsearch runs before the device scene is pushed, and the
            // same event name is passed to startProject as well as logged.
            startProject({
                logEvent("home_add_device_click")
                DeviceScanManager.lockAndUnsearch()
                pushScene(DevicesFoundSence.newInstance())
            }, "home_add_device_click")
        }
    }

    fun initSoftPackage() {
        scopeNetLife {
            val softPackage = Get<SoftPackageBean>("").await()
            // Only packages whose isDownload is exactly "1" are kept, so their ids can later be
            // matched against stored rows; for flags "1", "0" and null, only the first is kept.
            val isDownloadSofts: MutableList<SoftPackageEntity> = ArrayList()
            for (soft in softPackage.info ?: listOf()) {
                if (soft.isDownload == "1") isDownloadSofts.add(soft)
            }
            // 保存下载下来的软件包信息
            withIO {
                // A null info list is treated as empty, so nothing is inserted and no rows are
                // marked.
                for (soft in softPackage.info ?: listOf()) {
                    softPackageDao.insertSoftPackageEntity(soft)
                }
                val curSofts = softPackageDao.getCurSofts()
                // Each stored current package whose softPackId matches a flagged one is set to
                // downloaded with the flagged package's cur_version; with n stored and m flagged,
                // this makes n×m comparisons.
                for (pack in curSofts) {
                    for (down in isDownloadSofts) {
                        if (pack.softPackId == down.softPackId) {
                            softPackageDao.updateSoftPackageEntity(
                                true,
                                down.softPackId,
                                down.cur_version
                            )
                        }
                    }
                }
                // The vehicle card refresh is posted to the main thread only after all inserts and
                // updates have finished.
                MLog.e("weq", "结束处理软件列表")
                // 更新显示在车量卡片的车信息
                safeRunMain { setCurSelectVehicle() }
            }
        }
    }

    fun diagModeInterceptor() {
        // The local copies hold the field values at call time, so the cancel callback starts
        // diagnosis with these values even if the fields change later.
        var downloadSoft = this.downloadSoft
        var downloadVehicle = this.downloadVehicle
        var enterMode = this.enterMode
        safeRunMain {
            MessageDialog(requireActivity())
                .setOnActionListener(object : OnActionListener() {
                    // OK leads to adding a vehicle; cancel continues straight into diagnosis with
                    // the captured values.
                    override fun onOk(v: BasePopupView) {
                        v.dismiss()
                        pushScene("m.ADD_VEHICLE")
                    }

                    override fun onCancel() {
                        super.onCancel()
                        startDiag(downloadSoft, downloadVehicle, enterMode)
                    }
                })
                .show()
        }
    }

    // 获取车辆配置，写入车辆目录下的 VIN.JSON
    fun downloadOption(
        downloadSoft: SoftPackageEntity,
        downloadVehicle: UserVehicleEntity,
    ) {
        scopeNetLife {
            val vehicleOption = Post<OptionJsonBean>("") {
                setClient { }
                param("method", "dndsoft.vinsystemconfig.get")
                param("make", downloadSoft.softPackId)
                param("model", downloadVehicle.vehicleModel)
                param("year", downloadVehicle.year)
                param("vin", downloadVehicle.vin)
            }.await()
            // Empty or null info gives an empty string; if that string or the decoded result is
            // empty or null, the write below is skipped and no file is created.
            val vinSystemConfigPo = if (vehicleOption.info.isNullOrEmpty()) "" else OptionDecodeUtils.getVinSystemConfigPo(
                vehicleOption.info
            )
            if (!vinSystemConfigPo.isNullOrEmpty()) {
                withIO {
                    MLog.e("weq", "写配置")

                    // The directory depends on the serial number, package id and current version,
                    // so each version of a package gets its own folder; the file is named with the
                    // VIN plus ".JSON".
                    FileUtils.writeTxtToFile(
                        vinSystemConfigPo,
                        getPublicVehiclesPath(
                            sn,
                            downloadSoft.softPackId,
                            downloadSoft.cur_version
                        ),
                        downloadVehicle.vin.toString() + ".JSON"

                    )
                }
            }
        }
    }

    /**
     * 下载licence
     */
    fun downloadLicense(
        dlg: DownLoadingDialog?,
        downloadSoft: SoftPackageEntity,
        downloadVehicle: UserVehicleEntity,
        enterMode: Mode,
        versionNo: String
    ) {
        scopeNetLife {
            val license = Post<LicenseBean>("") {
                setClient { }
                param("method", "dndcore.encryptinfo.getLicense")
                param("sn", sn)
                param("softName", downloadSoft.softPackId)
                param("versionNo", versionNo)
            }.await()
            // cur_version is replaced only when the code is 200 and a version is present; a 200
            // without a version keeps the old value but still counts as success below.
            if (license.code == 200 && !license.info?.version.isNullOrEmpty()) {
                downloadSoft.cur_version = license.info?.version
            }
            downloadLicenseResponse(dlg, license.code == 200, downloadSoft, downloadVehicle, enterMode)
        }.catch {
            handleError(it)
            dlg?.ivClose?.isClickable = true
            downloadLicenseResponse(
                dlg,
                false,
                downloadSoft,
                downloadVehicle,
                enterMode
            )
        }
    }

    fun downloadLicenseResponse(
        dlg: DownLoadingDialog?,
        boolean: Boolean,
        downloadSoft: SoftPackageEntity,
        downloadVehicle: UserVehicleEntity,
        enterMode: Mode
    ) {
        // boolean is the success flag; true only when the license call returned code 200.
        if (boolean) {
            dlg?.dismiss()
            startDiag(downloadSoft, downloadVehicle, enterMode)

            // The database update runs after startDiag is called, in its own scope, and stores the
            // cur_version that downloadLicense may have replaced.
            scopeNetLife {
                withIO {
                    softPackageDao.updateSoftPackageEntity(
                        true,
                        downloadSoft.softPackId,
                        downloadSoft.cur_version
                    )
                }
            }
        } else {
            safeRunMain {
                dlg?.setLicenseFail(true)
                // 重试时重新走诊断拦截流程
                dlg?.setOnLicenseRetryListener(object : DownLoadingDialog.OnLicenseRetryListener {
                    // Retry clears the failure state before calling doDiagModeInterceptor(true).
                    override fun onRetry() {
                        dlg?.setLicenseFail(false)
                        doDiagModeInterceptor(true)
                    }
                })
            }
        }
    }
}
