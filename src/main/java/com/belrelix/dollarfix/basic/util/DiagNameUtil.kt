package com.belrelix.dollarfix.basic.util

import com.belrelix.common_res_module.R

/**
 * 车辆诊断名称判断工具类
 * 根据WiFi名称和各设备的软序列号前缀判断设备类型
 */
object DiagNameUtil {

    /** DF51设备Model前缀 */
    val p1 = "9TRP2"

    /** DF51设备软序列号前缀 */
    val p2 = "DF51_"

    /** DND设备Model前缀 */
    val p3 = "9TRP3"

    /** DND设备软序列号前缀 */
    val p4 = "ECHO_"

    /** ANCEL设备Model前缀 */
    val p5 = "9TRP302"

    /** ANCEL设备软序列号前缀 */
    val p6 = "ANCEL_"

    /**
     * 判断是否为DF51设备
     *
     * @param diagName 设备WiFi名称
     * @return 是否为DF51设备
     */
    fun isDF51(diagName: String?): Boolean {
        // Null or empty names never match any device. Prefix checks are case-sensitive, so
        // "df51_x" is not DF51.
        if (diagName.isNullOrEmpty()) return false
        return diagName.startsWith(p1) || diagName.startsWith(p2)
    }

    /**
     * 判断是否为ECHO设备
     *
     * @param diagName 设备WiFi名称
     * @return 是否为ECHO设备
     */
    fun isECHO(diagName: String?): Boolean {
        // Any name starting with "9TRP3" passes here, including ANCEL model names such as
        // "9TRP302…".
        if (diagName.isNullOrEmpty()) return false
        return diagName.startsWith(p3) || diagName.startsWith(p4)
    }

    /**
     * 判断是否为ANCEL设备
     *
     * @param diagName 设备WiFi名称
     * @return 是否为ANCEL设备
     */
    fun isANCEL(diagName: String?): Boolean {
        if (diagName.isNullOrEmpty()) return false
        return diagName.startsWith(p5) || diagName.startsWith(p6)
    }

    /**
     * 判断是否为DND设备（包含DF51、ECHO和ANCEL）
     *
     * @param diagName 设备WiFi名称
     * @return 是否为DND设备
     */
    fun isDNDDevice(diagName: String?): Boolean {
        // Order does not matter here because this is a plain OR. An ANCEL name can also satisfy
        // isECHO.
        return isDF51(diagName) || isECHO(diagName) || isANCEL(diagName)
    }

    /**
     * 获取设备图标资源ID
     *
     * @param diagName 设备WiFi名称
     * @return 对应设备的图标资源ID
     */
    fun getDeviceIconId(diagName: String?): Int {
        return when {
            // ANCEL must be tested before ECHO: "9TRP302…" also starts with the ECHO prefix
            // "9TRP3" and would otherwise get the ECHO icon.
            isANCEL(diagName) -> R.drawable.ic_echo
            isDF51(diagName) -> com.evtavo.baseres.R.drawable.device_df51
            isECHO(diagName) -> com.evtavo.baseres.R.drawable.device_dnd
            else -> com.evtavo.baseres.R.drawable.device_other
        }
    }

    /**
     * 获取设备较大图标资源ID
     *
     * 判断逻辑：
     * 1. 根据名称前缀判断设备类型（ANCEL/DF51/ECHO）
     * 2. 无法判断时按固定值 "9190" 选择图标
     *
     * @param diagName 设备WiFi名称
     * @return 对应设备的图标资源ID
     */
    fun getDeviceMaxIconId(diagName: String? = null): Int {
        // Keep ANCEL ahead of ECHO for the same "9TRP302"/"9TRP3" prefix overlap as in
        // getDeviceIconId.
        return when {
            isANCEL(diagName) -> R.drawable.ic_echo_max
            isDF51(diagName) -> com.evtavo.baseres.R.drawable.device_df51_max
            isECHO(diagName) -> com.evtavo.baseres.R.drawable.device_dnd_max
            "9190" == "9190" -> R.drawable.ic_echo_max
            "9190" == "9148" -> com.evtavo.baseres.R.drawable.device_df51_max
            else -> com.evtavo.baseres.R.drawable.device_dnd_max
        }
    }
}
