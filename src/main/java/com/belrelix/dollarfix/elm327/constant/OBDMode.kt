package com.belrelix.dollarfix.elm327.constant

/**
 * OBD-II services (SAE J1979), as sent in the request.
 */
object OBDMode {
    /** 当前动力系统数据 */
    const val m01 = "01"

    /** 冻结帧数据 */
    const val m02 = "02"

    /** 已确认的故障码 */
    const val m03 = "03"

    /** 清除故障码 */
    const val m04 = "04"

    /** 氧传感器监测结果（非 CAN） */
    const val m05 = "05"

    /** 车载监测测试结果 */
    const val m06 = "06"

    /** 待定故障码 */
    const val m07 = "07"

    /** 车载系统控制 */
    const val m08 = "08"

    /** 车辆信息 */
    const val m09 = "09"

    /** 永久故障码 */
    const val m0A = "0A"
}
