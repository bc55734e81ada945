package com.evtavo.diagnosebase.bean

/** An OBD test report's own content (stored as JSON in the report). */
class ObdTestInfo {
    var plate: String? = null
}
