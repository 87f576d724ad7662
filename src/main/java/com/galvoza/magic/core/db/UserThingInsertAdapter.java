/*
 * Turns one SmartThing into a row of user_things for Room's insertion adapter, which compiles the
 * statement from createQuery and calls bind once per thing before executing it. Because the
 * statement uses INSERT OR REPLACE, a thing that clashes with an existing row on a unique
 * constraint replaces that row rather than failing.
 */
package com.galvoza.magic.core.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes a SmartThing into user_things. The parameter indexes in bind must match the column list in
 * createQuery one to one, so adding or moving a column means changing both.
 */
final class UserThingInsertAdapter extends EntityInsertionAdapter<SmartThing> {
   public UserThingInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, SmartThing thing) {
      // Nullable text fields are bound with bindNull when absent, because bindString rejects a
      // null value.
      if (thing.getUdid() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, thing.getUdid());
      }

      // type is an int and is widened to long, the only integer binding the statement offers.
      statement.bindLong(2, (long)thing.getType());
      if (thing.hardwareId == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, thing.hardwareId);
      }

      if (thing.getSsid() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, thing.getSsid());
      }

      if (thing.password == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, thing.password);
      }

      if (thing.firmwareVersion == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, thing.firmwareVersion);
      }

      if (thing.fLibVersion == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, thing.fLibVersion);
      }

      if (thing.fCcVersion == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, thing.fCcVersion);
      }

      if (thing.modelId == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, thing.modelId);
      }

      // The model column is written from getModelName, while the DAO reads the column back through
      // setModel.
      if (thing.getModelName() == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, thing.getModelName());
      }

      if (thing.getName() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, thing.getName());
      }

      if (thing.getUat() == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, thing.getUat());
      }

      if (thing.getConfig() == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, thing.getConfig());
      }

      if (thing.getConfigVer() == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, thing.getConfigVer());
      }

      // The five flags go in as 1 or 0 at parameters 15 to 19, and the DAO reads any nonzero value
      // back as true.
      statement.bindLong(15, (long)(thing.ota ? 1 : 0));
      statement.bindLong(16, (long)(thing.isPrimaryUser() ? 1 : 0));
      statement.bindLong(17, (long)(thing.isAdmin() ? 1 : 0));
      statement.bindLong(18, (long)(thing.isVirtual ? 1 : 0));
      statement.bindLong(19, (long)(thing.isBridge ? 1 : 0));
      if (thing.getWifiSsid() == null) {
         statement.bindNull(20);
      } else {
         statement.bindString(20, thing.getWifiSsid());
      }

      if (thing.roomId == null) {
         statement.bindNull(21);
      } else {
         statement.bindString(21, thing.roomId);
      }

      if (thing.getUserConfig() == null) {
         statement.bindNull(22);
      } else {
         statement.bindString(22, thing.getUserConfig());
      }

   }

   @Override
   public final String createQuery() {
      // Placeholders are positional, so the nth ? takes the value bound at index n. For example,
      // user_config, the 22nd column, gets what bind puts at index 22.
      return "INSERT OR REPLACE INTO `user_things` (`udid`,`type`,`hardware_id`,`ssid`,`password`,`f_ver`,`f_lib_ver`,`f_cc_ver`,`model_id`,`model`,`name`,`uat`,`config`,`config_ver`,`ota`,`is_primary_user`,`admin_user`,`is_virtual`,`is_bridge`,`user_wifi_ssid`,`room_id`,`user_config`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }
}
