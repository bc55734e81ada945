/*
 * Declares the device_table reads and writes; DeviceListDao_Impl runs the same SQL for each.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evtavo.baisc.db.entity.DeviceListEntity;

import java.util.List;

/**
 * The user's OBD dongles (device_table); def = 1 marks the default one, id = 0 one the server
 * does not know yet.
 */
@Dao
public interface DeviceListDao {
  @Query("SELECT * FROM device_table")
  List<DeviceListEntity> getAllSerialNo();

  @Query("SELECT * FROM device_table WHERE def = 1 LIMIT 1")
  DeviceListEntity getDefDevice();

  /**
   * Returns one entity, or null when no serial number matches.
   */
  @Query("SELECT * FROM device_table WHERE device_sn = :deviceSn")
  DeviceListEntity getEntityByDeviceSn(String deviceSn);

  @Query("SELECT * FROM device_table WHERE id = 0")
  List<DeviceListEntity> getDeviceListEntityById();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertSerialEntity(DeviceListEntity entity);

  @Query("DELETE FROM device_table WHERE device_sn = :deviceSn")
  void deleteSerialEntityBySn(String deviceSn);

  /**
   * Rewrites def on every row: devices named deviceName get 1 and all others 0, so one call moves
   * the default; a null name matches no row and clears every default.
   */
  @Query("UPDATE device_table SET def = CASE WHEN device_name = :deviceName THEN 1 ELSE 0 END")
  void setDefByDeviceName(String deviceName);
}
