package com.evtavo.baisc.api.thinkfile.enums

/**
 * When a report was taken; [state] is the number the report JSON and the server use
 * (repair_state 0, 1, 2).
 */
enum class RepairState(val state: Int) {
    UNDEFINED(-1),
    PRE_REPAIR(0),
    POST_REPAIR(1),
    DIAGNOSTIC(2)
}
