/*
 * Lazily opens one Room database for the whole process on the first read of db, seeds it from a
 * bundled asset file, and registers three migrations that step the schema from version 1 to 4. The
 * creation callback runs the SQL of the same migration objects in array order.
 */
package com.evtavo.baisc.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.evtavo.baisc.constants.DB_PATH

/**
 * 数据库管理器
 */
object EvtaVoDBManager {
    private const val TAG = "ThinkDatabaseManager"
    /**
     * This makes the getter visible to Java as db(), which keeps its JVM signature from clashing
     * with the explicit getDb() function.
     */
    @get:JvmName("db")
    val db by lazy {
        // The lazy block runs once, on the first read of db or getDb(). The asset path is relative
        // to the app's assets folder.
        Room.databaseBuilder(
            Utils.getApp(),
            EvtaVoDatabase::class.java,
            "dbdollarFixDF51.db"
        ).allowMainThreadQueries() // 允许主线程查询
            .addCallback(CartedCallBack) //设置数据库的回调
            .addMigrations(*MIGRATIONS)  //设置数据库版本变更的回调处理
            .createFromAsset("database/dbdollarFixDF51.db") //提供 asset 中的 db 文件作为预填充
            .build()
    }

    /** The same database, for callers that ask for it as getDb(). */
    @JvmStatic
    fun getDb(): EvtaVoDatabase = db

    /**
     * 数据库创建成功的回调
     */
    private object CartedCallBack : RoomDatabase.Callback() {
        /**
         * Room calls this when it first creates the database file, not on later opens.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            //数据库在创建时就创建所有有关系的表
            MIGRATIONS.map { it.migrate(db) }
            LogUtils.e(TAG, "onCreate: $DB_PATH 数据库创建")
        }
    }

    /**
     * 数据库升级的处理类
     */
    private val MIGRATIONS = arrayOf(Migration1, Migration2, Migration3)

    private object Migration1 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            //创建new_device_table表 并插入数据 删除device_table表 将 new_device_table表 改为 device_table表
            database.execSQL("CREATE TABLE IF NOT EXISTS `new_device_table` (`device_sn` TEXT NOT NULL, `address` TEXT NOT NULL, `device_name` TEXT NOT NULL, `type` INTEGER NOT NULL, `def` INTEGER NOT NULL, `id` INTEGER NOT NULL, `is_online` INTEGER NOT NULL, PRIMARY KEY(`device_sn`))")
            // This copies every row column by column into the rebuilt table; because device_sn is
            // the primary key, two old rows with the same device_sn make this insert fail.
            database.execSQL("INSERT INTO new_device_table (device_sn,address,device_name,type,def,id,is_online) select  device_sn,address,device_name,type,def,id,is_online  from device_table")
            database.execSQL("DROP TABLE device_table")
            // After the drop, the rebuilt table takes the old name, so later queries against
            // device_table see the new definition.
            database.execSQL("ALTER TABLE new_device_table RENAME TO device_table")
        }

    }

    private object Migration2 : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            //创建new_alarm_management表 并插入数据 删除alarm_management表 将 new_alarm_management表 改为 alarm_management表
            database.execSQL("CREATE TABLE IF NOT EXISTS `new_alarm_management` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `vin` TEXT NOT NULL, `speed_check` INTEGER NOT NULL, `speed_value` INTEGER NOT NULL, `imperial_speed_unit` TEXT, `imperial_speed_value` TEXT, `temp_check` INTEGER NOT NULL, `temp_value` INTEGER NOT NULL, `imperial_temp_unit` TEXT, `imperial_temp_value` TEXT, `driving_check` INTEGER NOT NULL, `driving_value` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)")
            // The four imperial_* columns are left out of the copy, so every migrated row holds
            // NULL in them, which their nullable definitions allow.
            database.execSQL("INSERT INTO new_alarm_management (id,uid,vin,speed_check,speed_value,temp_check,temp_value,driving_check,driving_value,updateTime) select  id,uid,vin,speed_check,speed_value,temp_check,temp_value,driving_check,driving_value,updateTime from alarm_management")
            database.execSQL("DROP TABLE alarm_management")
            database.execSQL("ALTER TABLE new_alarm_management RENAME TO alarm_management")
        }

    }

    private object Migration3 : Migration(3, 4) {
        /**
         * This migration only adds a table and leaves existing rows untouched; IF NOT EXISTS makes
         * a rerun on a database that already has speed_clock do nothing.
         */
        override fun migrate(database: SupportSQLiteDatabase) {
            //创建speed_clock表
            database.execSQL("CREATE TABLE IF NOT EXISTS `speed_clock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `time` INTEGER NOT NULL, `data` TEXT NOT NULL, `online_id` INTEGER NOT NULL)")
        }

    }


}
