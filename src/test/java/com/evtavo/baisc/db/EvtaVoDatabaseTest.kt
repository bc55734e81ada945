/*
 * Exercises EvtaVoDBManager.db on a fresh Robolectric install. The first test checks the schema
 * version and the file name. It then walks a report from offline to online, moves the default
 * device by name, and reads back the logged-in user's row. The second test seeds one garage
 * vehicle and three reports and traces each Other-aware filter query. Both tests read DAOs both as
 * properties and through getters.
 */
package com.evtavo.baisc.db

import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A fresh install: EvtaVoDBManager.db is copied from the packaged asset on first use. */
@RunWith(RobolectricTestRunner::class)
class EvtaVoDatabaseTest {

    @Test
    fun freshInstallOpensTheAssetAndKeepsWhatTheJobsStore() {
        val db = EvtaVoDBManager.db
        // 4 is the same version the migration test must reach.
        assertEquals(4, db.openHelper.readableDatabase.version)
        val file = java.io.File(db.openHelper.readableDatabase.path!!)
        assertEquals("dbdollarFixDF51.db", file.name)
        // The database exists on disk under that name, not only in memory.
        assertTrue(file.isFile)

        // an offline report is uploaded, then set online under the server's id
        val reports = db.thinkReportDao
        // Inserted without an id or online flag, so getOfflineReports picks it up.
        reports.insertThinkReport(ThinkReport(reportId = "1700000000000", reportType = ThinkReportType.ELM_OBD_SCAN, vin = "1FTFW1ET5DFC10312"))
        assertTrue(reports.getOfflineReports().any { it.reportId == "1700000000000" })
        // setIsOnline marks the row by its local reportId; setOfflineIdToOnlineId takes the server
        // id first and the reportId second, as the asserts show: id becomes 42 and the row leaves
        // the offline list.
        reports.setIsOnline("1700000000000")
        reports.setOfflineIdToOnlineId("42", "1700000000000")
        assertTrue(reports.getOfflineReports().none { it.reportId == "1700000000000" })
        val online = reports.selectAll().single { it.reportId == "1700000000000" }
        assertEquals("42", online.id)
        assertTrue(online.isOnline)
        assertEquals(ThinkReportType.ELM_OBD_SCAN, online.reportType)

        // the default device is the one last chosen by name
        val devices = EvtaVoDBManager.getDb().getCarDeviceListDao()
        // OBD-A starts as the default with def = 1; setDefByDeviceName then moves the default, and
        // getDefDevice returns OBD-B's serial.
        devices.insertSerialEntity(DeviceListEntity("98630001", "00:11:22:33:44:55", "OBD-A", def = 1))
        devices.insertSerialEntity(DeviceListEntity("98630002", "00:11:22:33:44:66", "OBD-B"))
        devices.setDefByDeviceName("OBD-B")
        assertEquals("98630002", devices.getDefDevice()!!.deviceSn)
        // The default change leaves the listing order unchanged.
        assertEquals(listOf("98630001", "98630002"), devices.getDeviceListEntityById().map { it.deviceSn })

        // the logged-in user's row
        db.userInfoDao.insertSerialEntity(UserInfoEntity(email = "a@b.c", accessToken = "t0k", username = "ann", id = "7", isLogin = true))
        // The entity compares by value, so the row read back must match every field written.
        assertEquals(UserInfoEntity(email = "a@b.c", accessToken = "t0k", username = "ann", id = "7", isLogin = true), db.getUserInfoDao().userInfo[0])
    }

    @Test
    fun reportFiltersTellTheUsersVehiclesFromOthers() {
        val db = EvtaVoDBManager.db
        // Both tables are emptied first, so only the rows below take part.
        db.thinkReportDao.deleteAll()
        db.userVehicleDao.deleteUserVehicleEntity()
        db.userVehicleDao.insertUserVehicleEntity(UserVehicleEntity(vin = "VIN_MINE", vehicleName = "Mine"))
        val reports = db.thinkReportDao
        reports.insertThinkReport(ThinkReport(reportId = "1", vin = "VIN_MINE", reportType = ThinkReportType.ELM_OBD_SCAN))
        reports.insertThinkReport(ThinkReport(reportId = "2", vin = "VIN_OTHER", reportType = ThinkReportType.ELM_OBD_SCAN))
        reports.insertThinkReport(ThinkReport(reportId = "3", vin = "VIN_MINE", reportType = ThinkReportType.ELM_Smog_Test))

        fun List<ThinkReport>.ids() = map { it.reportId }.sorted()
        // Rows: 1 is VIN_MINE's scan, 2 is VIN_OTHER's scan and 3 is VIN_MINE's smog test;
        // selectAllContainsOther returns only 2, the VIN outside the garage.
        assertEquals(listOf("2"), reports.selectAllContainsOther().ids())
        assertEquals(listOf("1", "3"), reports.selectByVehicleNameNotContainsOther(listOf("VIN_MINE")).ids())
        assertEquals(listOf("1", "2", "3"), reports.selectByVehicleNameContainsOther(listOf("VIN_MINE")).ids())
        // By type alone, NotContainsOther gives every scan (1, 2) while ContainsOther gives only
        // the outside scan 2; with both type and vehicle, NotContainsOther gives 1 and
        // ContainsOther adds 2.
        assertEquals(listOf("1", "2"), reports.selectByReportTypeNotContainsOther(listOf(ThinkReportType.ELM_OBD_SCAN)).ids())
        assertEquals(listOf("2"), reports.selectByReportTypeContainsOther(listOf(ThinkReportType.ELM_OBD_SCAN)).ids())
        assertEquals(listOf("1"), reports.selectByReportTypeVehicleNameNotContainsOther(listOf(ThinkReportType.ELM_OBD_SCAN), listOf("VIN_MINE")).ids())
        assertEquals(listOf("1", "2"), reports.selectByReportTypeVehicleNameContainsOther(listOf(ThinkReportType.ELM_OBD_SCAN), listOf("VIN_MINE")).ids())
        // The entity to delete is fetched back first, then removed by value.
        reports.deleteThinkReport(reports.selectAll().first { it.reportId == "2" })
        assertEquals(listOf("1", "3"), reports.selectAll().ids())
    }
}
