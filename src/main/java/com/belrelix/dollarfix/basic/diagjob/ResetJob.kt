package com.belrelix.dollarfix.basic.diagjob

import com.belrelix.dollarfix.basic.manager.DIAGJob
import com.evtavo.connect.physics.downloadbin.util.MyFactory

/**
 * Resets the dongle (order 2505); it starts again in its power-on mode (ELM327) after a moment,
 * during which it answers nothing. One try: a dongle that does not answer may be restarting already.
 */
abstract class ResetJob : DIAGJob() {
    abstract fun onResponse(datas: ByteArray?)

    override fun getRepeatCount(): Int = 1

    override fun order(): ByteArray = MyFactory.creatorForOrderMontage().reset2505()

    override fun respond(data: ByteArray?) = onResponse(data)
}
