package com.evtavo.baisc.db.entity

/** The vehicle make a VIN names: its brand code ("HONDA"). */
data class MakerEntity(var makerCode: String? = null)
