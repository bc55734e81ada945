/*
 * Runs UserVehicleDao's queries on a RoomDatabase. The constructor prepares one insert adapter and
 * four shared update statements. Each method passes its statement, or a freshly acquired SELECT
 * with its arguments, to DaoSupport. Single-vehicle reads go through queryFirst and the list read
 * through query, and both map rows with __entityCursorConverter. The instance holds only the
 * database and these prepared statements.
 */
package com.evtavo.baisc.db.roomdao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtavo.baisc.db.entity.UserVehicleEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for user_vehicle_table, written by hand in the shape Room 2.6's annotation
 * processor generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserVehicleDao_Impl implements UserVehicleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserVehicleEntity> __insertionAdapterOfUserVehicleEntity;

  private final SharedSQLiteStatement __preparedStmtOfSetUserVehicleCheckByVin;

  private final SharedSQLiteStatement __preparedStmtOfSetUserVehicleIsOnline;

  private final SharedSQLiteStatement __preparedStmtOfSetOnlineId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserVehicleEntity;

  public UserVehicleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are bound by position, from vin first to id ninth, matching the column list in
    // createQuery.
    this.__insertionAdapterOfUserVehicleEntity = new EntityInsertionAdapter<UserVehicleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Because of OR REPLACE, a row that clashes on a key or unique column replaces the stored
        // row. is_select and is_online then take the new entity's values rather than keeping the
        // old ones.
        return "INSERT OR REPLACE INTO `user_vehicle_table` (`vin`,`vehicle_name`,`year`,`manufacturer`,`vehicle_model`,`vehicle_type`,`is_select`,`is_online`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserVehicleEntity entity) {
        statement.bindString(1, entity.getVin());
        statement.bindString(2, entity.getVehicleName());
        statement.bindString(3, entity.getYear());
        statement.bindString(4, entity.getManufacturer());
        statement.bindString(5, entity.getVehicleModel());
        statement.bindString(6, entity.getVehicleType());
        // Booleans are stored as 1 or 0. The select queries test is_select = 1, and the converter
        // reads any non-zero value back as true.
        statement.bindLong(7, entity.isSelect() ? 1 : 0);
        statement.bindLong(8, entity.isOnline() ? 1 : 0);
        statement.bindLong(9, entity.getId());
      }
    };
    this.__preparedStmtOfSetUserVehicleCheckByVin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every row is written: the CASE gives 1 to the row with the matching VIN and 0 to all the
        // rest. The selection therefore moves in a single statement instead of a clear followed by
        // a set.
        return "UPDATE user_vehicle_table SET is_select = CASE WHEN vin = ? THEN 1 ELSE 0 END";
      }
    };
    this.__preparedStmtOfSetUserVehicleIsOnline = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This only ever sets is_online to 1. Nothing in this DAO turns it back to 0, except
        // replacing the row through the insert or deleting it.
        return "UPDATE user_vehicle_table SET is_online = 1 WHERE vin = ?";
      }
    };
    this.__preparedStmtOfSetOnlineId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder takes id and the second takes vin, so setOnlineId binds them in
        // that order.
        return "UPDATE user_vehicle_table SET id = ? WHERE vin = ?";
      }
    };
    this.__preparedStmtOfDeleteUserVehicleEntity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM user_vehicle_table";
      }
    };
  }

  @Override
  public UserVehicleEntity getSelectVehicle() {
    // LIMIT 1 returns a single vehicle even when several rows carry is_select = 1. Without ORDER
    // BY, SQLite does not say which of them it picks.
    return DaoSupport.queryFirst(__db, DaoSupport.acquire("SELECT * FROM user_vehicle_table WHERE is_select = 1 LIMIT 1"),
        UserVehicleDao_Impl::__entityCursorConverter);
  }

  @Override
  public List<UserVehicleEntity> getAllVehicle() {
    return DaoSupport.query(__db, DaoSupport.acquire("SELECT * FROM user_vehicle_table"),
        UserVehicleDao_Impl::__entityCursorConverter);
  }

  @Override
  public UserVehicleEntity getVehicleForVin(final String vin) {
    return DaoSupport.queryFirst(__db, DaoSupport.acquire("SELECT * FROM user_vehicle_table WHERE vin = ?", vin),
        UserVehicleDao_Impl::__entityCursorConverter);
  }

  @Override
  public void insertUserVehicleEntity(final UserVehicleEntity entity) {
    DaoSupport.insert(__db, __insertionAdapterOfUserVehicleEntity, entity);
  }

  @Override
  public void setUserVehicleCheckByVin(final String vin) {
    DaoSupport.update(__db, __preparedStmtOfSetUserVehicleCheckByVin, vin);
  }

  @Override
  public void setUserVehicleIsOnline(final String vin) {
    DaoSupport.update(__db, __preparedStmtOfSetUserVehicleIsOnline, vin);
  }

  @Override
  public void setOnlineId(final String id, final String vin) {
    DaoSupport.update(__db, __preparedStmtOfSetOnlineId, id, vin);
  }

  @Override
  public void deleteUserVehicleEntity() {
    DaoSupport.update(__db, __preparedStmtOfDeleteUserVehicleEntity);
  }

  // Columns are read by name, so the table's column order does not matter, and
  // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing. is_select and
  // is_online become true for any non-zero value.
  private static UserVehicleEntity __entityCursorConverter(@NonNull final Cursor cursor) {
    return new UserVehicleEntity(
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "vin")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_name")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "year")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "manufacturer")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_model")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "vehicle_type")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_select")) != 0,
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_online")) != 0,
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
  }

  // Returns an empty list: every column is a String or an integer, so no Room type converter is
  // required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
