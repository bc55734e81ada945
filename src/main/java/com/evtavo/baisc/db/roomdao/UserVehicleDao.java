/*
 * Declares Room access to the vehicle table. Callers can read the selected vehicle, all vehicles
 * or one vehicle by VIN, replace a vehicle, move the selection, mark a vehicle online, set its id,
 * or clear the table.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evtavo.baisc.db.entity.UserVehicleEntity;

import java.util.List;

/**
 * The user's vehicles (user_vehicle_table, one row a VIN); is_select = 1 marks the current one.
 */
@Dao
public interface UserVehicleDao {
  @Query("SELECT * FROM user_vehicle_table WHERE is_select = 1 LIMIT 1")
  UserVehicleEntity getSelectVehicle();

  @Query("SELECT * FROM user_vehicle_table")
  List<UserVehicleEntity> getAllVehicle();

  @Query("SELECT * FROM user_vehicle_table WHERE vin = :vin")
  UserVehicleEntity getVehicleForVin(String vin);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertUserVehicleEntity(UserVehicleEntity entity);

  /**
   * One statement moves the selection. With A selected, calling this with B sets B to 1 and A to
   * 0. A VIN that is not in the table leaves no vehicle selected.
   */
  @Query("UPDATE user_vehicle_table SET is_select = CASE WHEN vin = :vin THEN 1 ELSE 0 END")
  void setUserVehicleCheckByVin(String vin);

  @Query("UPDATE user_vehicle_table SET is_online = 1 WHERE vin = :vin")
  void setUserVehicleIsOnline(String vin);

  @Query("UPDATE user_vehicle_table SET id = :id WHERE vin = :vin")
  void setOnlineId(String id, String vin);

  @Query("DELETE FROM user_vehicle_table")
  void deleteUserVehicleEntity();
}
