package com.belrelix.dollarfix.basic.elm327job

import com.belrelix.dollarfix.basic.manager.ELM327Job
import com.belrelix.dollarfix.basic.manager.LinkIO
import com.belrelix.dollarfix.basic.manager.LinkManager
import com.evtavo.connect.physics.impl.IPhysics

/**
 * Sets the ELM327 interpreter up for OBD requests (echo and linefeeds off, spaces on, headers off,
 * automatic protocol). Afterwards LinkManager.isSupportBESNode() tells whether every command was
 * accepted, i.e. whether the OBD functions may run.
 */
abstract class ELM327PreJob : ELM327Job() {
    abstract fun onResponse()

    override fun execute(device: IPhysics?) {
        LinkManager.onElm327Prepared(device != null && LinkIO.prepare(device, getTimeout(), getRepeatCount()) { exitJob })
        btConnected = device?.isConnected == true
        onResponse()
    }
}
