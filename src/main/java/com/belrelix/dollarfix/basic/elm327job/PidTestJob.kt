package com.belrelix.dollarfix.basic.elm327job

import com.belrelix.dollarfix.basic.manager.ELM327Job
import com.belrelix.dollarfix.elm327.bean.SupportedPids
import com.belrelix.dollarfix.elm327.util.ELMResponseUtil
import com.evtavo.connect.physics.impl.IPhysics
import java.util.Locale

/**
 * Finds which PIDs of OBD [mode] the vehicle supports: asks for range 00, then 20, 40 ... while a
 * range says the next one is answered, and fills [pids] from every ECU's bit map. [onResponse]:
 * succ when the first range was answered; otherwise the error code (ELMErrorCodeUtil words, or
 * STOPPED / TIMEOUT / DISCONNECTED).
 */
abstract class PidTestJob(private val mode: String, private val pids: SupportedPids) : ELM327Job() {
    abstract fun onResponse(succ: Boolean, errorCode: String?)

    override fun execute(device: IPhysics?) {
        pids.clear()
        if (device == null) {
            onResponse(false, ERROR_DISCONNECTED)
            return
        }
        var range = 0
        while (range <= 0xE0) {
            val rangePid = String.format(Locale.ROOT, "%02X", range)
            val reply = send(device, pids.getRequest(rangePid))
            val error = errorOf(reply)
            if (error != null) {
                btConnected = device.isConnected
                if (range == 0) onResponse(false, error) else onResponse(true, null)
                return
            }
            val messages = ELMResponseUtil.parse(reply.text, false).values.flatten()
            if (!pids.add(rangePid, messages)) break
            range += 0x20
        }
        btConnected = device.isConnected
        onResponse(true, null)
    }
}
