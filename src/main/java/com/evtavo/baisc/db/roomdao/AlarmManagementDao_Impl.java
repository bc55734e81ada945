/*
 * Carries out AlarmManagementDao against alarm_management by turning an entity into bound
 * parameters and a cursor row back into an entity. The database and the insertion adapter are set
 * up once in the constructor and shared by every call. Each call hands them to DaoSupport, which
 * wraps the write in a transaction and releases pooled statements. Reads look columns up by name,
 * so the converter does not depend on column order.
 */
package com.evtavo.baisc.db.roomdao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtavo.baisc.db.entity.AlarmManagementEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for alarm_management, written by hand in the shape Room 2.6's annotation
 * processor generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmManagementDao_Impl implements AlarmManagementDao {
  private final RoomDatabase __db;

  // Prepared once with the INSERT OR REPLACE below and reused by every insertAlarm; a row that
  // clashes with an existing key replaces it.
  private final EntityInsertionAdapter<AlarmManagementEntity> __insertionAdapterOfAlarmManagementEntity;

  public AlarmManagementDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarmManagementEntity = new EntityInsertionAdapter<AlarmManagementEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif binds an id of 0 as NULL, so an entity not yet stored does not write the literal
        // key 0.
        return "INSERT OR REPLACE INTO `alarm_management` (`id`,`uid`,`vin`,`speed_check`,`speed_value`,`imperial_speed_unit`,`imperial_speed_value`,`temp_check`,`temp_value`,`imperial_temp_unit`,`imperial_temp_value`,`driving_check`,`driving_value`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AlarmManagementEntity entity) {
        // Indices are 1-based and must follow the column list in createQuery; shifting one
        // misplaces every later value. Booleans are stored as 1 or 0.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getUid());
        statement.bindString(3, entity.getVin());
        statement.bindLong(4, entity.getSpeedCheck() ? 1 : 0);
        statement.bindLong(5, entity.getSpeedValue());
        // The imperial fields are nullable in the entity, so they go through bindNullable rather
        // than bindString.
        bindNullable(statement, 6, entity.getImperialSpeedUnit());
        bindNullable(statement, 7, entity.getImperialSpeedValue());
        statement.bindLong(8, entity.getTempCheck() ? 1 : 0);
        statement.bindLong(9, entity.getTempValue());
        bindNullable(statement, 10, entity.getImperialTempUnit());
        bindNullable(statement, 11, entity.getImperialTempValue());
        statement.bindLong(12, entity.getDrivingCheck() ? 1 : 0);
        statement.bindLong(13, entity.getDrivingValue());
        statement.bindLong(14, entity.getUpdateTime());
      }
    };
  }

  private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public AlarmManagementEntity getAlarm(final String uid, final String vin) {
    // uid and vin are bound at positions 1 and 2; with no matching row the result is null.
    return DaoSupport.queryFirst(__db, DaoSupport.acquire("SELECT * FROM alarm_management WHERE uid = ? AND vin = ? LIMIT 1", uid, vin),
        AlarmManagementDao_Impl::__entityCursorConverter);
  }

  @Override
  public void insertAlarm(final AlarmManagementEntity entity) {
    DaoSupport.insert(__db, __insertionAdapterOfAlarmManagementEntity, entity);
  }

  // Checks isNull first, so a NULL imperial column comes back as null.
  private static String nullableString(@NonNull final Cursor cursor, final String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  // getColumnIndexOrThrow throws if a column is missing; any nonzero flag reads as true, so the 1
  // written by bind reads back as true.
  private static AlarmManagementEntity __entityCursorConverter(@NonNull final Cursor cursor) {
    return new AlarmManagementEntity(
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "uid")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "vin")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "speed_check")) != 0,
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "speed_value")),
        nullableString(cursor, "imperial_speed_unit"),
        nullableString(cursor, "imperial_speed_value"),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "temp_check")) != 0,
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "temp_value")),
        nullableString(cursor, "imperial_temp_unit"),
        nullableString(cursor, "imperial_temp_value"),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "driving_check")) != 0,
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "driving_value")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "updateTime")));
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: every column maps directly to a string, integer or boolean.
    return Collections.emptyList();
  }
}
