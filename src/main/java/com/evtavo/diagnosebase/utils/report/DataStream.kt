package com.evtavo.diagnosebase.utils.report

/** A data stream item in a report, as read at [time]. */
class DataStream(
    val id: String,
    val title: String,
    val unit: String,
    val value: String,
    val time: String,
    val subDataStreams: MutableList<SubDataStream>,
)
