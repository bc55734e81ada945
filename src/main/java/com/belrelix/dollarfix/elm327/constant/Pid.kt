package com.belrelix.dollarfix.elm327.constant

/**
 * PID numbers as two hex digits.
 */
object Pid {
    /** 自清码后的监测状态（故障灯、故障码数量、就绪状态） */
    const val p01 = "01"

    /** 模式 09：ECU 名称 */
    const val p0A = "0A"

    /** 本驾驶循环的监测状态 */
    const val p41 = "41"
}
