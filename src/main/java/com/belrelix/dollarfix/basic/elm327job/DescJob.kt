package com.belrelix.dollarfix.basic.elm327job

import com.belrelix.dollarfix.basic.manager.ELM327Job
import com.evtavo.connect.physics.impl.IPhysics

/**
 * Asks the ELM327 interpreter for its identity (ATI, e.g. "ELM327 v1.5"); tried again while it
 * does not answer, as after a reset. [onResponse] gets the reply text, whether it is a proper
 * answer, and the error code otherwise.
 */
abstract class DescJob : ELM327Job() {
    abstract fun onResponse(result: String?, succ: Boolean, errorCode: String?)

    override fun execute(device: IPhysics?) {
        if (device == null) {
            onResponse(null, false, ERROR_DISCONNECTED)
            return
        }
        val reply = send(device, "ATI")
        btConnected = device.isConnected
        onResponse(reply.text, reply.succ, reply.errorCode)
    }
}
