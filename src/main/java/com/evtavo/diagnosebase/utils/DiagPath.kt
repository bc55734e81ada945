package com.evtavo.diagnosebase.utils

import com.blankj.utilcode.util.Utils
import java.io.File

/*
 * Where diagnosis keeps its files. Under the project folder each device (serial number) has its
 * folder, holding the vehicle software (VEHICLES/<package>/V<version>/) and the licences
 * (LICENSE/<package>/V<version>/). Every path ends with "/" and its folder exists.
 */

private fun folder(path: String): String = path.also { File(it).mkdirs() }

/** The project folder: in the app's files (0), else in its external files. */
fun getProjectPath(type: Int = 0): String {
    val app = Utils.getApp()
    val base = if (type == 0) app.filesDir else app.getExternalFilesDir(null) ?: app.filesDir
    return folder(base.path + "/diagnose/")
}

fun getSNPath(sn: String): String = folder(getProjectPath() + sn + "/")

fun getPublicVehiclesRootPath(sn: String, softPackageId: String): String = folder(getSNPath(sn) + "VEHICLES/" + softPackageId + "/")

fun getPublicVehiclesPath(sn: String, softPackageId: String, version: String): String =
    folder(getPublicVehiclesRootPath(sn, softPackageId) + "V" + version + "/")

fun getLicenseRootPath(sn: String, softPackageId: String): String = folder(getSNPath(sn) + "LICENSE/" + softPackageId + "/")

fun getLicensePath(sn: String, softPackageId: String, version: String): String =
    folder(getLicenseRootPath(sn, softPackageId) + "V" + version + "/")

/** Where downloaded soft packages wait to be unzipped. */
fun getDownloadZipPath(): String = folder(getProjectPath() + "download/")

/** A temporary folder [sub] under [base]; emptied first when [clear]. */
fun getDtcTempPath(base: String, sub: String, clear: Boolean): String {
    val dir = File(base + "temp/" + sub + "/")
    if (clear) dir.deleteRecursively()
    return folder(dir.path + "/")
}
