/*
 * Supplies the shared one-parameter DELETE by udid; ThingStateDao binds parameter 1 before each
 * execution and releases the statement afterwards.
 */
package com.galvoza.magic.core.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class ThingStateDeleteByUdidStatement extends SharedSQLiteStatement {
  public ThingStateDeleteByUdidStatement(RoomDatabase database) {
      super(database);
  }

  @Override
  public final String createQuery() {
      return "DELETE FROM thing_state WHERE udid=?";
  }
}
