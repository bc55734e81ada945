/*
 * Carries out DeviceListDao against device_table. The constructor builds one insertion adapter and
 * two shared statements, which are reused across calls and released back to their pools by
 * DaoSupport. Each read binds its arguments into a fresh pooled query and maps rows by column
 * name.
 */
package com.evtavo.baisc.db.roomdao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtavo.baisc.db.entity.DeviceListEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for device_table, written by hand in the shape Room 2.6's annotation processor
 * generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceListDao_Impl implements DeviceListDao {
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so a device whose key already exists is overwritten rather than
  // added twice.
  private final EntityInsertionAdapter<DeviceListEntity> __insertionAdapterOfDeviceListEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSerialEntityBySn;

  private final SharedSQLiteStatement __preparedStmtOfSetDefByDeviceName;

  public DeviceListDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceListEntity = new EntityInsertionAdapter<DeviceListEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `device_table` (`device_sn`,`address`,`device_name`,`type`,`def`,`id`,`is_online`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceListEntity entity) {
        // Positions follow the column list in createQuery; is_online is stored as 1 or 0.
        statement.bindString(1, entity.getDeviceSn());
        statement.bindString(2, entity.getAddress());
        statement.bindString(3, entity.getDeviceName());
        statement.bindLong(4, entity.getType());
        statement.bindLong(5, entity.getDef());
        statement.bindLong(6, entity.getId());
        statement.bindLong(7, entity.isOnline() ? 1 : 0);
      }
    };
    // Shared so repeated deletes reuse one statement; DaoSupport.update binds the serial number at
    // position 1.
    this.__preparedStmtOfDeleteSerialEntityBySn = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM device_table WHERE device_sn = ?";
      }
    };
    // One UPDATE with no WHERE touches every row: the matching name gets 1, the rest 0.
    this.__preparedStmtOfSetDefByDeviceName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE device_table SET def = CASE WHEN device_name = ? THEN 1 ELSE 0 END";
      }
    };
  }

  @Override
  public void insertSerialEntity(final DeviceListEntity entity) {
    DaoSupport.insert(__db, __insertionAdapterOfDeviceListEntity, entity);
  }

  @Override
  public void deleteSerialEntityBySn(final String deviceSn) {
    // The DELETE goes through update because executeUpdateDelete runs both kinds of statement.
    DaoSupport.update(__db, __preparedStmtOfDeleteSerialEntityBySn, deviceSn);
  }

  @Override
  public void setDefByDeviceName(final String deviceName) {
    DaoSupport.update(__db, __preparedStmtOfSetDefByDeviceName, deviceName);
  }

  @Override
  public List<DeviceListEntity> getAllSerialNo() {
    return DaoSupport.query(__db, DaoSupport.acquire("SELECT * FROM device_table"),
        DeviceListDao_Impl::__entityCursorConverter);
  }

  @Override
  public DeviceListEntity getDefDevice() {
    // If several rows carry def = 1, LIMIT 1 keeps whichever SQLite returns first; if none does,
    // the result is null.
    return DaoSupport.queryFirst(__db, DaoSupport.acquire("SELECT * FROM device_table WHERE def = 1 LIMIT 1"),
        DeviceListDao_Impl::__entityCursorConverter);
  }

  @Override
  public DeviceListEntity getEntityByDeviceSn(final String deviceSn) {
    // Returns the first row for the serial number, or null when none matches.
    return DaoSupport.queryFirst(__db, DaoSupport.acquire("SELECT * FROM device_table WHERE device_sn = ?", deviceSn),
        DeviceListDao_Impl::__entityCursorConverter);
  }

  @Override
  public List<DeviceListEntity> getDeviceListEntityById() {
    return DaoSupport.query(__db, DaoSupport.acquire("SELECT * FROM device_table WHERE id = 0"),
        DeviceListDao_Impl::__entityCursorConverter);
  }

  private static DeviceListEntity __entityCursorConverter(@NonNull final Cursor cursor) {
    // Each column is found by name; is_online reads as true for any nonzero value.
    return new DeviceListEntity(
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "device_sn")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "address")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "device_name")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "type")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "def")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_online")) != 0);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters: every column is a string or an integer.
    return Collections.emptyList();
  }
}
