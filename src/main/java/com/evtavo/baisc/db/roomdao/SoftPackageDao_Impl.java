/*
 * Stores, updates and reads software package rows in soft_package_table through Room, converting
 * each row to and from a SoftPackageEntity with 23 columns. Writes take one of two paths. The
 * insertion adapter binds a whole entity into an INSERT OR IGNORE, while the six shared statements
 * bind only the few values their UPDATE or DELETE needs. Every write runs inside its own
 * begin/success/end transaction. Every read opens a cursor, maps columns by name, and closes the
 * cursor and releases its pooled query in a finally block. The only state is the database handle
 * and the seven reusable statements built once in the constructor.
 */
package com.evtavo.baisc.db.roomdao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtavo.baisc.db.entity.SoftPackageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SoftPackageDao_Impl implements SoftPackageDao {
  // The database that every statement is compiled against and every transaction is opened on. All
  // methods share it, so each must pair beginTransaction with endTransaction to leave the
  // connection in a usable state.
  private final RoomDatabase __db;

  // Reused for every insert. It binds all 23 fields of an entity into one compiled INSERT, so the
  // bind order inside it must follow the column list of its query exactly.
  private final EntityInsertionAdapter<SoftPackageEntity> __insertionAdapterOfSoftPackageEntity;

  // Sets both is_download and cur_version for rows matching a soft_pack_id. Within this class it
  // is acquired only by updateSoftPackageEntity.
  private final SharedSQLiteStatement __updateSoftPackageEntityStatement;

  // Holds a DELETE with no WHERE clause, so executing it removes every row in the table, whatever
  // their sn values are.
  private final SharedSQLiteStatement __deleteUserVehicleBySnStatement;

  // Writes a new sn into every row whose soft_pack_id equals the bound value. Several rows can
  // share that id, and all of them are changed.
  private final SharedSQLiteStatement __updateUserVehicleBySnStatement;

  // Marks rows as downloaded with a literal 1 and records a version string. Only the version and
  // the soft_pack_id are bound at run time.
  private final SharedSQLiteStatement __setIsDownloadSoftStatement;

  // Clears the download flag for one soft_pack_id and leaves cur_version and path as they were.
  private final SharedSQLiteStatement __setDelSoftStatement;

  // Clears the download flag on every row at once. It has no placeholders, so nothing is bound
  // before it runs.
  private final SharedSQLiteStatement __setAllNotDownStatement;

  // Creates all seven statement holders but compiles none of them. Each is compiled when it is
  // first acquired, so an SQL or schema mismatch shows up on first use of that method, not at
  // construction.
  public SoftPackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL through createQuery and the per-entity binding
    // through bind. EntityInsertionAdapter then acquires, binds, executes and releases the shared
    // statement on each insert.
    this.__insertionAdapterOfSoftPackageEntity = new EntityInsertionAdapter<SoftPackageEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that violates a constraint instead of throwing, so a
        // duplicate insert is silently dropped. nullif(?, 0) turns an iid of 0 into NULL, leaving
        // the database to choose that value; an iid of 7 is stored as 7.
        return "INSERT OR IGNORE INTO `soft_package_table` (`iid`,`soft_pack_id`,`package_soft_name`,`id`,`soft_name`,`soft_type`,`vehicle_type`,`area`,`vid`,`version_no`,`version_inner_no`,`md5_link`,`lang_type`,`size`,`link`,`lid`,`sid`,`pdt_code`,`son_soft_pack_id`,`is_download`,`path`,`cur_version`,`sn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SoftPackageEntity value) {
        // iid is an int widened to long for binding. A value of 0 reaches the nullif in the query
        // and is stored as NULL rather than 0.
        stmt.bindLong(1, value.getIid());
        // Each nullable String is checked first because binding a null through bindString is
        // rejected by the Android statement API; bindNull stores SQL NULL instead.
        if (value.getSoftPackId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSoftPackId());
        }
        if (value.getPackageSoftName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageSoftName());
        }
        // id is a primitive int, so it is bound directly with no null branch; the same holds for
        // vid, lid and sid further down.
        stmt.bindLong(4, value.getId());
        if (value.getSoftName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSoftName());
        }
        if (value.getSoftType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSoftType());
        }
        if (value.getVehicleType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVehicleType());
        }
        if (value.getArea() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getArea());
        }
        // vid goes to placeholder 9, between area and version_no, matching the column list.
        stmt.bindLong(9, value.getVid());
        if (value.getVersionNo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVersionNo());
        }
        if (value.getVersionInnerNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVersionInnerNo());
        }
        if (value.getMd5Link() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMd5Link());
        }
        if (value.getLangType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLangType());
        }
        if (value.getSize() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSize());
        }
        if (value.getLink() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLink());
        }
        // lid and sid occupy placeholders 16 and 17 and, being primitives, are always written as
        // numbers.
        stmt.bindLong(16, value.getLid());
        stmt.bindLong(17, value.getSid());
        if (value.getPdtCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPdtCode());
        }
        if (value.getSonSoftPackId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSonSoftPackId());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as an integer: true is written as 1
        // and false as 0. The readers below turn any nonzero value back into true.
        _tmp = value.isDownload() ? 1 : 0;
        stmt.bindLong(20, _tmp);
        if (value.getPath() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPath());
        }
        // cur_version fills placeholder 22. It is the same column that setIsDownloadSoft and
        // updateSoftPackageEntity later overwrite.
        if (value.getCur_version() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCur_version());
        }
        // sn is the last of the 23 placeholders. A null sn inserts NULL, which
        // updateUserVehicleBySn can fill in afterwards.
        if (value.getSn() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSn());
        }
      }
    };
    // Each SharedSQLiteStatement hands out one compiled statement per acquire/release cycle, so
    // the SQL text is parsed once and reused across calls.
    this.__updateSoftPackageEntityStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is is_download, then cur_version, then soft_pack_id. The method that
        // uses it binds in that order, not in the order of its own parameters.
        final String _query = "UPDATE soft_package_table SET  is_download = ? ,cur_version=? WHERE soft_pack_id=?";
        return _query;
      }
    };
    this.__deleteUserVehicleBySnStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No placeholders and no filter, so this clears the table completely; the table itself
        // stays.
        final String _query = "DELETE FROM soft_package_table";
        return _query;
      }
    };
    this.__updateUserVehicleBySnStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders: the new sn value first, then the soft_pack_id to match.
        final String _query = "UPDATE soft_package_table SET  sn = ? WHERE soft_pack_id = ? ";
        return _query;
      }
    };
    this.__setIsDownloadSoftStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag is fixed at 1 in the SQL, so only the version (placeholder 1) and the id
        // (placeholder 2) are bound.
        final String _query = "UPDATE soft_package_table SET is_download = 1  ,cur_version = ? WHERE soft_pack_id =?";
        return _query;
      }
    };
    this.__setDelSoftStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Its single placeholder is the soft_pack_id. Rows that already hold 0 are rewritten with
        // 0, which has no visible effect.
        final String _query = "UPDATE soft_package_table SET is_download = 0  WHERE soft_pack_id =?";
        return _query;
      }
    };
    this.__setAllNotDownStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches every row, including those already at 0.
        final String _query = "UPDATE soft_package_table SET is_download = 0";
        return _query;
      }
    };
  }

  // Inserts one entity inside a transaction. If the OR IGNORE clause drops the row, nothing
  // signals it, because the method returns void.
  @Override
  public void insertSoftPackageEntity(final SoftPackageEntity softPackageEntity) {
    // Room checks that this blocking call is not made from inside a suspending transaction and
    // throws if it is, before any work starts.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before the insert lets a failure during bind or execute roll back
    // instead of leaving a partial write.
    __db.beginTransaction();
    try {
      // Acquires the shared insert statement, binds the entity through bind above, executes it and
      // releases the statement again. The generated row id is discarded.
      __insertionAdapterOfSoftPackageEntity.insert(softPackageEntity);
      // Marks the transaction for commit. Without this call, endTransaction would roll the insert
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw: it commits if the success flag was set and rolls
      // back otherwise.
      __db.endTransaction();
    }
  }

  // Sets is_download and cur_version for every row with the given soft_pack_id. Its parameters
  // arrive as (flag, id, version) but are bound as (flag, version, id) to match the placeholders.
  @Override
  public void updateSoftPackageEntity(final boolean isDownLoad, final String softPackId,
      final String cur_version) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement, or a fresh one if another caller holds it. It must be
    // handed back through release, which happens in the finally block.
    final SupportSQLiteStatement _stmt = __updateSoftPackageEntityStatement.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isDownLoad ? 1 : 0;
    // The boolean is converted to 1 or 0 before binding. For example, isDownLoad false writes 0
    // into is_download.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null cur_version writes SQL NULL into the column rather than leaving the old value in
    // place.
    if (cur_version == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cur_version);
    }
    _argIndex = 3;
    // A null softPackId binds NULL, and "soft_pack_id = NULL" is never true in SQL, so the update
    // then changes no rows.
    if (softPackId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, softPackId);
    }
    // Binding happens before the transaction opens; only the execution is inside it.
    __db.beginTransaction();
    try {
      // Returns the number of changed rows, which is ignored here, so an id that matches nothing
      // passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, so it can be reused by the next call
      // even when execution threw.
      __updateSoftPackageEntityStatement.release(_stmt);
    }
  }

  // Empties soft_package_table in one transaction. It takes no arguments, and every row is removed
  // regardless of sn or soft_pack_id.
  @Override
  public void deleteUserVehicleBySn() {
    __db.assertNotSuspendingTransaction();
    // The statement has no placeholders, so it is acquired and run with no binding step.
    final SupportSQLiteStatement _stmt = __deleteUserVehicleBySnStatement.acquire();
    __db.beginTransaction();
    try {
      // On an empty table this deletes zero rows and still commits normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteUserVehicleBySnStatement.release(_stmt);
    }
  }

  // Writes sn into every row whose soft_pack_id matches. A null softPackId matches no row, while a
  // null sn clears the column on the matched rows.
  @Override
  public void updateUserVehicleBySn(final String sn, final String softPackId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateUserVehicleBySnStatement.acquire();
    int _argIndex = 1;
    // The argument order matches the placeholders directly: sn goes to index 1.
    if (sn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sn);
    }
    _argIndex = 2;
    // The id fills placeholder 2, the WHERE clause of the update.
    if (softPackId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, softPackId);
    }
    __db.beginTransaction();
    try {
      // All rows sharing the soft_pack_id are updated in the same statement, so they never end up
      // with different sn values from one call.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateUserVehicleBySnStatement.release(_stmt);
    }
  }

  // Marks every row with soft_pack_id as downloaded and stores curVersion. The parameters are (id,
  // version) but the query binds the version first, so the indices below are swapped relative to
  // the signature.
  @Override
  public void setIsDownloadSoft(final String soft_pack_id, final String curVersion) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __setIsDownloadSoftStatement.acquire();
    int _argIndex = 1;
    // curVersion becomes placeholder 1, the SET value for cur_version; null stores NULL.
    if (curVersion == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, curVersion);
    }
    _argIndex = 2;
    // soft_pack_id becomes placeholder 2, the WHERE value; null matches no row, so nothing is
    // marked.
    if (soft_pack_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, soft_pack_id);
    }
    __db.beginTransaction();
    try {
      // This call has the same effect as updateSoftPackageEntity with true for the flag, through a
      // separate statement whose flag is fixed in the SQL.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __setIsDownloadSoftStatement.release(_stmt);
    }
  }

  // Resets is_download to 0 for the given soft_pack_id and leaves cur_version, path and every
  // other column as they are, so getIsDownloadSofts stops returning those rows.
  @Override
  public void setDelSoft(final String soft_pack_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __setDelSoftStatement.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the call then commits without changing
    // anything.
    if (soft_pack_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, soft_pack_id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __setDelSoftStatement.release(_stmt);
    }
  }

  // Resets the download flag on every row in one statement and one transaction, so no caller sees
  // some rows cleared and others not.
  @Override
  public void setAllNotDown() {
    __db.assertNotSuspendingTransaction();
    // This statement has no placeholders; acquire and release still bracket it so the compiled
    // statement is returned for reuse.
    final SupportSQLiteStatement _stmt = __setAllNotDownStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __setAllNotDownStatement.release(_stmt);
    }
  }

  // Returns every row mapped to entities. DISTINCT compares all 23 columns, so only rows identical
  // in every column, including iid, collapse into one entry. An empty table yields an empty list,
  // not null.
  @Override
  public List<SoftPackageEntity> getAllSofts() {
    final String _sql = "select DISTINCT * from soft_package_table";
    // Gets a pooled query object with zero argument slots. It must be released after the cursor is
    // done, which happens in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than an in-memory copy, and null passes no
    // cancellation signal. Closing the cursor is left to the finally block here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, not by position, so their order in the table does not matter.
      // A missing column throws before any row is read.
      final int _cursorIndexOfIid = CursorUtil.getColumnIndexOrThrow(_cursor, "iid");
      final int _cursorIndexOfSoftPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_pack_id");
      final int _cursorIndexOfPackageSoftName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_soft_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSoftName = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_name");
      final int _cursorIndexOfSoftType = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_type");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfVersionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "version_no");
      final int _cursorIndexOfVersionInnerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "version_inner_no");
      final int _cursorIndexOfMd5Link = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_link");
      final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfPdtCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pdt_code");
      final int _cursorIndexOfSonSoftPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "son_soft_pack_id");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfCurVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cur_version");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      // The list is pre-sized to the cursor's row count, so adding every row never needs a resize.
      final List<SoftPackageEntity> _result = new ArrayList<SoftPackageEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row exactly once and does
      // not run at all on an empty result.
      while(_cursor.moveToNext()) {
        final SoftPackageEntity _item;
        final int _tmpIid;
        // iid is read as an int with no null check; the primitive cannot hold null, so a NULL in
        // the column is not reported as null.
        _tmpIid = _cursor.getInt(_cursorIndexOfIid);
        final String _tmpSoftPackId;
        // String columns check isNull first so that a NULL column becomes a Java null explicitly
        // instead of depending on what getString returns.
        if (_cursor.isNull(_cursorIndexOfSoftPackId)) {
          _tmpSoftPackId = null;
        } else {
          _tmpSoftPackId = _cursor.getString(_cursorIndexOfSoftPackId);
        }
        final String _tmpPackageSoftName;
        if (_cursor.isNull(_cursorIndexOfPackageSoftName)) {
          _tmpPackageSoftName = null;
        } else {
          _tmpPackageSoftName = _cursor.getString(_cursorIndexOfPackageSoftName);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSoftName;
        if (_cursor.isNull(_cursorIndexOfSoftName)) {
          _tmpSoftName = null;
        } else {
          _tmpSoftName = _cursor.getString(_cursorIndexOfSoftName);
        }
        final String _tmpSoftType;
        if (_cursor.isNull(_cursorIndexOfSoftType)) {
          _tmpSoftType = null;
        } else {
          _tmpSoftType = _cursor.getString(_cursorIndexOfSoftType);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final int _tmpVid;
        _tmpVid = _cursor.getInt(_cursorIndexOfVid);
        final String _tmpVersionNo;
        if (_cursor.isNull(_cursorIndexOfVersionNo)) {
          _tmpVersionNo = null;
        } else {
          _tmpVersionNo = _cursor.getString(_cursorIndexOfVersionNo);
        }
        final String _tmpVersionInnerNo;
        if (_cursor.isNull(_cursorIndexOfVersionInnerNo)) {
          _tmpVersionInnerNo = null;
        } else {
          _tmpVersionInnerNo = _cursor.getString(_cursorIndexOfVersionInnerNo);
        }
        final String _tmpMd5Link;
        if (_cursor.isNull(_cursorIndexOfMd5Link)) {
          _tmpMd5Link = null;
        } else {
          _tmpMd5Link = _cursor.getString(_cursorIndexOfMd5Link);
        }
        final String _tmpLangType;
        if (_cursor.isNull(_cursorIndexOfLangType)) {
          _tmpLangType = null;
        } else {
          _tmpLangType = _cursor.getString(_cursorIndexOfLangType);
        }
        final String _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getString(_cursorIndexOfSize);
        }
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        final int _tmpLid;
        _tmpLid = _cursor.getInt(_cursorIndexOfLid);
        final int _tmpSid;
        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
        final String _tmpPdtCode;
        if (_cursor.isNull(_cursorIndexOfPdtCode)) {
          _tmpPdtCode = null;
        } else {
          _tmpPdtCode = _cursor.getString(_cursorIndexOfPdtCode);
        }
        final String _tmpSonSoftPackId;
        if (_cursor.isNull(_cursorIndexOfSonSoftPackId)) {
          _tmpSonSoftPackId = null;
        } else {
          _tmpSonSoftPackId = _cursor.getString(_cursorIndexOfSonSoftPackId);
        }
        final boolean _tmpIsDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownload);
        // Any nonzero stored value reads as true. For example, 1 gives true and 0 gives false,
        // matching the 1/0 written by the insert and update statements.
        _tmpIsDownload = _tmp != 0;
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpCur_version;
        if (_cursor.isNull(_cursorIndexOfCurVersion)) {
          _tmpCur_version = null;
        } else {
          _tmpCur_version = _cursor.getString(_cursorIndexOfCurVersion);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        // The constructor arguments follow the same 23-column order as the insert column list.
        // Swapping two String arguments here would compile but put values into the wrong fields.
        _item = new SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpVersionInnerNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpIsDownload,_tmpPath,_tmpCur_version,_tmpSn);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on success and on any exception
      // thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns each different soft_pack_id value in the table, not full entities. If some rows have a
  // NULL soft_pack_id, the list holds a single null element for them.
  @Override
  public List<String> getDistinctAllSoftPkgName() {
    final String _sql = "select DISTINCT soft_pack_id from soft_package_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the number of distinct values, which can be smaller than the number of rows. For
      // example, five rows with ids A, A, B, B, C give three entries.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects one column, so position 0 is used directly instead of a name lookup.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds a row by package_soft_name and returns it, or null when nothing matches. A null argument
  // binds NULL, and "= NULL" never matches, so the result is then null.
  @Override
  public SoftPackageEntity getSelectVehicleSoftInfo(final String packageSoftName) {
    final String _sql = "select * from soft_package_table WHERE package_soft_name = ?";
    // The pooled query is acquired with one argument slot for the package_soft_name placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageSoftName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageSoftName);
    }
    // The suspending-transaction check runs after binding but before the query is executed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 23 column indexes are resolved even when no row matches; a missing column therefore
      // throws even for a lookup that would have returned null.
      final int _cursorIndexOfIid = CursorUtil.getColumnIndexOrThrow(_cursor, "iid");
      final int _cursorIndexOfSoftPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_pack_id");
      final int _cursorIndexOfPackageSoftName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_soft_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSoftName = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_name");
      final int _cursorIndexOfSoftType = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_type");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfVersionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "version_no");
      final int _cursorIndexOfVersionInnerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "version_inner_no");
      final int _cursorIndexOfMd5Link = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_link");
      final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfPdtCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pdt_code");
      final int _cursorIndexOfSonSoftPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "son_soft_pack_id");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfCurVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cur_version");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final SoftPackageEntity _result;
      // Only the first matching row is mapped. If several rows share the name, the rest are
      // ignored, and with no ORDER BY the row chosen is not fixed by the SQL.
      if(_cursor.moveToFirst()) {
        final int _tmpIid;
        _tmpIid = _cursor.getInt(_cursorIndexOfIid);
        final String _tmpSoftPackId;
        if (_cursor.isNull(_cursorIndexOfSoftPackId)) {
          _tmpSoftPackId = null;
        } else {
          _tmpSoftPackId = _cursor.getString(_cursorIndexOfSoftPackId);
        }
        final String _tmpPackageSoftName;
        if (_cursor.isNull(_cursorIndexOfPackageSoftName)) {
          _tmpPackageSoftName = null;
        } else {
          _tmpPackageSoftName = _cursor.getString(_cursorIndexOfPackageSoftName);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSoftName;
        if (_cursor.isNull(_cursorIndexOfSoftName)) {
          _tmpSoftName = null;
        } else {
          _tmpSoftName = _cursor.getString(_cursorIndexOfSoftName);
        }
        final String _tmpSoftType;
        if (_cursor.isNull(_cursorIndexOfSoftType)) {
          _tmpSoftType = null;
        } else {
          _tmpSoftType = _cursor.getString(_cursorIndexOfSoftType);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final int _tmpVid;
        _tmpVid = _cursor.getInt(_cursorIndexOfVid);
        final String _tmpVersionNo;
        if (_cursor.isNull(_cursorIndexOfVersionNo)) {
          _tmpVersionNo = null;
        } else {
          _tmpVersionNo = _cursor.getString(_cursorIndexOfVersionNo);
        }
        final String _tmpVersionInnerNo;
        if (_cursor.isNull(_cursorIndexOfVersionInnerNo)) {
          _tmpVersionInnerNo = null;
        } else {
          _tmpVersionInnerNo = _cursor.getString(_cursorIndexOfVersionInnerNo);
        }
        final String _tmpMd5Link;
        if (_cursor.isNull(_cursorIndexOfMd5Link)) {
          _tmpMd5Link = null;
        } else {
          _tmpMd5Link = _cursor.getString(_cursorIndexOfMd5Link);
        }
        final String _tmpLangType;
        if (_cursor.isNull(_cursorIndexOfLangType)) {
          _tmpLangType = null;
        } else {
          _tmpLangType = _cursor.getString(_cursorIndexOfLangType);
        }
        final String _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getString(_cursorIndexOfSize);
        }
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        final int _tmpLid;
        _tmpLid = _cursor.getInt(_cursorIndexOfLid);
        final int _tmpSid;
        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
        final String _tmpPdtCode;
        if (_cursor.isNull(_cursorIndexOfPdtCode)) {
          _tmpPdtCode = null;
        } else {
          _tmpPdtCode = _cursor.getString(_cursorIndexOfPdtCode);
        }
        final String _tmpSonSoftPackId;
        if (_cursor.isNull(_cursorIndexOfSonSoftPackId)) {
          _tmpSonSoftPackId = null;
        } else {
          _tmpSonSoftPackId = _cursor.getString(_cursorIndexOfSonSoftPackId);
        }
        final boolean _tmpIsDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownload);
        // The flag is converted the same way as in the list readers, so a single lookup and a list
        // read agree on which rows count as downloaded.
        _tmpIsDownload = _tmp != 0;
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpCur_version;
        if (_cursor.isNull(_cursorIndexOfCurVersion)) {
          _tmpCur_version = null;
        } else {
          _tmpCur_version = _cursor.getString(_cursorIndexOfCurVersion);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        // The single-row path builds exactly one entity with the same argument order used by the
        // list readers.
        _result = new SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpVersionInnerNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpIsDownload,_tmpPath,_tmpCur_version,_tmpSn);
      } else {
        // No row matched, so the method returns null instead of an empty entity; callers must
        // check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by soft_pack_id, even though the parameter is named packageSoftName. When
  // several rows share that id, only the first returned row is mapped; no matching row or a null
  // argument returns null.
  @Override
  public SoftPackageEntity getSelectVehiclePSoftInfo(final String packageSoftName) {
    // The filter column is soft_pack_id, the same key that the update methods match on.
    final String _sql = "select * from soft_package_table WHERE soft_pack_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageSoftName == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The argument fills the one placeholder; the method returns null if no row has that
      // soft_pack_id.
      _statement.bindString(_argIndex, packageSoftName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIid = CursorUtil.getColumnIndexOrThrow(_cursor, "iid");
      final int _cursorIndexOfSoftPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_pack_id");
      final int _cursorIndexOfPackageSoftName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_soft_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSoftName = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_name");
      final int _cursorIndexOfSoftType = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_type");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfVersionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "version_no");
      final int _cursorIndexOfVersionInnerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "version_inner_no");
      final int _cursorIndexOfMd5Link = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_link");
      final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfPdtCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pdt_code");
      final int _cursorIndexOfSonSoftPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "son_soft_pack_id");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfCurVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cur_version");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final SoftPackageEntity _result;
      // moveToFirst returns false on an empty cursor, which sends control to the branch that
      // returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpIid;
        _tmpIid = _cursor.getInt(_cursorIndexOfIid);
        final String _tmpSoftPackId;
        if (_cursor.isNull(_cursorIndexOfSoftPackId)) {
          _tmpSoftPackId = null;
        } else {
          _tmpSoftPackId = _cursor.getString(_cursorIndexOfSoftPackId);
        }
        final String _tmpPackageSoftName;
        if (_cursor.isNull(_cursorIndexOfPackageSoftName)) {
          _tmpPackageSoftName = null;
        } else {
          _tmpPackageSoftName = _cursor.getString(_cursorIndexOfPackageSoftName);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSoftName;
        if (_cursor.isNull(_cursorIndexOfSoftName)) {
          _tmpSoftName = null;
        } else {
          _tmpSoftName = _cursor.getString(_cursorIndexOfSoftName);
        }
        final String _tmpSoftType;
        if (_cursor.isNull(_cursorIndexOfSoftType)) {
          _tmpSoftType = null;
        } else {
          _tmpSoftType = _cursor.getString(_cursorIndexOfSoftType);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final int _tmpVid;
        _tmpVid = _cursor.getInt(_cursorIndexOfVid);
        final String _tmpVersionNo;
        if (_cursor.isNull(_cursorIndexOfVersionNo)) {
          _tmpVersionNo = null;
        } else {
          _tmpVersionNo = _cursor.getString(_cursorIndexOfVersionNo);
        }
        final String _tmpVersionInnerNo;
        if (_cursor.isNull(_cursorIndexOfVersionInnerNo)) {
          _tmpVersionInnerNo = null;
        } else {
          _tmpVersionInnerNo = _cursor.getString(_cursorIndexOfVersionInnerNo);
        }
        final String _tmpMd5Link;
        if (_cursor.isNull(_cursorIndexOfMd5Link)) {
          _tmpMd5Link = null;
        } else {
          _tmpMd5Link = _cursor.getString(_cursorIndexOfMd5Link);
        }
        final String _tmpLangType;
        if (_cursor.isNull(_cursorIndexOfLangType)) {
          _tmpLangType = null;
        } else {
          _tmpLangType = _cursor.getString(_cursorIndexOfLangType);
        }
        final String _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getString(_cursorIndexOfSize);
        }
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        final int _tmpLid;
        _tmpLid = _cursor.getInt(_cursorIndexOfLid);
        final int _tmpSid;
        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
        final String _tmpPdtCode;
        if (_cursor.isNull(_cursorIndexOfPdtCode)) {
          _tmpPdtCode = null;
        } else {
          _tmpPdtCode = _cursor.getString(_cursorIndexOfPdtCode);
        }
        final String _tmpSonSoftPackId;
        if (_cursor.isNull(_cursorIndexOfSonSoftPackId)) {
          _tmpSonSoftPackId = null;
        } else {
          _tmpSonSoftPackId = _cursor.getString(_cursorIndexOfSonSoftPackId);
        }
        final boolean _tmpIsDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownload);
        _tmpIsDownload = _tmp != 0;
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpCur_version;
        if (_cursor.isNull(_cursorIndexOfCurVersion)) {
          _tmpCur_version = null;
        } else {
          _tmpCur_version = _cursor.getString(_cursorIndexOfCurVersion);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        _result = new SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpVersionInnerNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpIsDownload,_tmpPath,_tmpCur_version,_tmpSn);
      } else {
        // Returning null rather than throwing keeps a missing id a normal outcome for this lookup.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose stored flag is exactly 1. Rows marked through setIsDownloadSoft or
  // updateSoftPackageEntity with true appear here, and rows cleared by setDelSoft or setAllNotDown
  // do not.
  @Override
  public List<SoftPackageEntity> getIsDownloadSofts() {
    // The filter compares with the integer 1, so only rows whose stored flag equals 1 are
    // returned.
    final String _sql = "select * from soft_package_table WHERE is_download =1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIid = CursorUtil.getColumnIndexOrThrow(_cursor, "iid");
      final int _cursorIndexOfSoftPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_pack_id");
      final int _cursorIndexOfPackageSoftName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_soft_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSoftName = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_name");
      final int _cursorIndexOfSoftType = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_type");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfVersionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "version_no");
      final int _cursorIndexOfVersionInnerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "version_inner_no");
      final int _cursorIndexOfMd5Link = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_link");
      final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfPdtCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pdt_code");
      final int _cursorIndexOfSonSoftPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "son_soft_pack_id");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfCurVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cur_version");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      // Without DISTINCT or grouping, several rows with the same soft_pack_id all appear in the
      // list.
      final List<SoftPackageEntity> _result = new ArrayList<SoftPackageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SoftPackageEntity _item;
        final int _tmpIid;
        _tmpIid = _cursor.getInt(_cursorIndexOfIid);
        final String _tmpSoftPackId;
        if (_cursor.isNull(_cursorIndexOfSoftPackId)) {
          _tmpSoftPackId = null;
        } else {
          _tmpSoftPackId = _cursor.getString(_cursorIndexOfSoftPackId);
        }
        final String _tmpPackageSoftName;
        if (_cursor.isNull(_cursorIndexOfPackageSoftName)) {
          _tmpPackageSoftName = null;
        } else {
          _tmpPackageSoftName = _cursor.getString(_cursorIndexOfPackageSoftName);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSoftName;
        if (_cursor.isNull(_cursorIndexOfSoftName)) {
          _tmpSoftName = null;
        } else {
          _tmpSoftName = _cursor.getString(_cursorIndexOfSoftName);
        }
        final String _tmpSoftType;
        if (_cursor.isNull(_cursorIndexOfSoftType)) {
          _tmpSoftType = null;
        } else {
          _tmpSoftType = _cursor.getString(_cursorIndexOfSoftType);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final int _tmpVid;
        _tmpVid = _cursor.getInt(_cursorIndexOfVid);
        final String _tmpVersionNo;
        if (_cursor.isNull(_cursorIndexOfVersionNo)) {
          _tmpVersionNo = null;
        } else {
          _tmpVersionNo = _cursor.getString(_cursorIndexOfVersionNo);
        }
        final String _tmpVersionInnerNo;
        if (_cursor.isNull(_cursorIndexOfVersionInnerNo)) {
          _tmpVersionInnerNo = null;
        } else {
          _tmpVersionInnerNo = _cursor.getString(_cursorIndexOfVersionInnerNo);
        }
        final String _tmpMd5Link;
        if (_cursor.isNull(_cursorIndexOfMd5Link)) {
          _tmpMd5Link = null;
        } else {
          _tmpMd5Link = _cursor.getString(_cursorIndexOfMd5Link);
        }
        final String _tmpLangType;
        if (_cursor.isNull(_cursorIndexOfLangType)) {
          _tmpLangType = null;
        } else {
          _tmpLangType = _cursor.getString(_cursorIndexOfLangType);
        }
        final String _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getString(_cursorIndexOfSize);
        }
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        final int _tmpLid;
        _tmpLid = _cursor.getInt(_cursorIndexOfLid);
        final int _tmpSid;
        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
        final String _tmpPdtCode;
        if (_cursor.isNull(_cursorIndexOfPdtCode)) {
          _tmpPdtCode = null;
        } else {
          _tmpPdtCode = _cursor.getString(_cursorIndexOfPdtCode);
        }
        final String _tmpSonSoftPackId;
        if (_cursor.isNull(_cursorIndexOfSonSoftPackId)) {
          _tmpSonSoftPackId = null;
        } else {
          _tmpSonSoftPackId = _cursor.getString(_cursorIndexOfSonSoftPackId);
        }
        final boolean _tmpIsDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownload);
        // Every entity in this list should read true here, because the query filters on
        // is_download = 1.
        _tmpIsDownload = _tmp != 0;
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpCur_version;
        if (_cursor.isNull(_cursorIndexOfCurVersion)) {
          _tmpCur_version = null;
        } else {
          _tmpCur_version = _cursor.getString(_cursorIndexOfCurVersion);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        _item = new SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpVersionInnerNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpIsDownload,_tmpPath,_tmpCur_version,_tmpSn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most one downloaded row per soft_pack_id. For example, three downloaded rows with
  // id A and two with id B give a list of two entities.
  @Override
  public List<SoftPackageEntity> getIsDownloadSoftsForOnly() {
    // GROUP BY with bare columns makes SQLite take the other column values from one row of each
    // group, and which row is not fixed. DISTINCT adds nothing once rows are grouped. Rows with a
    // NULL soft_pack_id form a single group.
    final String _sql = "select DISTINCT * from soft_package_table WHERE is_download =1 group by soft_pack_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIid = CursorUtil.getColumnIndexOrThrow(_cursor, "iid");
      final int _cursorIndexOfSoftPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_pack_id");
      final int _cursorIndexOfPackageSoftName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_soft_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSoftName = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_name");
      final int _cursorIndexOfSoftType = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_type");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfVersionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "version_no");
      final int _cursorIndexOfVersionInnerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "version_inner_no");
      final int _cursorIndexOfMd5Link = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_link");
      final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfPdtCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pdt_code");
      final int _cursorIndexOfSonSoftPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "son_soft_pack_id");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfCurVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cur_version");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      // The capacity equals the number of groups, not the number of downloaded rows.
      final List<SoftPackageEntity> _result = new ArrayList<SoftPackageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SoftPackageEntity _item;
        final int _tmpIid;
        _tmpIid = _cursor.getInt(_cursorIndexOfIid);
        final String _tmpSoftPackId;
        if (_cursor.isNull(_cursorIndexOfSoftPackId)) {
          _tmpSoftPackId = null;
        } else {
          _tmpSoftPackId = _cursor.getString(_cursorIndexOfSoftPackId);
        }
        final String _tmpPackageSoftName;
        if (_cursor.isNull(_cursorIndexOfPackageSoftName)) {
          _tmpPackageSoftName = null;
        } else {
          _tmpPackageSoftName = _cursor.getString(_cursorIndexOfPackageSoftName);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSoftName;
        if (_cursor.isNull(_cursorIndexOfSoftName)) {
          _tmpSoftName = null;
        } else {
          _tmpSoftName = _cursor.getString(_cursorIndexOfSoftName);
        }
        final String _tmpSoftType;
        if (_cursor.isNull(_cursorIndexOfSoftType)) {
          _tmpSoftType = null;
        } else {
          _tmpSoftType = _cursor.getString(_cursorIndexOfSoftType);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final int _tmpVid;
        _tmpVid = _cursor.getInt(_cursorIndexOfVid);
        final String _tmpVersionNo;
        if (_cursor.isNull(_cursorIndexOfVersionNo)) {
          _tmpVersionNo = null;
        } else {
          _tmpVersionNo = _cursor.getString(_cursorIndexOfVersionNo);
        }
        final String _tmpVersionInnerNo;
        if (_cursor.isNull(_cursorIndexOfVersionInnerNo)) {
          _tmpVersionInnerNo = null;
        } else {
          _tmpVersionInnerNo = _cursor.getString(_cursorIndexOfVersionInnerNo);
        }
        final String _tmpMd5Link;
        if (_cursor.isNull(_cursorIndexOfMd5Link)) {
          _tmpMd5Link = null;
        } else {
          _tmpMd5Link = _cursor.getString(_cursorIndexOfMd5Link);
        }
        final String _tmpLangType;
        if (_cursor.isNull(_cursorIndexOfLangType)) {
          _tmpLangType = null;
        } else {
          _tmpLangType = _cursor.getString(_cursorIndexOfLangType);
        }
        final String _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getString(_cursorIndexOfSize);
        }
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        final int _tmpLid;
        _tmpLid = _cursor.getInt(_cursorIndexOfLid);
        final int _tmpSid;
        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
        final String _tmpPdtCode;
        if (_cursor.isNull(_cursorIndexOfPdtCode)) {
          _tmpPdtCode = null;
        } else {
          _tmpPdtCode = _cursor.getString(_cursorIndexOfPdtCode);
        }
        final String _tmpSonSoftPackId;
        if (_cursor.isNull(_cursorIndexOfSonSoftPackId)) {
          _tmpSonSoftPackId = null;
        } else {
          _tmpSonSoftPackId = _cursor.getString(_cursorIndexOfSonSoftPackId);
        }
        final boolean _tmpIsDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownload);
        _tmpIsDownload = _tmp != 0;
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpCur_version;
        if (_cursor.isNull(_cursorIndexOfCurVersion)) {
          _tmpCur_version = null;
        } else {
          _tmpCur_version = _cursor.getString(_cursorIndexOfCurVersion);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        _item = new SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpVersionInnerNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpIsDownload,_tmpPath,_tmpCur_version,_tmpSn);
        // Each group contributes exactly one entity, whose fields all come from the one row SQLite
        // picked for that group.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with no DISTINCT and no filter, so rows that are identical in every column
  // each appear separately, unlike getAllSofts.
  @Override
  public List<SoftPackageEntity> getCurSofts() {
    // Plain select of the whole table; no argument slots are needed.
    final String _sql = "select * from soft_package_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIid = CursorUtil.getColumnIndexOrThrow(_cursor, "iid");
      final int _cursorIndexOfSoftPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_pack_id");
      final int _cursorIndexOfPackageSoftName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_soft_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSoftName = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_name");
      final int _cursorIndexOfSoftType = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_type");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfVersionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "version_no");
      final int _cursorIndexOfVersionInnerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "version_inner_no");
      final int _cursorIndexOfMd5Link = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_link");
      final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfPdtCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pdt_code");
      final int _cursorIndexOfSonSoftPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "son_soft_pack_id");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfCurVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cur_version");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      // Sized to the full row count of the table, which is the number of entities returned.
      final List<SoftPackageEntity> _result = new ArrayList<SoftPackageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SoftPackageEntity _item;
        final int _tmpIid;
        _tmpIid = _cursor.getInt(_cursorIndexOfIid);
        final String _tmpSoftPackId;
        if (_cursor.isNull(_cursorIndexOfSoftPackId)) {
          _tmpSoftPackId = null;
        } else {
          _tmpSoftPackId = _cursor.getString(_cursorIndexOfSoftPackId);
        }
        final String _tmpPackageSoftName;
        if (_cursor.isNull(_cursorIndexOfPackageSoftName)) {
          _tmpPackageSoftName = null;
        } else {
          _tmpPackageSoftName = _cursor.getString(_cursorIndexOfPackageSoftName);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSoftName;
        if (_cursor.isNull(_cursorIndexOfSoftName)) {
          _tmpSoftName = null;
        } else {
          _tmpSoftName = _cursor.getString(_cursorIndexOfSoftName);
        }
        final String _tmpSoftType;
        if (_cursor.isNull(_cursorIndexOfSoftType)) {
          _tmpSoftType = null;
        } else {
          _tmpSoftType = _cursor.getString(_cursorIndexOfSoftType);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final int _tmpVid;
        _tmpVid = _cursor.getInt(_cursorIndexOfVid);
        final String _tmpVersionNo;
        if (_cursor.isNull(_cursorIndexOfVersionNo)) {
          _tmpVersionNo = null;
        } else {
          _tmpVersionNo = _cursor.getString(_cursorIndexOfVersionNo);
        }
        final String _tmpVersionInnerNo;
        if (_cursor.isNull(_cursorIndexOfVersionInnerNo)) {
          _tmpVersionInnerNo = null;
        } else {
          _tmpVersionInnerNo = _cursor.getString(_cursorIndexOfVersionInnerNo);
        }
        final String _tmpMd5Link;
        if (_cursor.isNull(_cursorIndexOfMd5Link)) {
          _tmpMd5Link = null;
        } else {
          _tmpMd5Link = _cursor.getString(_cursorIndexOfMd5Link);
        }
        final String _tmpLangType;
        if (_cursor.isNull(_cursorIndexOfLangType)) {
          _tmpLangType = null;
        } else {
          _tmpLangType = _cursor.getString(_cursorIndexOfLangType);
        }
        final String _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getString(_cursorIndexOfSize);
        }
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        final int _tmpLid;
        _tmpLid = _cursor.getInt(_cursorIndexOfLid);
        final int _tmpSid;
        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
        final String _tmpPdtCode;
        if (_cursor.isNull(_cursorIndexOfPdtCode)) {
          _tmpPdtCode = null;
        } else {
          _tmpPdtCode = _cursor.getString(_cursorIndexOfPdtCode);
        }
        final String _tmpSonSoftPackId;
        if (_cursor.isNull(_cursorIndexOfSonSoftPackId)) {
          _tmpSonSoftPackId = null;
        } else {
          _tmpSonSoftPackId = _cursor.getString(_cursorIndexOfSonSoftPackId);
        }
        final boolean _tmpIsDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownload);
        _tmpIsDownload = _tmp != 0;
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpCur_version;
        if (_cursor.isNull(_cursorIndexOfCurVersion)) {
          _tmpCur_version = null;
        } else {
          _tmpCur_version = _cursor.getString(_cursorIndexOfCurVersion);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        _item = new SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpVersionInnerNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpIsDownload,_tmpPath,_tmpCur_version,_tmpSn);
        // Rows are appended in cursor order; with no ORDER BY that order is not fixed by the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the row whose link equals the given URL, or returns null. The comparison is an exact
  // string match, so any difference in the URL text misses.
  @Override
  public SoftPackageEntity getSoftInfoForUrl(final String url) {
    // DISTINCT does not limit the result to one row here; the method itself keeps only the first
    // row through moveToFirst below.
    final String _sql = "select DISTINCT * from soft_package_table WHERE  link = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null URL binds NULL, which never equals any link in SQL, so the method returns null for
    // it.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIid = CursorUtil.getColumnIndexOrThrow(_cursor, "iid");
      final int _cursorIndexOfSoftPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_pack_id");
      final int _cursorIndexOfPackageSoftName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_soft_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSoftName = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_name");
      final int _cursorIndexOfSoftType = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_type");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfVersionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "version_no");
      final int _cursorIndexOfVersionInnerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "version_inner_no");
      final int _cursorIndexOfMd5Link = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_link");
      final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfPdtCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pdt_code");
      final int _cursorIndexOfSonSoftPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "son_soft_pack_id");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfCurVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cur_version");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final SoftPackageEntity _result;
      // When several rows share the link, only the first is mapped and the others are dropped.
      if(_cursor.moveToFirst()) {
        final int _tmpIid;
        _tmpIid = _cursor.getInt(_cursorIndexOfIid);
        final String _tmpSoftPackId;
        if (_cursor.isNull(_cursorIndexOfSoftPackId)) {
          _tmpSoftPackId = null;
        } else {
          _tmpSoftPackId = _cursor.getString(_cursorIndexOfSoftPackId);
        }
        final String _tmpPackageSoftName;
        if (_cursor.isNull(_cursorIndexOfPackageSoftName)) {
          _tmpPackageSoftName = null;
        } else {
          _tmpPackageSoftName = _cursor.getString(_cursorIndexOfPackageSoftName);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSoftName;
        if (_cursor.isNull(_cursorIndexOfSoftName)) {
          _tmpSoftName = null;
        } else {
          _tmpSoftName = _cursor.getString(_cursorIndexOfSoftName);
        }
        final String _tmpSoftType;
        if (_cursor.isNull(_cursorIndexOfSoftType)) {
          _tmpSoftType = null;
        } else {
          _tmpSoftType = _cursor.getString(_cursorIndexOfSoftType);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final int _tmpVid;
        _tmpVid = _cursor.getInt(_cursorIndexOfVid);
        final String _tmpVersionNo;
        if (_cursor.isNull(_cursorIndexOfVersionNo)) {
          _tmpVersionNo = null;
        } else {
          _tmpVersionNo = _cursor.getString(_cursorIndexOfVersionNo);
        }
        final String _tmpVersionInnerNo;
        if (_cursor.isNull(_cursorIndexOfVersionInnerNo)) {
          _tmpVersionInnerNo = null;
        } else {
          _tmpVersionInnerNo = _cursor.getString(_cursorIndexOfVersionInnerNo);
        }
        final String _tmpMd5Link;
        if (_cursor.isNull(_cursorIndexOfMd5Link)) {
          _tmpMd5Link = null;
        } else {
          _tmpMd5Link = _cursor.getString(_cursorIndexOfMd5Link);
        }
        final String _tmpLangType;
        if (_cursor.isNull(_cursorIndexOfLangType)) {
          _tmpLangType = null;
        } else {
          _tmpLangType = _cursor.getString(_cursorIndexOfLangType);
        }
        final String _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getString(_cursorIndexOfSize);
        }
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        final int _tmpLid;
        _tmpLid = _cursor.getInt(_cursorIndexOfLid);
        final int _tmpSid;
        _tmpSid = _cursor.getInt(_cursorIndexOfSid);
        final String _tmpPdtCode;
        if (_cursor.isNull(_cursorIndexOfPdtCode)) {
          _tmpPdtCode = null;
        } else {
          _tmpPdtCode = _cursor.getString(_cursorIndexOfPdtCode);
        }
        final String _tmpSonSoftPackId;
        if (_cursor.isNull(_cursorIndexOfSonSoftPackId)) {
          _tmpSonSoftPackId = null;
        } else {
          _tmpSonSoftPackId = _cursor.getString(_cursorIndexOfSonSoftPackId);
        }
        final boolean _tmpIsDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownload);
        _tmpIsDownload = _tmp != 0;
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpCur_version;
        if (_cursor.isNull(_cursorIndexOfCurVersion)) {
          _tmpCur_version = null;
        } else {
          _tmpCur_version = _cursor.getString(_cursorIndexOfCurVersion);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        // The matched row is mapped with the same 23-argument constructor call as the other
        // readers.
        _result = new SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpVersionInnerNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpIsDownload,_tmpPath,_tmpCur_version,_tmpSn);
      } else {
        // Reached when no row has this link; callers must handle the null result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no type converters because every column maps to an int, a String or a boolean that is
  // stored as 0 or 1.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
