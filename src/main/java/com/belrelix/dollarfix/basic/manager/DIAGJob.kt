package com.belrelix.dollarfix.basic.manager

import com.evtavo.connect.physics.impl.IPhysics
import com.evtavo.connect.physics.utils.ByteHexHelper

/**
 * A job in the dongle's binary DPU framing (see com.evtavo.connect.physics.downloadbin.util.DpuFrame):
 * one order, its answer's data bytes (null when no intact answer came).
 */
abstract class DIAGJob : LinkJob() {

    override fun getTimeout(): Int = 1000

    override fun getRepeatCount(): Int = 3

    /** The order, built anew (with a new counter) for each try. */
    internal abstract fun order(): ByteArray

    /** Hands the answer's data bytes, or null, to the job's callback. */
    internal abstract fun respond(data: ByteArray?)

    override fun execute(device: IPhysics?) {
        val data = if (device == null) null
        else LinkIO.dpu(device, ::order, getTimeout(), getRepeatCount()) { exitJob }
        btConnected = device?.isConnected == true
        respond(data)
    }

    companion object {
        /** The bytes as upper-case hex without separators: [0, 0] gives "0000". */
        @JvmStatic
        fun bytesToHexString(bytes: ByteArray?): String = ByteHexHelper.bytesToHexString(bytes)
    }
}
