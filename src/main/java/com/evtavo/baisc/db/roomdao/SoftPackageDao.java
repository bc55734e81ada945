/*
 * Declares the soft_package_table operations. The download flag and current version are set per
 * soft_pack_id, and reads go by package id, package name, download link or flag.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evtavo.baisc.db.entity.SoftPackageEntity;

import java.util.List;

/**
 * Vehicle software packages (soft_package_table); SoftPackageDao_Impl carries the SQL.
 */
@Dao
public interface SoftPackageDao {
  /**
   * IGNORE keeps the existing row on a key clash and drops the new entity, so re-inserting a known
   * package changes nothing.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  void insertSoftPackageEntity(SoftPackageEntity softPackageEntity);

  @Query("UPDATE soft_package_table SET  is_download = :isDownLoad ,cur_version=:cur_version WHERE soft_pack_id=:softPackId")
  void updateSoftPackageEntity(boolean isDownLoad, String softPackId, String cur_version);

  /**
   * Removes every row; the method takes no serial number.
   */
  @Query("DELETE FROM soft_package_table")
  void deleteUserVehicleBySn();

  @Query("UPDATE soft_package_table SET  sn = :sn WHERE soft_pack_id = :softPackId ")
  void updateUserVehicleBySn(String sn, String softPackId);

  @Query("UPDATE soft_package_table SET is_download = 1  ,cur_version = :curVersion WHERE soft_pack_id =:soft_pack_id")
  void setIsDownloadSoft(String soft_pack_id, String curVersion);

  /**
   * Clears the download flag only; cur_version keeps its value.
   */
  @Query("UPDATE soft_package_table SET is_download = 0  WHERE soft_pack_id =:soft_pack_id")
  void setDelSoft(String soft_pack_id);

  @Query("UPDATE soft_package_table SET is_download = 0")
  void setAllNotDown();

  @Query("select DISTINCT * from soft_package_table")
  List<SoftPackageEntity> getAllSofts();

  @Query("select DISTINCT soft_pack_id from soft_package_table")
  List<String> getDistinctAllSoftPkgName();

  /**
   * Returns a single entity matched on package_soft_name, while getSelectVehiclePSoftInfo matches
   * soft_pack_id under the same parameter name.
   */
  @Query("select * from soft_package_table WHERE package_soft_name = :packageSoftName")
  SoftPackageEntity getSelectVehicleSoftInfo(String packageSoftName);

  @Query("select * from soft_package_table WHERE soft_pack_id = :packageSoftName")
  SoftPackageEntity getSelectVehiclePSoftInfo(String packageSoftName);

  @Query("select * from soft_package_table WHERE is_download =1")
  List<SoftPackageEntity> getIsDownloadSofts();

  /**
   * group by soft_pack_id yields one row per package id among the downloaded packages.
   */
  @Query("select DISTINCT * from soft_package_table WHERE is_download =1 group by soft_pack_id")
  List<SoftPackageEntity> getIsDownloadSoftsForOnly();

  @Query("select * from soft_package_table")
  List<SoftPackageEntity> getCurSofts();

  @Query("select DISTINCT * from soft_package_table WHERE  link = :url ")
  SoftPackageEntity getSoftInfoForUrl(String url);
}
