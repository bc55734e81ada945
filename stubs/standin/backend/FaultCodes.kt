// Stand-in for the app's backend: the fault code library (see Backend.kt).
package standin.backend

import org.json.JSONArray
import org.json.JSONObject

/** What a brand says about a fault code. */
private class FaultCodeText(val brand: String, val description: String, val cause: String, val solution: String)

private val FAULT_CODES: Map<String, List<FaultCodeText>> = mapOf(
    "P0171" to listOf(
        FaultCodeText("Generic", "System Too Lean (Bank 1)",
            "Vacuum leak; dirty or faulty mass air flow sensor; weak fuel pump or clogged fuel filter; leaking injector seals",
            "Check the intake for vacuum leaks, clean or replace the MAF sensor, test fuel pressure"),
        FaultCodeText("Honda", "Fuel System Too Lean (Bank 1)",
            "Intake leak after the MAF sensor; PCV hose cracked; A/F sensor slow",
            "Smoke-test the intake, replace the PCV hose, check the A/F sensor signal"),
    ),
    "P0300" to listOf(
        FaultCodeText("Generic", "Random/Multiple Cylinder Misfire Detected",
            "Worn spark plugs or coils; vacuum leak; low fuel pressure; low compression",
            "Inspect plugs and coils, check fuel pressure and compression"),
    ),
    "P0420" to listOf(
        FaultCodeText("Generic", "Catalyst System Efficiency Below Threshold (Bank 1)",
            "Worn catalytic converter; exhaust leak before the downstream O2 sensor; faulty O2 sensor",
            "Check for exhaust leaks, compare upstream and downstream O2 signals, replace the converter"),
        FaultCodeText("Ford", "Catalyst System Efficiency Below Threshold (Bank 1)",
            "Catalyst aged; misfires damaged the catalyst",
            "Repair misfires first, then test and replace the catalyst"),
    ),
    "U0100" to listOf(
        FaultCodeText("Generic", "Lost Communication With ECM/PCM A",
            "Open or shorted CAN wiring; ECM without power or ground",
            "Check ECM power, grounds and the CAN bus wiring"),
    ),
)

internal fun Backend.installFaultCodes() {
    /** The brands that know [faultCode] and what each says; none for an unknown code. */
    method("dndsoft.faultcode.getInfoByFaultCode") { call ->
        val code = call.param("faultCode").trim().uppercase()
        JSONObject().put("data1", JSONArray(FAULT_CODES[code].orEmpty().map {
            JSONObject().put("carBrand", it.brand).put("faultCode", code).put("description", it.description)
                .put("cause", it.cause).put("solution", it.solution)
        }))
    }
}
