/*
 * Holds one software package record for kotlinx.serialization, carrying package and version
 * identifiers, vehicle, area and language fields, download and checksum links, and local download
 * state.
 */
package com.evtavo.baisc.db.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SoftPackageEntity(
    var iid: Int = 0,
    @SerialName("soft_pack_id") var softPackId: String = "",
    @SerialName("package_soft_name") var packageSoftName: String = "",
    var id: Int = 0,
    @SerialName("softName") var softName: String = "",
    @SerialName("softType") var softType: String = "",
    @SerialName("vehicleType") var vehicleType: String = "",
    var area: String = "",
    var vid: Int = 0,
    @SerialName("versionNo") var versionNo: String = "",
    @SerialName("versionInnerNo") var versionInnerNo: String = "",
    @SerialName("md5Link") var md5Link: String = "",
    @SerialName("langType") var langType: String = "",
    var size: String = "",
    var link: String = "",
    var lid: Int = 0,
    var sid: Int = 0,
    @SerialName("pdt_code") var pdtCode: String = "",
    @SerialName("son_soft_pack_id") var sonSoftPackId: String = "",
    @SerialName("isDownload") var isDownload: Boolean = false,
    var path: String = "",
    @SerialName("curVersion") var cur_version: String = "",
    var sn: String = ""
)
