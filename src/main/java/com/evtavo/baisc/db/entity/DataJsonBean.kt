package com.evtavo.baisc.db.entity

/**
 * A diagnosis report's dataJson as Gson reads it: one entry per system, each with its fault codes
 * and data streams. Keys the report holds besides these are dropped when it is written back.
 */
class DataJsonBean {
    var data: List<DataBean?> = emptyList()

    class DataBean {
        var dtcs: List<Any?>? = null
        var datastreams: List<Any?>? = null
    }
}
