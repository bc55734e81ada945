/*
 * Builds a version-1 database by hand at the path EvtaVoDBManager uses, with the old table
 * layouts, one device row and one alarm row. It then opens EvtaVoDBManager.db, so the manager
 * finds an existing file at version 1 and migrates it to 4. The asserts check that the device row
 * and its default flag survive. The alarm row survives with a new imperial_speed_unit column left
 * null, and a speed_clock table exists with no rows. The file must be written before the first
 * access to EvtaVoDBManager.db, since that access opens the database.
 */
package com.evtavo.baisc.db

import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An install whose database is still at version 1: EvtaVoDBManager's migrations bring it to 4. */
@RunWith(RobolectricTestRunner::class)
class EvtaVoMigrationTest {

    @Test
    fun migrationFromVersionOneKeepsDevicesAndAlarms() {
        // The same file name EvtaVoDatabaseTest asserts.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("dbdollarFixDF51.db")
        // The databases directory may not exist yet in a clean Robolectric app.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE device_table (device_sn TEXT, address TEXT, device_name TEXT, type INTEGER, def INTEGER, id INTEGER, is_online INTEGER)")
            old.execSQL("CREATE TABLE alarm_management (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, uid TEXT NOT NULL, vin TEXT NOT NULL, speed_check INTEGER NOT NULL, speed_value INTEGER NOT NULL, temp_check INTEGER NOT NULL, temp_value INTEGER NOT NULL, driving_check INTEGER NOT NULL, driving_value INTEGER NOT NULL, updateTime INTEGER NOT NULL)")
            // The remaining version-1 tables, left empty, in the backtick-quoted form Room writes.
            for (sql in listOf(
                "CREATE TABLE `soft_package_table` (`iid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `soft_pack_id` TEXT NOT NULL, `package_soft_name` TEXT NOT NULL, `id` INTEGER NOT NULL, `soft_name` TEXT NOT NULL, `soft_type` TEXT NOT NULL, `vehicle_type` TEXT NOT NULL, `area` TEXT NOT NULL, `vid` INTEGER NOT NULL, `version_no` TEXT NOT NULL, `version_inner_no` TEXT NOT NULL, `md5_link` TEXT NOT NULL, `lang_type` TEXT NOT NULL, `size` TEXT NOT NULL, `link` TEXT NOT NULL, `lid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `pdt_code` TEXT NOT NULL, `son_soft_pack_id` TEXT NOT NULL, `is_download` INTEGER NOT NULL, `path` TEXT NOT NULL, `cur_version` TEXT NOT NULL, `sn` TEXT NOT NULL)",
                "CREATE TABLE `user_vehicle_table` (`vin` TEXT NOT NULL, `vehicle_name` TEXT NOT NULL, `year` TEXT NOT NULL, `manufacturer` TEXT NOT NULL, `vehicle_model` TEXT NOT NULL, `vehicle_type` TEXT NOT NULL, `is_select` INTEGER NOT NULL, `is_online` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`vin`))",
                "CREATE TABLE `user_info_table` (`id` TEXT NOT NULL, `email` TEXT NOT NULL, `access_token` TEXT NOT NULL, `avatar` TEXT NOT NULL, `cc` TEXT NOT NULL, `cc_token` TEXT NOT NULL, `expire_time` TEXT NOT NULL, `username` TEXT NOT NULL, `is_login` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `think_report_table` (`id` TEXT NOT NULL, `report_id` TEXT NOT NULL, `report_name` TEXT NOT NULL, `report_type` TEXT NOT NULL, `report_time` TEXT NOT NULL, `sn` TEXT NOT NULL, `repair_state` TEXT NOT NULL, `soft_package_id` TEXT NOT NULL, `version` TEXT NOT NULL, `vin` TEXT NOT NULL, `brand` TEXT NOT NULL, `model` TEXT NOT NULL, `year` TEXT NOT NULL, `plate` TEXT NOT NULL, `mileage` TEXT NOT NULL, `mile_unit` TEXT NOT NULL, `displacement` TEXT NOT NULL, `tester` TEXT NOT NULL, `customer` TEXT NOT NULL, `think_file_id` INTEGER, `data_json` TEXT NOT NULL, `data_version` TEXT NOT NULL, `is_online` INTEGER NOT NULL, `user_id` TEXT NOT NULL, PRIMARY KEY(`report_id`))",
            )) old.execSQL(sql)
            // Values follow the column order: type 1, def 1, id 5 and is_online 1, so the device
            // is the default and keeps id 5.
            old.execSQL("INSERT INTO device_table VALUES ('98630001', '00:11:22:33:44:55', 'OBD-A', 1, 1, 5, 1)")
            // speed_value 120 is read back after the migration.
            old.execSQL("INSERT INTO alarm_management (uid, vin, speed_check, speed_value, temp_check, temp_value, driving_check, driving_value, updateTime) VALUES ('7', 'VIN1', 1, 120, 0, 105, 1, 4, 1700000000)")
            // Sets SQLite's user_version, which the opener compares with 4 to pick the migrations
            // to run.
            old.version = 1
        }

        val db = EvtaVoDBManager.db
        // Opening through the manager ran the migrations.
        assertEquals(4, db.openHelper.readableDatabase.version)
        val device = db.carDeviceListDao.getEntityByDeviceSn("98630001")!!
        assertEquals("OBD-A", device.deviceName)
        assertEquals(5, device.id)
        assertEquals("OBD-A", db.carDeviceListDao.getDefDevice()!!.deviceName)
        // The query fails unless the migration added imperial_speed_unit; the carried row gets
        // null there.
        db.openHelper.readableDatabase.query("SELECT vin, speed_value, imperial_speed_unit FROM alarm_management").use { c ->
            c.moveToFirst()
            assertEquals("VIN1", c.getString(0))
            assertEquals(120, c.getInt(1))
            assertNull(c.getString(2))
        }
        // count(*) fails if speed_clock is missing, so this proves the migration created it, with
        // 0 rows.
        db.openHelper.readableDatabase.query("SELECT count(*) FROM speed_clock").use { c ->
            c.moveToFirst()
            assertEquals(0, c.getInt(0))
        }
    }
}
