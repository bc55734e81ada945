package com.evtavo.baisc.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.evtavo.baisc.db.entity.DeviceListEntity;
import com.evtavo.baisc.db.entity.SoftPackageEntity;
import com.evtavo.baisc.db.entity.ThinkReport;
import com.evtavo.baisc.db.entity.UserInfoEntity;
import com.evtavo.baisc.db.entity.UserVehicleEntity;
import com.evtavo.baisc.db.roomdao.AlarmManagementDao;
import com.evtavo.baisc.db.roomdao.DeviceListDao;
import com.evtavo.baisc.db.roomdao.SoftPackageDao;
import com.evtavo.baisc.db.roomdao.ThinkReportDao;
import com.evtavo.baisc.db.roomdao.UserInfoDao;
import com.evtavo.baisc.db.roomdao.UserVehicleDao;
import com.evtavo.baisc.db.roomdao.VinDecodeBrandDao;

/**
 * The app's database; EvtaVoDBManager builds it from the packaged asset. Java, so that Kotlin
 * callers can use both the getXxxDao() and the xxxDao forms. The alarm_management and speed_clock
 * tables come from the migrations in EvtaVoDBManager.
 */
@Database(entities = {DeviceListEntity.class, SoftPackageEntity.class, ThinkReport.class,
    UserInfoEntity.class, UserVehicleEntity.class}, version = 4, exportSchema = false)
public abstract class EvtaVoDatabase extends RoomDatabase {
  public abstract AlarmManagementDao getAlarmManagementDao();

  public abstract DeviceListDao getCarDeviceListDao();

  public abstract SoftPackageDao getSoftPackageDao();

  public abstract ThinkReportDao getThinkReportDao();

  public abstract UserInfoDao getUserInfoDao();

  public abstract UserVehicleDao getUserVehicleDao();

  public abstract VinDecodeBrandDao getVinDecodeBrandDao();
}
