/*
 * Runs UserInfoDao's queries against a RoomDatabase. The constructor builds one insert adapter and
 * three shared statements. Each DAO method hands its statement, or a freshly acquired query for
 * reads, to DaoSupport along with its arguments. Rows come back as UserInfoEntity through
 * __entityCursorConverter, which reads columns by name. The instance holds nothing besides the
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

import com.evtavo.baisc.db.entity.UserInfoEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for user_info_table, written by hand in the shape Room 2.6's annotation
 * processor generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDao_Impl implements UserInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserInfoEntity> __insertionAdapterOfUserInfoEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserInfoEntity;

  private final SharedSQLiteStatement __preparedStmtOfSetUserIcon;

  private final SharedSQLiteStatement __preparedStmtOfSetUserName;

  public UserInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Values are bound by position, so the nine placeholders must follow the column list in
    // createQuery. Adding a column means changing both, or values land in the wrong column.
    this.__insertionAdapterOfUserInfoEntity = new EntityInsertionAdapter<UserInfoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Because of OR REPLACE, a row that clashes on a key or unique column replaces the stored
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `user_info_table` (`id`,`email`,`access_token`,`avatar`,`cc`,`cc_token`,`expire_time`,`username`,`is_login`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserInfoEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getEmail());
        statement.bindString(3, entity.getAccessToken());
        statement.bindString(4, entity.getAvatar());
        statement.bindString(5, entity.getCc());
        statement.bindString(6, entity.getCcToken());
        statement.bindString(7, entity.getExpireTime());
        statement.bindString(8, entity.getUsername());
        // SQLite has no boolean type, so is_login is stored as 1 or 0 and read back by comparing
        // it with 0.
        statement.bindLong(9, entity.isLogin() ? 1 : 0);
      }
    };
    // A shared statement is compiled once for the database and reused by later calls of the same
    // method, rather than prepared on every call.
    this.__preparedStmtOfDeleteUserInfoEntity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM user_info_table";
      }
    };
    this.__preparedStmtOfSetUserIcon = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE user_info_table SET avatar = ?";
      }
    };
    this.__preparedStmtOfSetUserName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE user_info_table SET username = ?";
      }
    };
  }

  @Override
  public List<UserInfoEntity> getUserInfo() {
    return DaoSupport.query(__db, DaoSupport.acquire("SELECT * FROM user_info_table"),
        UserInfoDao_Impl::__entityCursorConverter);
  }

  @Override
  public void insertSerialEntity(final UserInfoEntity entity) {
    DaoSupport.insert(__db, __insertionAdapterOfUserInfoEntity, entity);
  }

  @Override
  public void deleteUserInfoEntity() {
    DaoSupport.update(__db, __preparedStmtOfDeleteUserInfoEntity);
  }

  @Override
  public void setUserIcon(final String url) {
    DaoSupport.update(__db, __preparedStmtOfSetUserIcon, url);
  }

  @Override
  public void setUserName(final String name) {
    DaoSupport.update(__db, __preparedStmtOfSetUserName, name);
  }

  // Each column is looked up by name, so the column order of SELECT * does not matter, and a
  // missing column makes getColumnIndexOrThrow throw IllegalArgumentException. The arguments
  // follow the constructor's order, with id eighth, not the table's order, where id comes first.
  private static UserInfoEntity __entityCursorConverter(@NonNull final Cursor cursor) {
    return new UserInfoEntity(
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "email")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "access_token")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "avatar")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "cc")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "cc_token")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "expire_time")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "username")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_login")) != 0);
  }

  // Returns an empty list: no Room type converter is needed, since every column maps to a String
  // or to the is_login integer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
