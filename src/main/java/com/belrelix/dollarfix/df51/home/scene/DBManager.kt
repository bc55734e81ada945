/*
 * Gives Home tab code one place to reach four tables of the shared app database; each call returns
 * the DAO from EvtaVoDBManager.db at that moment instead of keeping it in a field.
 */
package com.belrelix.dollarfix.df51.home.scene

import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.db.roomdao.SoftPackageDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.db.roomdao.VinDecodeBrandDao

/** The Home tab's way to the app database's tables. */
object DBManager {
    fun createUserVehicleDao(): UserVehicleDao = EvtaVoDBManager.db.userVehicleDao

    fun createSoftPackageDao(): SoftPackageDao = EvtaVoDBManager.db.softPackageDao

    fun createCarDeviceListDao(): DeviceListDao = EvtaVoDBManager.db.carDeviceListDao

    fun createVinDecodeBrandDao(): VinDecodeBrandDao = EvtaVoDBManager.db.vinDecodeBrandDao
}
