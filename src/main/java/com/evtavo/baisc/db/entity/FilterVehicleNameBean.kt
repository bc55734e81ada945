package com.evtavo.baisc.db.entity

/**
 * A vehicle in the report filter: its name, VIN (none for "Others") and whether it is checked.
 */
class FilterVehicleNameBean {
    var name: String = ""
    var vin: String? = null
    var isCheck: Boolean = false
}
