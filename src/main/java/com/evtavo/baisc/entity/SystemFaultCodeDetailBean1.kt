package com.evtavo.baisc.entity

/** The backend's texts for fault codes, and a fault code as a report lists it. */
class SystemFaultCodeDetailBean1 {
    var list: List<SystemFaultCodeDetailBean>? = null

    class SystemFaultCodeDetailBean {
        var faultCode: String? = null
        var description: String? = null
        var reason: String? = null
        var repairSuggestions: String? = null
        var faultCodeName: String? = null
        var statusName: String? = null
        var localizedDesc: String? = null
        var systemName: String? = null
        var dtcdefinition: String? = null
    }
}
