package com.evtavo.baisc.http.converter

/**
 * The reply formats SerializationConverter reads.
 */
enum class ConverterEnum {
    /** The API gateway's envelope: {"code": "10000", "msg": ..., "data": ...}. */
    THINK_DEVICE
}
