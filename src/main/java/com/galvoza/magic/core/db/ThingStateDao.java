/*
 * Runs reads and writes on the thing_state table, one row per udid, and maps each row to a
 * DeviceStatus. Insert and update hand the object to an adapter that binds its eight fields. The
 * two deletes borrow a reusable prepared statement, bind it, execute it and hand it back. Every
 * write runs in its own transaction and is committed only when the statement returns without
 * throwing.
 */
package com.galvoza.magic.core.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ThingStateDao {
  private final RoomDatabase database;
  private final EntityInsertionAdapter<DeviceStatus> insertAdapter;
  private final EntityDeletionOrUpdateAdapter<DeviceStatus> updateAdapter;
  /**
   * Shared statements are prepared once and reused; every acquire must be matched by a release or
   * the statement stays locked.
   */
  private final SharedSQLiteStatement deleteAllStatement;
  private final SharedSQLiteStatement deleteByUdidStatement;

  public ThingStateDao(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new ThingStateInsertAdapter(database);
      new ThingStateDeleteAdapter(database);
      this.updateAdapter = new ThingStateUpdateAdapter(database);
      this.deleteAllStatement = new ThingStateDeleteAllStatement(database);
      this.deleteByUdidStatement = new ThingStateDeleteByUdidStatement(database);
  }

  /**
   * Writes the row for state.udid; the adapter's INSERT OR REPLACE overwrites a row that conflicts
   * on a unique key rather than failing.
   */
  public final void insert(DeviceStatus state) {
      // Fails fast if the calling thread is inside a suspending transaction, where this blocking
      // call must not run.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
          this.insertAdapter.insert(state);
          // Without this mark, endTransaction in the finally block rolls the work back, so an
          // exception from the adapter leaves the table unchanged.
          this.database.setTransactionSuccessful();
      } finally {
          this.database.endTransaction();
      }
  }

  /**
   * Rewrites every column of the row whose udid equals state.udid; if no row matches, nothing
   * changes and no error is raised.
   */
  public final void update(DeviceStatus state) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
          this.updateAdapter.handle(state);
          this.database.setTransactionSuccessful();
      } finally {
          this.database.endTransaction();
      }
  }

  public final void deleteAll() {
      this.database.assertNotSuspendingTransaction();
      // Acquired before the transaction begins and released in finally, so the statement is
      // returned even when execution throws.
      SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
      this.database.beginTransaction();
      try {
          statement.executeUpdateDelete();
          this.database.setTransactionSuccessful();
      } finally {
          this.database.endTransaction();
          this.deleteAllStatement.release(statement);
      }
  }

  /**
   * Returns the first row whose udid equals the argument, or null when none matches. A null udid
   * binds SQL NULL, and because udid=NULL is never true in SQL, such a call always returns null.
   */
  public final DeviceStatus findByUdid(String udid) {
      RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM thing_state WHERE udid=?", 1);
      if (udid == null) {
          acquire.bindNull(1);
      } else {
          acquire.bindString(1, udid);
      }
      this.database.assertNotSuspendingTransaction();
      RoomDatabase roomDatabase = this.database;
      Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
      try {
          // Columns are looked up by name, so the mapping does not depend on the column order of
          // SELECT *; a missing column throws IllegalArgumentException.
          int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "udid");
          int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "settings");
          int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "data");
          int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "raw");
          int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "alerts");
          int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "last_state_ts");
          int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "connected");
          int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "last_conn_state_ts");

          DeviceStatus deviceStatus = null;
          if (query.moveToFirst()) {
              deviceStatus = new DeviceStatus();
              deviceStatus.udid = query.getString(columnIndexOrThrow);
              deviceStatus.settingsJson = query.getString(columnIndexOrThrow2);
              deviceStatus.dataJson = query.getString(columnIndexOrThrow3);
              deviceStatus.raw = query.getString(columnIndexOrThrow4);
              deviceStatus.alertsJson = query.getString(columnIndexOrThrow5);
              deviceStatus.timestamp = query.getString(columnIndexOrThrow6);
              // connected is stored as an integer, and any non-zero value reads as true, which
              // matches the 1 or 0 the adapters write.
              deviceStatus.connected = query.getInt(columnIndexOrThrow7) != 0;
              deviceStatus.statusTimestamp = query.getString(columnIndexOrThrow8);
          }
          return deviceStatus;
      } finally {
          // Closing the cursor and releasing the query in finally frees both even when a column
          // lookup throws.
          query.close();
          acquire.release();
      }
  }

  /**
   * Deletes the row for udid; a null udid binds NULL, which matches no row, so nothing is deleted.
   */
  public final void deleteByUdid(String udid) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteByUdidStatement.acquire();
      if (udid == null) {
          statement.bindNull(1);
      } else {
          statement.bindString(1, udid);
      }
      this.database.beginTransaction();
      try {
          statement.executeUpdateDelete();
          this.database.setTransactionSuccessful();
      } finally {
          this.database.endTransaction();
          this.deleteByUdidStatement.release(statement);
      }
  }
}
