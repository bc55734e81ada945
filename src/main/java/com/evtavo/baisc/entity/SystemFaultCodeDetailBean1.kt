package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

/** The backend's texts for fault codes, and a fault code as a report lists it. */
@Serializable
class SystemFaultCodeDetailBean1 {
    var list: List<SystemFaultCodeDetailBean>? = null

    @Serializable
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
