/*
 * Declares Room access to the account table. Callers reach it through getInstance, which asks the
 * database EvtaVoDBManager holds for this DAO, and can then read all rows, replace one, clear them
 * or rewrite a single field.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evtavo.baisc.db.EvtaVoDBManager;
import com.evtavo.baisc.db.entity.UserInfoEntity;

import java.util.List;

/**
 * The logged-in account (user_info_table): one row while logged in, none after logout.
 */
@Dao
public interface UserInfoDao {
  static UserInfoDao getInstance() {
    return EvtaVoDBManager.getDb().getUserInfoDao();
  }

  @Query("SELECT * FROM user_info_table")
  List<UserInfoEntity> getUserInfo();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertSerialEntity(UserInfoEntity entity);

  @Query("DELETE FROM user_info_table")
  void deleteUserInfoEntity();

  /**
   * With no WHERE clause, avatar changes on every row, which is the account's row while only one
   * is kept.
   */
  @Query("UPDATE user_info_table SET avatar = :url")
  void setUserIcon(String url);

  @Query("UPDATE user_info_table SET username = :name")
  void setUserName(String name);
}
