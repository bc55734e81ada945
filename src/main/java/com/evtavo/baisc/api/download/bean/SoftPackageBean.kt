package com.evtavo.baisc.api.download.bean

import com.evtavo.baisc.db.entity.SoftPackageEntity
import kotlinx.serialization.Serializable

/** The vehicle software the backend offers the device. */
@Serializable
data class SoftPackageBean(var list: List<SoftPackageEntity> = emptyList())
