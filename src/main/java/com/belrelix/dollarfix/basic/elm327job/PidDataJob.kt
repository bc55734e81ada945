package com.belrelix.dollarfix.basic.elm327job

import com.belrelix.dollarfix.basic.manager.ELM327Job
import com.belrelix.dollarfix.basic.manager.LinkIO
import com.belrelix.dollarfix.elm327.bean.PIDW
import com.belrelix.dollarfix.elm327.util.ELMErrorCodeUtil
import com.belrelix.dollarfix.elm327.util.ELMResponseUtil
import com.evtavo.connect.physics.impl.IPhysics

/**
 * Requests each of [pidws] (OBD [mode]) and lets it decode every answering ECU's messages; with
 * [headers] the interpreter prints the ECU ids (ATH1, set back to ATH0 afterwards), so values are
 * kept per ECU. [onResponse] comes once per PIDW, [onEnd] after the last; [succ] then says whether
 * any PIDW got data and [errorCode] holds the last PIDW's error (null when it got data). A stop
 * or a lost link ends the run early.
 */
abstract class PidDataJob(private val mode: String, private val pidws: List<PIDW>, private val headers: Boolean = true) : ELM327Job() {

    @Volatile
    var succ: Boolean = false
        private set

    @Volatile
    var errorCode: String? = null
        private set

    abstract fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?)

    open fun onEnd() {
    }

    override fun execute(device: IPhysics?) {
        succ = false
        errorCode = null
        if (device == null) {
            errorCode = ERROR_DISCONNECTED
            onResponse(null, false, errorCode)
            onEnd()
            return
        }
        if (headers) send(device, "ATH1")
        try {
            for (pidw in pidws.toList()) {
                val reply = send(device, pidw.request ?: (mode + pidw.pid))
                val error = errorOf(reply)
                errorCode = error
                if (error == null) {
                    ELMResponseUtil.parse(reply.text, headers).forEach { (ecu, messages) -> pidw.parse(ecu, messages) }
                    succ = true
                }
                onResponse(pidw, error == null, error)
                if (ELMErrorCodeUtil.isStop(error) || !device.isConnected) break
            }
        } finally {
            if (headers && device.isConnected) LinkIO.elm(device, "ATH0", getTimeout(), 1, false) { false }
        }
        btConnected = device.isConnected
        onEnd()
    }
}
