package com.evtavo.connect.physics.downloadbin.util

/** Hands out the DPU order builder and the answer checker. */
object MyFactory {
    @JvmStatic
    fun creatorForOrderMontage(): OrderMontage = OrderMontage

    @JvmStatic
    fun creatorForAnalysis(): OrderAnalysis = OrderAnalysis
}
