/*
 * Mutable holder for one system of a report. The no-argument constructor leaves each nullable
 * field null and each list empty, and the secondary constructor fills the first seven fields.
 */
package com.evtavo.diagnosebase.utils.report

/** A vehicle system in a report: its fault codes and data streams. */
class SystemFaultCode() {
    var nameId: String? = null
    var system: String? = null
    var systemUid: String? = null
    var displayNo: Int? = null
    var isNewSys: Int? = null
    var dtcs: MutableList<Dtc> = mutableListOf()
    var dataStreams: MutableList<DataStream> = mutableListOf()

    /**
     * Neither constructor sets these seven fields; they stay null until assigned.
     */
    var code: String? = null
    var name: String? = null
    var status: String? = null
    var localizedDesc: String? = null
    var faultCode: String? = null
    var systemName: String? = null
    var dtcdefinition: String? = null

    constructor(
        nameId: String?,
        system: String?,
        systemUid: String?,
        displayNo: Int?,
        isNewSys: Int?,
        dtcs: MutableList<Dtc>,
        dataStreams: MutableList<DataStream>
    ) : this() {
        this.nameId = nameId
        this.system = system
        this.systemUid = systemUid
        this.displayNo = displayNo
        this.isNewSys = isNewSys
        // The given lists are kept, not copied, so later changes to them show here.
        this.dtcs = dtcs
        this.dataStreams = dataStreams
    }
}
