package com.evtavo.baisc.db.roomdao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evtavo.baisc.db.entity.AlarmManagementEntity;

/**
 * The alarm settings (alarm_management): one row per user (uid) and vehicle (vin).
 */
@Dao
public interface AlarmManagementDao {
  @Query("SELECT * FROM alarm_management WHERE uid = :uid AND vin = :vin LIMIT 1")
  AlarmManagementEntity getAlarm(String uid, String vin);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAlarm(AlarmManagementEntity entity);
}
