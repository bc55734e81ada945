package com.evtavo.connect.physics.entity

/**
 * What a DPU reply said: [state] is true when the reply is a whole, intact answer to the order
 * (header, length, checksum, the order's counter and answer command word); [command] is the
 * reply's command word and [data] the bytes after it.
 */
class AnalysisData(
    val state: Boolean,
    val command: Int = 0,
    val data: ByteArray = ByteArray(0),
)
