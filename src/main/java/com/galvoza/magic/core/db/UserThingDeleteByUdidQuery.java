/*
 * Defines the shared statement that deletes rows by udid. Its one placeholder is parameter 1,
 * which the caller binds before running it.
 */
package com.galvoza.magic.core.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final class UserThingDeleteByUdidQuery extends SharedSQLiteStatement {
   public UserThingDeleteByUdidQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM user_things WHERE udid =?";
   }
}
