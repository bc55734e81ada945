package com.evtavo.connect.physics.impl

import java.io.OutputStream

/**
 * One open link to a dongle. Orders go out through [exchange], which waits for one whole reply in
 * the framing given; the diagnosis side also writes raw orders to [outputStream] and reads the
 * last DPU reply from [command].
 */
interface IPhysics {

    /** How a reply ends: a DPU frame ends where its length field says, ELM327 text at the '>' prompt. */
    enum class Framing { DPU, ELM327 }

    /** The last DPU reply as hex text, "" when the last order got none. */
    var command: String?

    /** The stream to the dongle. */
    val outputStream: OutputStream

    /** False once the link is closed or lost. */
    val isConnected: Boolean

    /**
     * Writes [order] and waits up to [timeoutMs] for one whole reply in [framing]; bytes that came
     * before the order are dropped. Null when no whole reply came in time or the link went down.
     * Orders from several threads take turns.
     */
    fun exchange(order: ByteArray, framing: Framing, timeoutMs: Long): ByteArray?

    /** Closes the link; a close asked for here is not reported as a loss. */
    fun closeDevice()
}
