package com.evtavo.connect.physics.downloadbin.util

import java.util.concurrent.atomic.AtomicInteger

/**
 * Builds the DPU orders ([DpuFrame]); every order gets the next counter value (1..255), so an
 * answer can be matched to its order.
 *
 * Command words: 2103 read the serial numbers, 2105 read the download (firmware) version, 2111
 * download-mode probe, 2501 read the run mode, 2502 set the run mode, 2505 reset.
 */
object OrderMontage {
    const val READ_SN = 0x2103
    const val READ_DOWNLOAD_VERSION = 0x2105
    const val DOWNLOAD_PROBE = 0x2111
    const val READ_RUN_MODE = 0x2501
    const val SET_RUN_MODE = 0x2502
    const val RESET = 0x2505

    /** Run modes in the 2501 answer and the 2502 order. */
    const val RUN_MODE_BOOT = 0x02
    const val RUN_MODE_DPU = 0x05
    const val RUN_MODE_ELM327 = 0x08

    private val counter = AtomicInteger(0)

    private fun nextCounter(): Int = counter.updateAndGet { if (it >= 255) 1 else it + 1 }

    fun order(command: Int, data: ByteArray = ByteArray(0)): ByteArray =
        DpuFrame.build(nextCounter(), command, data)

    fun download2111(): ByteArray = order(DOWNLOAD_PROBE)

    fun reset2505(): ByteArray = order(RESET)

    fun readRunMode2501(): ByteArray = order(READ_RUN_MODE)

    fun setRunMode2502(mode: Int): ByteArray = order(SET_RUN_MODE, byteArrayOf(mode.toByte()))

    fun readSn2103(): ByteArray = order(READ_SN)

    fun readDownloadVersion2105(): ByteArray = order(READ_DOWNLOAD_VERSION)
}
