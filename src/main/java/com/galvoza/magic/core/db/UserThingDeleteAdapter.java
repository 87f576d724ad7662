/*
 * Supplies Room with a DELETE statement for one SmartThing at a time. It binds the thing's udid to
 * the single placeholder, so only the row with that udid is removed, and a null udid removes
 * nothing.
 */
package com.galvoza.magic.core.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class UserThingDeleteAdapter extends EntityDeletionOrUpdateAdapter<SmartThing> {
   public UserThingDeleteAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, SmartThing thing) {
      if (thing.getUdid() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, thing.getUdid());
      }

   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `user_things` WHERE `udid` = ?";
   }
}
