package com.evtavo.diagnosebase

import com.cnlaunch.diagnosemodule.DiagnoseLogicBusiness

/**
 * How a run starts. [type] is the engine's run mode; as text it is also the VIN input type the
 * screens compare with DiagnoseConstants.DIAG_INPUT_TYPE ("17" for a normal run).
 */
enum class DiagnoseMode(val type: Int) {
    /** A normal run: the software asks for what it needs. */
    AUTOSEARCH_DEFAULT(17),

    /** The VIN was typed in or scanned. */
    AUTOSEARCH_INPUT(DiagnoseLogicBusiness.MODE_INPUT_VIN),

    /** The OBD connector check (pin detection). */
    AUTOSEARCH_OBD_PIN(DiagnoseLogicBusiness.MODE_OBD_PIN),
}
