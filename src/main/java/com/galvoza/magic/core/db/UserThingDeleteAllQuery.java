/*
 * Defines the shared statement that empties user_things. It takes no parameters, so callers bind
 * nothing before running it.
 */
package com.galvoza.magic.core.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class UserThingDeleteAllQuery extends SharedSQLiteStatement {
   public UserThingDeleteAllQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM user_things";
   }
}
