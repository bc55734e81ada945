/*
 * Holds the read and write steps the Dao_Impl classes call, so each DAO method is a single call. A
 * write runs in its own transaction and rolls back when its body throws. A read binds its
 * arguments into a pooled query, maps each row, then closes the cursor and releases the query even
 * on failure.
 */
package com.evtavo.baisc.db.roomdao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps every hand-written *Dao_Impl shares, in the order Room's generated code takes them:
 * each write in its own transaction, each pooled statement released after use.
 */
final class DaoSupport {
  private DaoSupport() {
  }

  /** Converts the cursor's current row. */
  interface RowConverter<T> {
    T convert(@NonNull Cursor cursor);
  }

  /**
   * The first line is Room's check that no suspending transaction is active on this thread.
   * Without setTransactionSuccessful, endTransaction rolls back, so a failed insert leaves nothing
   * written.
   */
  static <T> void insert(RoomDatabase db, EntityInsertionAdapter<T> adapter, T entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      adapter.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Deletes by the adapter's key binding; the row count that handle returns is dropped.
   */
  static <T> void delete(RoomDatabase db, EntityDeletionOrUpdateAdapter<T> adapter, T entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      adapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /** Runs an UPDATE or DELETE, binding args in order (null as NULL). */
  static void update(RoomDatabase db, SharedSQLiteStatement statement, String... args) {
    db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts; with none, as for a plain DELETE, the
    // loop binds nothing.
    final SupportSQLiteStatement _stmt = statement.acquire();
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        _stmt.bindNull(i + 1);
      } else {
        _stmt.bindString(i + 1, args[i]);
      }
    }
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      // Sits in the outer finally so the shared statement returns to its pool whether the write
      // succeeds or throws.
      statement.release(_stmt);
    }
  }

  static <T> List<T> query(RoomDatabase db, RoomSQLiteQuery statement, RowConverter<T> converter) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, statement, false, null);
    try {
      // Sized from the row count so adding rows never regrows the list.
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(converter.convert(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  static <T> T queryFirst(RoomDatabase db, RoomSQLiteQuery statement, RowConverter<T> converter) {
    final List<T> _result = query(db, statement, converter);
    // Reads all matching rows and returns the first, or null when there are none.
    return _result.isEmpty() ? null : _result.get(0);
  }

  /** Binds args in order (null as NULL) into a pooled query. */
  static RoomSQLiteQuery acquire(String sql, String... args) {
    // Positions start at 1: acquire("... uid = ? AND vin = ?", "u1", "V1") binds u1 at 1 and V1 at
    // 2; query releases the result afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        _statement.bindNull(i + 1);
      } else {
        _statement.bindString(i + 1, args[i]);
      }
    }
    return _statement;
  }
}
