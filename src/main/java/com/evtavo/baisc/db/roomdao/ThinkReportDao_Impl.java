/*
 * Carries out ThinkReportDao against think_report_table. Writes use one insertion adapter, one
 * deletion adapter and three shared statements, all built in the constructor. Every read, from
 * selectAll to the two-list filters, goes through __select, which builds the WHERE clause, expands
 * each list into one placeholder per element and passes the strings to DaoSupport.query. Each
 * other-vehicle filter uses the same subquery on user_vehicle_table, and rows are mapped back with
 * valueOf on the stored enum names.
 */
package com.evtavo.baisc.db.roomdao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtavo.baisc.api.thinkfile.enums.RepairState;
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType;
import com.evtavo.baisc.db.entity.ThinkReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for think_report_table, written by hand in the shape Room 2.6's annotation
 * processor generates. Enums are stored by name, as Room stores them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ThinkReportDao_Impl implements ThinkReportDao {
  // Matches reports whose VIN is absent from user_vehicle_table. ORed with a VIN list it adds
  // those reports; ANDed with a type list it keeps only them.
  private static final String __OTHER_VIN = "vin NOT IN (SELECT vin FROM user_vehicle_table)";

  private final RoomDatabase __db;

  // INSERT OR REPLACE: inserting a report whose key already exists overwrites it, which makes
  // insert double as update.
  private final EntityInsertionAdapter<ThinkReport> __insertionAdapterOfThinkReport;

  // Deletes by report_id only; the other fields of the report passed in are not used.
  private final EntityDeletionOrUpdateAdapter<ThinkReport> __deletionAdapterOfThinkReport;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfSetIsOnline;

  private final SharedSQLiteStatement __preparedStmtOfSetOfflineIdToOnlineId;

  public ThinkReportDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThinkReport = new EntityInsertionAdapter<ThinkReport>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twenty-four placeholders in column order; bind must fill them in exactly this order.
        return "INSERT OR REPLACE INTO `think_report_table` (`id`,`report_id`,`report_name`,`report_type`,`report_time`,`sn`,`repair_state`,`soft_package_id`,`version`,`vin`,`brand`,`model`,`year`,`plate`,`mileage`,`mile_unit`,`displacement`,`tester`,`customer`,`think_file_id`,`data_json`,`data_version`,`is_online`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThinkReport entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getReportId());
        statement.bindString(3, entity.getReportName());
        // Enums are stored by name, so renaming a constant leaves existing rows that valueOf in
        // the converter cannot read.
        statement.bindString(4, entity.getReportType().name());
        statement.bindString(5, entity.getReportTime());
        statement.bindString(6, entity.getSn());
        statement.bindString(7, entity.getRepairState().name());
        statement.bindString(8, entity.getSoftPackageId());
        statement.bindString(9, entity.getVersion());
        statement.bindString(10, entity.getVin());
        statement.bindString(11, entity.getBrand());
        statement.bindString(12, entity.getModel());
        statement.bindString(13, entity.getYear());
        statement.bindString(14, entity.getPlate());
        statement.bindString(15, entity.getMileage());
        statement.bindString(16, entity.getMileUnit());
        statement.bindString(17, entity.getDisplacement());
        statement.bindString(18, entity.getTester());
        statement.bindString(19, entity.getCustomer());
        // think_file_id is nullable, so null is bound as SQL NULL; every other field goes through
        // bindString.
        if (entity.getThinkFileId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getThinkFileId());
        }
        statement.bindString(21, entity.getDataJson());
        statement.bindString(22, entity.getDataVersion());
        // Stored as 1 or 0; the converter reads any nonzero value as true.
        statement.bindLong(23, entity.isOnline() ? 1 : 0);
        statement.bindString(24, entity.getUserId());
      }
    };
    this.__deletionAdapterOfThinkReport = new EntityDeletionOrUpdateAdapter<ThinkReport>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `think_report_table` WHERE `report_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThinkReport entity) {
        statement.bindString(1, entity.getReportId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM think_report_table";
      }
    };
    this.__preparedStmtOfSetIsOnline = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE think_report_table SET is_online = 1 WHERE report_id = ?";
      }
    };
    // Placeholder 1 is the new id and 2 the report_id, matching the argument order of
    // setOfflineIdToOnlineId.
    this.__preparedStmtOfSetOfflineIdToOnlineId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE think_report_table SET id = ? WHERE report_id = ?";
      }
    };
  }

  @Override
  public void insertThinkReport(final ThinkReport report) {
    DaoSupport.insert(__db, __insertionAdapterOfThinkReport, report);
  }

  @Override
  public void deleteThinkReport(final ThinkReport report) {
    DaoSupport.delete(__db, __deletionAdapterOfThinkReport, report);
  }

  @Override
  public void deleteAll() {
    // With no arguments, the statement runs with nothing bound and empties the table.
    DaoSupport.update(__db, __preparedStmtOfDeleteAll);
  }

  @Override
  public List<ThinkReport> getOfflineReports() {
    // A fixed clause with no %s, so no list is passed.
    return __select("is_online = 0");
  }

  @Override
  public void setIsOnline(final String reportId) {
    DaoSupport.update(__db, __preparedStmtOfSetIsOnline, reportId);
  }

  @Override
  public void setOfflineIdToOnlineId(final String onlineId, final String offlineReportId) {
    DaoSupport.update(__db, __preparedStmtOfSetOfflineIdToOnlineId, onlineId, offlineReportId);
  }

  @Override
  public List<ThinkReport> selectAll() {
    // null means no WHERE clause at all, so every report is returned.
    return __select(null);
  }

  @Override
  public List<ThinkReport> selectAllContainsOther() {
    return __select(__OTHER_VIN);
  }

  @Override
  public List<ThinkReport> selectByVehicleNameContainsOther(final List<String> vins) {
    // With an empty vins list, "vin IN ()" matches nothing in SQLite, so only other vehicles'
    // reports remain.
    return __select("vin IN (%s) OR " + __OTHER_VIN, vins);
  }

  @Override
  public List<ThinkReport> selectByVehicleNameNotContainsOther(final List<String> vins) {
    return __select("vin IN (%s)", vins);
  }

  @Override
  public List<ThinkReport> selectByReportTypeContainsOther(final List<ThinkReportType> types) {
    return __select("report_type IN (%s) AND " + __OTHER_VIN, types);
  }

  @Override
  public List<ThinkReport> selectByReportTypeNotContainsOther(final List<ThinkReportType> types) {
    return __select("report_type IN (%s)", types);
  }

  @Override
  public List<ThinkReport> selectByReportTypeVehicleNameContainsOther(
      final List<ThinkReportType> types, final List<String> vins) {
    // The parentheses keep the OR inside the AND: a report needs a listed type and either a listed
    // VIN or one the user's vehicles lack.
    return __select("report_type IN (%s) AND (vin IN (%s) OR " + __OTHER_VIN + ")", types, vins);
  }

  @Override
  public List<ThinkReport> selectByReportTypeVehicleNameNotContainsOther(
      final List<ThinkReportType> types, final List<String> vins) {
    return __select("report_type IN (%s) AND vin IN (%s)", types, vins);
  }

  /**
   * SELECT * with the given WHERE clause (none when null); each %s in it, in order, becomes one
   * bound parameter for each element of the matching list (enums by name).
   */
  private List<ThinkReport> __select(final String where, final List<?>... lists) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM think_report_table");
    final List<String> _args = new ArrayList<String>();
    if (where != null) {
      _stringBuilder.append(" WHERE ");
      // The -1 limit keeps a trailing empty piece, so a clause with n markers always splits into n
      // + 1 pieces, even when it ends with %s.
      final String[] _pieces = where.split("%s", -1);
      for (int i = 0; i < _pieces.length; i++) {
        _stringBuilder.append(_pieces[i]);
        // Placeholders follow piece i only while a list remains, so the last piece gets none. For
        // example, "report_type IN (%s) AND vin IN (%s)" with types [A, B] and vins [V1] becomes
        // "report_type IN (?,?) AND vin IN (?)" with arguments A, B, V1.
        if (i < lists.length) {
          StringUtil.appendPlaceholders(_stringBuilder, lists[i].size());
          for (Object _item : lists[i]) {
            // Enums are bound by name to match how the insert stores report_type; other items use
            // toString, and null becomes NULL.
            _args.add(_item == null ? null
                : _item instanceof Enum ? ((Enum<?>) _item).name() : _item.toString());
          }
        }
      }
    }
    return DaoSupport.query(__db, DaoSupport.acquire(_stringBuilder.toString(), _args.toArray(new String[0])),
        ThinkReportDao_Impl::__entityCursorConverter);
  }

  private static ThinkReport __entityCursorConverter(@NonNull final Cursor cursor) {
    // Looked up once because it is used twice, for the NULL check and the read.
    final int _cursorIndexOfThinkFileId = CursorUtil.getColumnIndexOrThrow(cursor, "think_file_id");
    // Columns are found by name; valueOf throws IllegalArgumentException when a stored report_type
    // or repair_state is not a constant of its enum.
    return new ThinkReport(
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "report_id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "report_name")),
        ThinkReportType.valueOf(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "report_type"))),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "report_time")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sn")),
        RepairState.valueOf(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "repair_state"))),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "soft_package_id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "version")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "vin")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "brand")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "model")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "year")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "plate")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mileage")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mile_unit")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "displacement")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "tester")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "customer")),
        cursor.isNull(_cursorIndexOfThinkFileId) ? null : cursor.getLong(_cursorIndexOfThinkFileId),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "data_json")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "data_version")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_online")) != 0,
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "user_id")));
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters: enums are turned to and from names inline.
    return Collections.emptyList();
  }
}
