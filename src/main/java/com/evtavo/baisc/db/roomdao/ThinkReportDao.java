package com.evtavo.baisc.db.roomdao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType;
import com.evtavo.baisc.db.EvtaVoDBManager;
import com.evtavo.baisc.db.entity.ThinkReport;

import java.util.List;

/**
 * Diagnosis reports kept on the phone (think_report_table). report_id is the local key; a report
 * is offline (is_online = 0) until the server took it, and id then holds the server's id.
 * The select* filters take a list of VINs and of report types; "ContainsOther" adds the reports
 * whose VIN matches none of the user's vehicles.
 */
@Dao
public interface ThinkReportDao {
  static ThinkReportDao getInstance() {
    return EvtaVoDBManager.getDb().getThinkReportDao();
  }

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertThinkReport(ThinkReport report);

  @Delete
  void deleteThinkReport(ThinkReport report);

  @Query("DELETE FROM think_report_table")
  void deleteAll();

  @Query("SELECT * FROM think_report_table WHERE is_online = 0")
  List<ThinkReport> getOfflineReports();

  @Query("UPDATE think_report_table SET is_online = 1 WHERE report_id = :reportId")
  void setIsOnline(String reportId);

  @Query("UPDATE think_report_table SET id = :onlineId WHERE report_id = :offlineReportId")
  void setOfflineIdToOnlineId(String onlineId, String offlineReportId);

  @Query("SELECT * FROM think_report_table")
  List<ThinkReport> selectAll();

  @Query("SELECT * FROM think_report_table WHERE vin NOT IN (SELECT vin FROM user_vehicle_table)")
  List<ThinkReport> selectAllContainsOther();

  @Query("SELECT * FROM think_report_table WHERE vin IN (:vins) OR vin NOT IN (SELECT vin FROM user_vehicle_table)")
  List<ThinkReport> selectByVehicleNameContainsOther(List<String> vins);

  @Query("SELECT * FROM think_report_table WHERE vin IN (:vins)")
  List<ThinkReport> selectByVehicleNameNotContainsOther(List<String> vins);

  @Query("SELECT * FROM think_report_table WHERE report_type IN (:types) AND vin NOT IN (SELECT vin FROM user_vehicle_table)")
  List<ThinkReport> selectByReportTypeContainsOther(List<ThinkReportType> types);

  @Query("SELECT * FROM think_report_table WHERE report_type IN (:types)")
  List<ThinkReport> selectByReportTypeNotContainsOther(List<ThinkReportType> types);

  @Query("SELECT * FROM think_report_table WHERE report_type IN (:types) AND (vin IN (:vins) OR vin NOT IN (SELECT vin FROM user_vehicle_table))")
  List<ThinkReport> selectByReportTypeVehicleNameContainsOther(List<ThinkReportType> types, List<String> vins);

  @Query("SELECT * FROM think_report_table WHERE report_type IN (:types) AND vin IN (:vins)")
  List<ThinkReport> selectByReportTypeVehicleNameNotContainsOther(List<ThinkReportType> types, List<String> vins);
}
