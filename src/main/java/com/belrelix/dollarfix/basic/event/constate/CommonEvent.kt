/*
 * String keys naming app-wide refresh, login success and upgrade download completion events.
 */
package com.belrelix.dollarfix.basic.event.constate

object CommonEvent{
    val USER_VEHICLE_REFRESH = "VEHICLE_REFRESH"
    val DEVICE_REFRESH = "DEVICE_REFRESH"
    val MINE_REFRESH = "MINE_REFRESH"
    val HOME_REFRESH = "HOME_REFRESH"
    val LOGIN_SUC = "LOGIN_SUC"
    val UPGRADE_DOWNLOAD_BIN_SUC = "UPGRADE_DOWNLOAD_BIN_SUC"
}
