package com.belrelix.dollarfix.basic.diagjob

import com.belrelix.dollarfix.basic.manager.DIAGJob
import com.evtavo.connect.physics.downloadbin.util.MyFactory

/**
 * Asks the dongle's DPU side for its run mode (order 2501). The answer's data is [mode, 0]: 0x08
 * ELM327, 0x05 DPU diagnosis, 0x02 boot loader only; null when the DPU side did not answer.
 */
abstract class CheckDIAGModeJob : DIAGJob() {
    abstract fun onResponse(result: ByteArray?)

    override fun order(): ByteArray = MyFactory.creatorForOrderMontage().readRunMode2501()

    override fun respond(data: ByteArray?) = onResponse(data)
}
