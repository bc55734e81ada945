// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule

import android.os.Bundle

/** How the engine drives the app: the screens it asks for, and the end of a run. */
interface IDiagnoseEdgeLogicCallback {
    /** Show screen [ui] (one of DiagnoseLogicBusiness.UI_*) with what [data] carries. */
    fun onShowUI(ui: String, data: Bundle)

    /** The run is over: 0 when it ended normally, else an error code. */
    fun onExit(code: Int)
}
