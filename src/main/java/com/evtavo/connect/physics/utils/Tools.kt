package com.evtavo.connect.physics.utils

import com.evtavo.connect.physics.downloadbin.util.MyFactory
import com.evtavo.connect.physics.impl.IPhysics

/** DPU orders sent straight to the open link, outside the link manager's job queue. */
object Tools {
    /** How long a DPU order waits for its answer. */
    private const val DPU_TIMEOUT_MS = 3000L

    /**
     * Writes [order] and waits for one whole DPU answer; [IPhysics.command] then holds it as hex,
     * or "" when none came.
     */
    @JvmStatic
    fun writeDPUCommand(order: ByteArray, device: IPhysics) {
        device.command = ""
        val back = device.exchange(order, IPhysics.Framing.DPU, DPU_TIMEOUT_MS)
        device.command = ByteHexHelper.bytesToHexString(back)
    }

    /** Sends the 2505 reset; true when the dongle answered it. */
    @JvmStatic
    fun resetDPUDevice2505(device: IPhysics?): Boolean {
        if (device == null || !device.isConnected) return false
        val order = MyFactory.creatorForOrderMontage().reset2505()
        writeDPUCommand(order, device)
        val back = ByteHexHelper.hexStringToBytes(device.command)
        return MyFactory.creatorForAnalysis().analysis(order, back).state
    }
}
