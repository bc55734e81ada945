/*
 * Supplies the Room machinery behind EvtaVoDatabase: createOpenHelper builds the SQLite open
 * helper, whose delegate creates, drops, opens and validates seven tables and stamps the identity
 * hash into room_master_table. TABLES is the shared list that dropping, validation, the
 * invalidation tracker and clearAllTables all walk, and its order must match the rows of the
 * column array in onValidateSchema. Room calls createOpenHelper and createInvalidationTracker
 * while it builds the database. The DAO getters then build each DAO lazily from this object.
 */
package com.evtavo.baisc.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evtavo.baisc.db.roomdao.AlarmManagementDao;
import com.evtavo.baisc.db.roomdao.AlarmManagementDao_Impl;
import com.evtavo.baisc.db.roomdao.DeviceListDao;
import com.evtavo.baisc.db.roomdao.DeviceListDao_Impl;
import com.evtavo.baisc.db.roomdao.SoftPackageDao;
import com.evtavo.baisc.db.roomdao.SoftPackageDao_Impl;
import com.evtavo.baisc.db.roomdao.ThinkReportDao;
import com.evtavo.baisc.db.roomdao.ThinkReportDao_Impl;
import com.evtavo.baisc.db.roomdao.UserInfoDao;
import com.evtavo.baisc.db.roomdao.UserInfoDao_Impl;
import com.evtavo.baisc.db.roomdao.UserVehicleDao;
import com.evtavo.baisc.db.roomdao.UserVehicleDao_Impl;
import com.evtavo.baisc.db.roomdao.VinDecodeBrandDao;
import com.evtavo.baisc.db.roomdao.VinDecodeBrandDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the shape Room 2.6's annotation processor generates. The CREATE TABLE
 * statements below are also what tools/android/make-asset-db.py builds the packaged
 * database/dbdollarFixDF51.db from.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EvtaVoDatabase_Impl extends EvtaVoDatabase {
  // Written into row 42 of room_master_table when the tables are created, and passed to
  // RoomOpenHelper as both the current and the legacy hash; on open, Room compares the stored
  // value with it and refuses a file whose hash differs.
  private static final String IDENTITY_HASH = "5d1c0b6f8e2a4c7d9b3e1f0a2c4d6e8f";

  // Order matters: index t here pairs with row t of the column array in onValidateSchema, e.g. t =
  // 2 is speed_clock with its five columns; the same list drives dropping, clearing and change
  // tracking.
  private static final String[] TABLES = {"device_table", "alarm_management", "speed_clock",
      "soft_package_table", "user_vehicle_table", "user_info_table", "think_report_table"};

  // Each DAO field is volatile so that the double-checked getters below publish a fully built DAO:
  // a thread that reads a non-null reference without the lock also sees its constructed state.
  private volatile AlarmManagementDao _alarmManagementDao;

  private volatile DeviceListDao _deviceListDao;

  private volatile SoftPackageDao _softPackageDao;

  private volatile ThinkReportDao _thinkReportDao;

  private volatile UserInfoDao _userInfoDao;

  private volatile UserVehicleDao _userVehicleDao;

  private volatile VinDecodeBrandDao _vinDecodeBrandDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(4) carries the schema version that the open helper compares with the file's
    // user_version to choose between creating, upgrading and just opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets each statement run without error on a file that already holds the
        // table; device_sn is the key, so a second row with the same serial conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_table` (`device_sn` TEXT NOT NULL, `address` TEXT NOT NULL, `device_name` TEXT NOT NULL, `type` INTEGER NOT NULL, `def` INTEGER NOT NULL, `id` INTEGER NOT NULL, `is_online` INTEGER NOT NULL, PRIMARY KEY(`device_sn`))");
        // The four imperial_* columns are the only nullable ones here; onValidateSchema expects
        // the same and gives them "0" in the not-null slot.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alarm_management` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `vin` TEXT NOT NULL, `speed_check` INTEGER NOT NULL, `speed_value` INTEGER NOT NULL, `imperial_speed_unit` TEXT, `imperial_speed_value` TEXT, `temp_check` INTEGER NOT NULL, `temp_value` INTEGER NOT NULL, `imperial_temp_unit` TEXT, `imperial_temp_value` TEXT, `driving_check` INTEGER NOT NULL, `driving_value` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `speed_clock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `time` INTEGER NOT NULL, `data` TEXT NOT NULL, `online_id` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `soft_package_table` (`iid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `soft_pack_id` TEXT NOT NULL, `package_soft_name` TEXT NOT NULL, `id` INTEGER NOT NULL, `soft_name` TEXT NOT NULL, `soft_type` TEXT NOT NULL, `vehicle_type` TEXT NOT NULL, `area` TEXT NOT NULL, `vid` INTEGER NOT NULL, `version_no` TEXT NOT NULL, `version_inner_no` TEXT NOT NULL, `md5_link` TEXT NOT NULL, `lang_type` TEXT NOT NULL, `size` TEXT NOT NULL, `link` TEXT NOT NULL, `lid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `pdt_code` TEXT NOT NULL, `son_soft_pack_id` TEXT NOT NULL, `is_download` INTEGER NOT NULL, `path` TEXT NOT NULL, `cur_version` TEXT NOT NULL, `sn` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_vehicle_table` (`vin` TEXT NOT NULL, `vehicle_name` TEXT NOT NULL, `year` TEXT NOT NULL, `manufacturer` TEXT NOT NULL, `vehicle_model` TEXT NOT NULL, `vehicle_type` TEXT NOT NULL, `is_select` INTEGER NOT NULL, `is_online` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`vin`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_info_table` (`id` TEXT NOT NULL, `email` TEXT NOT NULL, `access_token` TEXT NOT NULL, `avatar` TEXT NOT NULL, `cc` TEXT NOT NULL, `cc_token` TEXT NOT NULL, `expire_time` TEXT NOT NULL, `username` TEXT NOT NULL, `is_login` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is report_id, not id; think_file_id is the only nullable column, which matches
        // its "0" not-null flag in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `think_report_table` (`id` TEXT NOT NULL, `report_id` TEXT NOT NULL, `report_name` TEXT NOT NULL, `report_type` TEXT NOT NULL, `report_time` TEXT NOT NULL, `sn` TEXT NOT NULL, `repair_state` TEXT NOT NULL, `soft_package_id` TEXT NOT NULL, `version` TEXT NOT NULL, `vin` TEXT NOT NULL, `brand` TEXT NOT NULL, `model` TEXT NOT NULL, `year` TEXT NOT NULL, `plate` TEXT NOT NULL, `mileage` TEXT NOT NULL, `mile_unit` TEXT NOT NULL, `displacement` TEXT NOT NULL, `tester` TEXT NOT NULL, `customer` TEXT NOT NULL, `think_file_id` INTEGER, `data_json` TEXT NOT NULL, `data_version` TEXT NOT NULL, `is_online` INTEGER NOT NULL, `user_id` TEXT NOT NULL, PRIMARY KEY(`report_id`))");
        // Room's bookkeeping table: the fixed row id 42 holds the identity hash that
        // RoomOpenHelper reads back on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      // Used when Room falls back to a destructive migration: every table in TABLES is dropped,
      // each registered callback is told, and Room then recreates the schema through
      // createAllTables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String _table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // Null when the builder was given no callbacks, hence the check.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables for a newly created file and only forwards the event to the
      // builder's callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // mDatabase is set and the invalidation tracker is wired to this connection before the
      // callbacks run, so queries that a callback issues in onOpen go to this database and are
      // tracked.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Room's step before it runs migrations: it drops the triggers that keep FTS tables in sync,
      // so migration SQL can change tables without them firing.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: no triggers or other objects are rebuilt after migrations.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Rebuilds the expected TableInfo of each table and compares it with what TableInfo.read
      // finds in the file; a mismatch returns a result naming the table with both descriptions,
      // which Room reports as an exception.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each entry is {name, type, not-null flag, primary-key position}: {"device_sn", "TEXT",
        // "1", "1"} reads as a TEXT NOT NULL column that is the first key column, and "0" in the
        // last slot means the column is not in the key.
        final String[][][] _columns = {
            {{"device_sn", "TEXT", "1", "1"}, {"address", "TEXT", "1", "0"}, {"device_name", "TEXT", "1", "0"}, {"type", "INTEGER", "1", "0"}, {"def", "INTEGER", "1", "0"}, {"id", "INTEGER", "1", "0"}, {"is_online", "INTEGER", "1", "0"}},
            {{"id", "INTEGER", "1", "1"}, {"uid", "TEXT", "1", "0"}, {"vin", "TEXT", "1", "0"}, {"speed_check", "INTEGER", "1", "0"}, {"speed_value", "INTEGER", "1", "0"}, {"imperial_speed_unit", "TEXT", "0", "0"}, {"imperial_speed_value", "TEXT", "0", "0"}, {"temp_check", "INTEGER", "1", "0"}, {"temp_value", "INTEGER", "1", "0"}, {"imperial_temp_unit", "TEXT", "0", "0"}, {"imperial_temp_value", "TEXT", "0", "0"}, {"driving_check", "INTEGER", "1", "0"}, {"driving_value", "INTEGER", "1", "0"}, {"updateTime", "INTEGER", "1", "0"}},
            {{"id", "INTEGER", "1", "1"}, {"user_id", "TEXT", "1", "0"}, {"time", "INTEGER", "1", "0"}, {"data", "TEXT", "1", "0"}, {"online_id", "INTEGER", "1", "0"}},
            {{"iid", "INTEGER", "1", "1"}, {"soft_pack_id", "TEXT", "1", "0"}, {"package_soft_name", "TEXT", "1", "0"}, {"id", "INTEGER", "1", "0"}, {"soft_name", "TEXT", "1", "0"}, {"soft_type", "TEXT", "1", "0"}, {"vehicle_type", "TEXT", "1", "0"}, {"area", "TEXT", "1", "0"}, {"vid", "INTEGER", "1", "0"}, {"version_no", "TEXT", "1", "0"}, {"version_inner_no", "TEXT", "1", "0"}, {"md5_link", "TEXT", "1", "0"}, {"lang_type", "TEXT", "1", "0"}, {"size", "TEXT", "1", "0"}, {"link", "TEXT", "1", "0"}, {"lid", "INTEGER", "1", "0"}, {"sid", "INTEGER", "1", "0"}, {"pdt_code", "TEXT", "1", "0"}, {"son_soft_pack_id", "TEXT", "1", "0"}, {"is_download", "INTEGER", "1", "0"}, {"path", "TEXT", "1", "0"}, {"cur_version", "TEXT", "1", "0"}, {"sn", "TEXT", "1", "0"}},
            {{"vin", "TEXT", "1", "1"}, {"vehicle_name", "TEXT", "1", "0"}, {"year", "TEXT", "1", "0"}, {"manufacturer", "TEXT", "1", "0"}, {"vehicle_model", "TEXT", "1", "0"}, {"vehicle_type", "TEXT", "1", "0"}, {"is_select", "INTEGER", "1", "0"}, {"is_online", "INTEGER", "1", "0"}, {"id", "INTEGER", "1", "0"}},
            {{"id", "TEXT", "1", "1"}, {"email", "TEXT", "1", "0"}, {"access_token", "TEXT", "1", "0"}, {"avatar", "TEXT", "1", "0"}, {"cc", "TEXT", "1", "0"}, {"cc_token", "TEXT", "1", "0"}, {"expire_time", "TEXT", "1", "0"}, {"username", "TEXT", "1", "0"}, {"is_login", "INTEGER", "1", "0"}},
            {{"id", "TEXT", "1", "0"}, {"report_id", "TEXT", "1", "1"}, {"report_name", "TEXT", "1", "0"}, {"report_type", "TEXT", "1", "0"}, {"report_time", "TEXT", "1", "0"}, {"sn", "TEXT", "1", "0"}, {"repair_state", "TEXT", "1", "0"}, {"soft_package_id", "TEXT", "1", "0"}, {"version", "TEXT", "1", "0"}, {"vin", "TEXT", "1", "0"}, {"brand", "TEXT", "1", "0"}, {"model", "TEXT", "1", "0"}, {"year", "TEXT", "1", "0"}, {"plate", "TEXT", "1", "0"}, {"mileage", "TEXT", "1", "0"}, {"mile_unit", "TEXT", "1", "0"}, {"displacement", "TEXT", "1", "0"}, {"tester", "TEXT", "1", "0"}, {"customer", "TEXT", "1", "0"}, {"think_file_id", "INTEGER", "0", "0"}, {"data_json", "TEXT", "1", "0"}, {"data_version", "TEXT", "1", "0"}, {"is_online", "INTEGER", "1", "0"}, {"user_id", "TEXT", "1", "0"}}};
        for (int t = 0; t < TABLES.length; t++) {
          final HashMap<String, TableInfo.Column> _columnsMap = new HashMap<String, TableInfo.Column>(_columns[t].length);
          for (String[] _c : _columns[t]) {
            // Traced for {"think_file_id", "INTEGER", "0", "0"}: notNull becomes false because
            // "1".equals("0") fails, Integer.parseInt gives key position 0, and no default value
            // is expected.
            _columnsMap.put(_c[0], new TableInfo.Column(_c[0], _c[1], "1".equals(_c[2]), Integer.parseInt(_c[3]), null, TableInfo.CREATED_FROM_ENTITY));
          }
          // Both sets are empty, so an existing table that has foreign keys or indices does not
          // compare equal.
          final TableInfo _info = new TableInfo(TABLES[t], _columnsMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existing = TableInfo.read(db, TABLES[t]);
          if (!_info.equals(_existing)) {
            // The first mismatch returns at once, so the tables after it are not checked.
            return new RoomOpenHelper.ValidationResult(false, TABLES[t] + ".\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // config.name is the database file name; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty and the tracker watches just the
    // tables in TABLES; observers of any of them are notified after writes to it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the DELETEs share one transaction: if any of them fails, endTransaction rolls them all
      // back because setTransactionSuccessful was never reached.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file and VACUUM then shrinks it;
      // VACUUM is skipped while a transaction is still open, as when a caller's own transaction
      // wraps this one, because SQLite rejects VACUUM there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so that Room can
  // check each one was given to the builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AlarmManagementDao.class, AlarmManagementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceListDao.class, DeviceListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SoftPackageDao.class, SoftPackageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThinkReportDao.class, ThinkReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserVehicleDao.class, UserVehicleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VinDecodeBrandDao.class, VinDecodeBrandDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migrations: schema upgrades come only from Migration objects given to the builder or,
  // when it is enabled, a destructive fallback.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  // Double-checked locking: the unlocked null test keeps later calls cheap, and the second test
  // inside synchronized stops two racing threads from each building a DAO; all seven getters
  // follow this pattern.
  @Override
  public AlarmManagementDao getAlarmManagementDao() {
    if (_alarmManagementDao == null) {
      synchronized (this) {
        if (_alarmManagementDao == null) {
          _alarmManagementDao = new AlarmManagementDao_Impl(this);
        }
      }
    }
    return _alarmManagementDao;
  }

  // The getter's name differs from the DAO type, but the field it fills and the class it builds
  // belong to DeviceListDao.
  @Override
  public DeviceListDao getCarDeviceListDao() {
    if (_deviceListDao == null) {
      synchronized (this) {
        if (_deviceListDao == null) {
          _deviceListDao = new DeviceListDao_Impl(this);
        }
      }
    }
    return _deviceListDao;
  }

  @Override
  public SoftPackageDao getSoftPackageDao() {
    if (_softPackageDao == null) {
      synchronized (this) {
        if (_softPackageDao == null) {
          _softPackageDao = new SoftPackageDao_Impl(this);
        }
      }
    }
    return _softPackageDao;
  }

  @Override
  public ThinkReportDao getThinkReportDao() {
    if (_thinkReportDao == null) {
      synchronized (this) {
        if (_thinkReportDao == null) {
          _thinkReportDao = new ThinkReportDao_Impl(this);
        }
      }
    }
    return _thinkReportDao;
  }

  @Override
  public UserInfoDao getUserInfoDao() {
    if (_userInfoDao == null) {
      synchronized (this) {
        if (_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
      }
    }
    return _userInfoDao;
  }

  @Override
  public UserVehicleDao getUserVehicleDao() {
    if (_userVehicleDao == null) {
      synchronized (this) {
        if (_userVehicleDao == null) {
          _userVehicleDao = new UserVehicleDao_Impl(this);
        }
      }
    }
    return _userVehicleDao;
  }

  // The fields belong to each instance, so a second EvtaVoDatabase object builds its own set of
  // DAOs.
  @Override
  public VinDecodeBrandDao getVinDecodeBrandDao() {
    if (_vinDecodeBrandDao == null) {
      synchronized (this) {
        if (_vinDecodeBrandDao == null) {
          _vinDecodeBrandDao = new VinDecodeBrandDao_Impl(this);
        }
      }
    }
    return _vinDecodeBrandDao;
  }
}
