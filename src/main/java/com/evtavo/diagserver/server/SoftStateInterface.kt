package com.evtavo.diagserver.server

/** The diagnosis settings service: the unit system chosen (0 metric, 1 imperial), if any. */
interface SoftStateInterface {
    fun getMeasureType(): Int?
}
