/*
 * Supplies the shared statement that empties thing_state; ThingStateDao acquires it, executes it
 * and releases it inside a transaction.
 */
package com.galvoza.magic.core.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class ThingStateDeleteAllStatement extends SharedSQLiteStatement {
  public ThingStateDeleteAllStatement(RoomDatabase database) {
      super(database);
  }

  @Override
  public final String createQuery() {
      return "DELETE FROM thing_state";
  }
}
