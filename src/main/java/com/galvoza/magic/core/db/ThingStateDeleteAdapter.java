/*
 * Builds the DELETE that removes a thing_state row by the udid of a given DeviceStatus, binding
 * only that field as its single parameter.
 */
package com.galvoza.magic.core.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class ThingStateDeleteAdapter extends EntityDeletionOrUpdateAdapter<DeviceStatus> {
  public ThingStateDeleteAdapter(RoomDatabase database) {
      super(database);
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, DeviceStatus deviceStatus) {
      // A null udid binds SQL NULL, which the equality in the WHERE clause never matches.
      if (deviceStatus.udid == null) {
          statement.bindNull(1);
      } else {
          statement.bindString(1, deviceStatus.udid);
      }
  }

  @Override
  public final String createQuery() {
      return "DELETE FROM `thing_state` WHERE `udid` = ?";
  }
}
