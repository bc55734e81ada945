/*
 * Tracks the current diagnostic mode and, for it, the selected vehicle and software package, plus
 * a second pair used only in reset mode. Every set*Mode call replaces mode and then recomputes all
 * four selections from the database, so the public fields always reflect the latest mode.
 * PinDetection and Reset do not read the stored vehicle; they build a placeholder vehicle from the
 * package id they carry.
 */
package com.belrelix.dollarfix.df51.home.diag

import com.belrelix.dollarfix.df51.home.diag.mode.DIAG
import com.belrelix.dollarfix.df51.home.diag.mode.Mode
import com.belrelix.dollarfix.df51.home.diag.mode.OBD
import com.belrelix.dollarfix.df51.home.diag.mode.PinDetection
import com.belrelix.dollarfix.df51.home.diag.mode.Reset
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.db.roomdao.SoftPackageDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao

object EnterModeManager {
    private val userVehicleDao: UserVehicleDao = EvtaVoDBManager.getDb().userVehicleDao
    private val softPackageDao: SoftPackageDao = EvtaVoDBManager.getDb().softPackageDao
    var selectedVehicle: UserVehicleEntity? = null
        private set
    var selectedSoft: SoftPackageEntity? = null
        private set
    var selectedVehicle4Reset: UserVehicleEntity? = null
        private set
    var selectedSoft4Reset: SoftPackageEntity? = null
        private set
    var mode: Mode = DIAG()
        private set

    fun setDiagMode() {
        mode = DIAG()
        resetSelectedSoftVehicle()
    }

    fun setObdMode() {
        mode = OBD()
        resetSelectedSoftVehicle()
    }

    fun setResetMode(resetSoftPackageId: String, resetSoftFunc: String) {
        mode = Reset(resetSoftPackageId, resetSoftFunc)
        resetSelectedSoftVehicle()
    }

    fun setPinDetectionMode(softPackageId: String) {
        mode = PinDetection(softPackageId)
        resetSelectedSoftVehicle()
    }

    /**
     * mode must already be assigned before this runs, because each branch checks its type; each
     * setter does the assignment first.
     */
    private fun resetSelectedSoftVehicle() {
        // 正常取出车信息
        if (mode is PinDetection) {
            selectedVehicle =
                UserVehicleEntity("", "", "", (mode as PinDetection).softPackageId, "")
        } else {
            // In DIAG, OBD and Reset modes the user's stored selected vehicle is used, which may
            // be null.
            selectedVehicle = userVehicleDao.selectVehicle
        }

        // 重置时取出车信息
        if (mode is Reset) {
            selectedVehicle4Reset =
                UserVehicleEntity("", "", "", (mode as Reset).resetSoftPackageId, "")
        } else {
            // Outside Reset mode both reset selections are cleared, so values left over from an
            // earlier reset session never survive a mode change.
            selectedVehicle4Reset = null
            selectedSoft4Reset = null
        }

        // Package lookup tries getSelectVehicleSoftInfo first and falls back to
        // getSelectVehiclePSoftInfo only when that returns null; a missing vehicle or empty
        // manufacturer gives null without querying.
        selectedSoft =
            if (selectedVehicle == null || selectedVehicle!!.manufacturer.isNullOrEmpty()) {
                null
            } else {
                softPackageDao.getSelectVehicleSoftInfo(selectedVehicle!!.manufacturer)
                    ?: softPackageDao.getSelectVehiclePSoftInfo(selectedVehicle!!.manufacturer)
            }

        // 重置
        if (selectedVehicle4Reset != null) {
            // Runs only in Reset mode, using the same two-step lookup as selectedSoft.
            selectedSoft4Reset =
                softPackageDao.getSelectVehicleSoftInfo(selectedVehicle4Reset!!.manufacturer)
                    ?: softPackageDao.getSelectVehiclePSoftInfo(selectedVehicle4Reset!!.manufacturer)
        }
    }
}
