package com.belrelix.dollarfix.basic.manager

import com.evtavo.connect.physics.impl.IPhysics

/**
 * A job in ELM327 text: a command line, its reply up to the '>' prompt. A try that gets no reply
 * is repeated; with [isRepeatProtocol] the repeat is the ELM327's own "repeat the last command"
 * (an empty line), otherwise the whole command is sent again (needed after a reset, when the
 * interpreter has no last command).
 */
abstract class ELM327Job : LinkJob() {

    override fun getTimeout(): Int = 3000

    open fun isRepeatProtocol(): Boolean = true

    /** Sends [command] with this job's timeout, tries and repeat form. */
    internal fun send(device: IPhysics, command: String): LinkIO.ElmReply =
        LinkIO.elm(device, command, getTimeout(), getRepeatCount(), isRepeatProtocol()) { exitJob }

    companion object {

        /** Error codes besides the interpreter's own words (NO DATA, UNABLE TO CONNECT, ?, CAN ERROR, ...). */
        const val ERROR_STOPPED = LinkIO.ERROR_STOPPED
        const val ERROR_TIMEOUT = LinkIO.ERROR_TIMEOUT
        const val ERROR_DISCONNECTED = LinkIO.ERROR_DISCONNECTED
    }
}
