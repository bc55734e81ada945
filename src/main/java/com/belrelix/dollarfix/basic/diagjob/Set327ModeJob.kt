package com.belrelix.dollarfix.basic.diagjob

import com.belrelix.dollarfix.basic.manager.DIAGJob
import com.evtavo.connect.physics.downloadbin.util.MyFactory
import com.evtavo.connect.physics.downloadbin.util.OrderMontage

/** Switches the dongle to ELM327 mode (order 2502 with mode 0x08); the answer 00 00 means done. */
abstract class Set327ModeJob : DIAGJob() {
    abstract fun onResponse(result: ByteArray?)

    override fun order(): ByteArray = MyFactory.creatorForOrderMontage().setRunMode2502(OrderMontage.RUN_MODE_ELM327)

    override fun respond(data: ByteArray?) = onResponse(data)
}
