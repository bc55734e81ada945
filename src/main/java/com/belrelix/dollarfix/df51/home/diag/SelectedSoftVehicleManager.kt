/*
 * Holds the user's stored selected vehicle and its matching software package, without any mode
 * handling. resetSelectedSoftVehicle must be called to fill the fields, since both start as null
 * and are never loaded automatically.
 */
package com.belrelix.dollarfix.df51.home.diag

import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.db.roomdao.SoftPackageDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao

object SelectedSoftVehicleManager {
    private val userVehicleDao: UserVehicleDao = EvtaVoDBManager.getDb().userVehicleDao
    private val softPackageDao: SoftPackageDao = EvtaVoDBManager.getDb().softPackageDao
    var selectedVehicle: UserVehicleEntity? = null
        private set
    var selectedSoft: SoftPackageEntity? = null
        private set

    fun resetSelectedSoftVehicle() {
        selectedVehicle = userVehicleDao.selectVehicle
        // Null when no vehicle is stored or its manufacturer is empty; otherwise the first lookup,
        // falling back to the second when it returns null.
        selectedSoft =
            if (selectedVehicle == null || selectedVehicle!!.manufacturer.isNullOrEmpty()) {
                null
            } else {
                softPackageDao.getSelectVehicleSoftInfo(selectedVehicle!!.manufacturer)
                    ?: softPackageDao.getSelectVehiclePSoftInfo(selectedVehicle!!.manufacturer)
            }
    }
}
