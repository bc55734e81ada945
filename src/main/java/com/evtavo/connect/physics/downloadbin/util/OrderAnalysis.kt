package com.evtavo.connect.physics.downloadbin.util

import com.evtavo.connect.physics.entity.AnalysisData

/** Checks a DPU answer against its order ([DpuFrame]). */
object OrderAnalysis {

    /**
     * The answer's command word and data when [back] holds a whole, intact frame answering [send]
     * (same counter, answer command word); otherwise state false.
     */
    fun analysis(send: ByteArray, back: ByteArray?): AnalysisData {
        if (back == null || send.size < 8) return AnalysisData(false)
        val range = DpuFrame.find(back, back.size) ?: return AnalysisData(false)
        val start = range.first
        val end = range.last + 1
        if (end - start < 8) return AnalysisData(false)
        if (DpuFrame.checksum(back, start + 2, end - 1) != back[end - 1]) return AnalysisData(false)
        if (back[start + 4] != send[4]) return AnalysisData(false)
        val sent = ((send[5].toInt() and 0xFF) shl 8) or (send[6].toInt() and 0xFF)
        val command = ((back[start + 5].toInt() and 0xFF) shl 8) or (back[start + 6].toInt() and 0xFF)
        if (command != DpuFrame.answerOf(sent)) return AnalysisData(false)
        return AnalysisData(true, command, back.copyOfRange(start + 7, end - 1))
    }

    /** The download-mode probe was accepted: its answer's first data byte is 00. */
    fun analysis2111(data: AnalysisData): Boolean =
        data.state && data.command == DpuFrame.answerOf(OrderMontage.DOWNLOAD_PROBE) &&
            data.data.isNotEmpty() && data.data[0].toInt() == 0
}
