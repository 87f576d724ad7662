/*
 * Reads and writes SmartThing rows in the user_things table through Room. Writes run inside an
 * explicit transaction that commits only when setTransactionSuccessful is reached, so an exception
 * leaves the table as it was. The SQL for writes lives in the helper classes created in the
 * constructor, while reads build their SELECT here and map every column of a row onto a new
 * SmartThing. Every method calls Room's assertNotSuspendingTransaction check, and pooled
 * statements and queries are handed back in finally blocks so they can be reused after a failure.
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

import java.util.ArrayList;

public final class UserThingDao {
   private final RoomDatabase database;
   /**
    * Shared compiled statements. Each use pairs acquire with release in a finally block, so the
    * cached statement is handed back even when the delete throws.
    */
   private final SharedSQLiteStatement deleteAllStatement;
   private final SharedSQLiteStatement deleteByUdidStatement;
   /**
    * Its INSERT OR REPLACE query means insert and insertAll overwrite a row that clashes on a
    * unique constraint instead of failing.
    */
   private final EntityInsertionAdapter insertAdapter;
   /**
    * Binds the thing's udid both as the new value and in the WHERE clause, so update rewrites an
    * existing row but never changes its udid.
    */
   private final EntityDeletionOrUpdateAdapter updateAdapter;

   public UserThingDao(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new UserThingInsertAdapter(database);
      new UserThingDeleteAdapter(database);
      this.updateAdapter = new UserThingUpdateAdapter(database);
      this.deleteByUdidStatement = new UserThingDeleteByUdidQuery(database);
      this.deleteAllStatement = new UserThingDeleteAllQuery(database);
   }

   /**
    * Removes every row of user_things in one statement. On an empty table it deletes nothing.
    */
   public final void deleteAll() {
      this.database.assertNotSuspendingTransaction();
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

   public final void deleteByUdid(String udid) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteByUdidStatement.acquire();
      // A null udid is bound as SQL NULL, and udid = NULL is never true, so the call then deletes
      // nothing rather than throwing.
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

   public final boolean exists(String udid) {
      // EXISTS yields a single row holding 1 or 0, which the return line turns into a boolean. A
      // null udid matches no row and gives false.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM user_things WHERE udid = ?)", 1);
      if (udid == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, udid);
      }

      this.database.assertNotSuspendingTransaction();
      // The third argument false means the cursor is not copied into memory first, and null passes
      // no cancellation signal.
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      try {
         return cursor.moveToFirst() && cursor.getInt(0) != 0;
      } finally {
         cursor.close();
         // release returns the query object to Room's pool, so it must not be used after this
         // point.
         query.release();
      }
   }

   /**
    * Returns all rows as SmartThing objects in cursor order, which SELECT * without ORDER BY
    * leaves to SQLite. An empty table gives an empty list, never null.
    */
   public final ArrayList getAll() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_things", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      ArrayList things;
      try {
         // Column positions are looked up by name once, before the loop, so the mapping does not
         // depend on the table's column order. getColumnIndexOrThrow throws
         // IllegalArgumentException if a column is missing from the result.
         int udidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "udid");
         int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
         int hardwareIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_id");
         int ssidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ssid");
         int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
         int firmwareVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "f_ver");
         int fLibVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "f_lib_ver");
         int fCcVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "f_cc_ver");
         int modelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "model_id");
         int modelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "model");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int uatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uat");
         int configIndex = CursorUtil.getColumnIndexOrThrow(cursor, "config");
         int configVerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "config_ver");
         int otaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ota");
         int primaryUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_primary_user");
         int adminUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "admin_user");
         int virtualIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_virtual");
         int bridgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_bridge");
         int wifiSsidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_wifi_ssid");
         int roomIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "room_id");
         int userConfigIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_config");
         // Pre-sized to the row count, so adding the rows does not regrow the backing array.
         things = new ArrayList(cursor.getCount());

         while (cursor.moveToNext()) {
            SmartThing thing = new SmartThing(cursor.getString(udidIndex));
            thing.setType(cursor.getInt(typeIndex));
            thing.hardwareId = cursor.getString(hardwareIdIndex);
            thing.setSsid(cursor.getString(ssidIndex));
            thing.password = cursor.getString(passwordIndex);
            thing.firmwareVersion = cursor.getString(firmwareVersionIndex);
            thing.fLibVersion = cursor.getString(fLibVersionIndex);
            thing.fCcVersion = cursor.getString(fCcVersionIndex);
            thing.modelId = cursor.getString(modelIdIndex);
            thing.setModel(cursor.getString(modelIndex));
            thing.setName(cursor.getString(nameIndex));
            thing.setUat(cursor.getString(uatIndex));
            thing.setConfig(cursor.getString(configIndex));
            thing.setConfigVer(cursor.getString(configVerIndex));
            // Booleans are stored as integers: 0 reads as false and any other value as true,
            // matching the 1 and 0 the adapters write.
            thing.ota = cursor.getInt(otaIndex) != 0;
            thing.setPrimaryUser(cursor.getInt(primaryUserIndex) != 0);
            thing.setAdmin(cursor.getInt(adminUserIndex) != 0);
            thing.isVirtual = cursor.getInt(virtualIndex) != 0;
            thing.isBridge = cursor.getInt(bridgeIndex) != 0;
            thing.setWifiSsid(cursor.getString(wifiSsidIndex));
            thing.roomId = cursor.getString(roomIdIndex);
            thing.setUserConfig(cursor.getString(userConfigIndex));
            things.add(thing);
         }
      } finally {
         cursor.close();
         query.release();
      }

      return things;
   }

   /**
    * Returns the first row whose udid matches, or null when there is none, including when udid
    * itself is null.
    */
   public final SmartThing getByUdid(String udid) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_things WHERE udid=?", 1);
      if (udid == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, udid);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      SmartThing thing;
      try {
         int udidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "udid");
         int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
         int hardwareIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_id");
         int ssidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ssid");
         int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
         int firmwareVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "f_ver");
         int fLibVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "f_lib_ver");
         int fCcVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "f_cc_ver");
         int modelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "model_id");
         int modelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "model");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int uatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uat");
         int configIndex = CursorUtil.getColumnIndexOrThrow(cursor, "config");
         int configVerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "config_ver");
         int otaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ota");
         int primaryUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_primary_user");
         int adminUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "admin_user");
         int virtualIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_virtual");
         int bridgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_bridge");
         int wifiSsidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_wifi_ssid");
         int roomIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "room_id");
         int userConfigIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_config");
         // moveToFirst fails on an empty result, which sends control to the null branch. Any
         // further matching rows are ignored.
         if (cursor.moveToFirst()) {
            thing = new SmartThing(cursor.getString(udidIndex));
            thing.setType(cursor.getInt(typeIndex));
            thing.hardwareId = cursor.getString(hardwareIdIndex);
            thing.setSsid(cursor.getString(ssidIndex));
            thing.password = cursor.getString(passwordIndex);
            thing.firmwareVersion = cursor.getString(firmwareVersionIndex);
            thing.fLibVersion = cursor.getString(fLibVersionIndex);
            thing.fCcVersion = cursor.getString(fCcVersionIndex);
            thing.modelId = cursor.getString(modelIdIndex);
            thing.setModel(cursor.getString(modelIndex));
            thing.setName(cursor.getString(nameIndex));
            thing.setUat(cursor.getString(uatIndex));
            thing.setConfig(cursor.getString(configIndex));
            thing.setConfigVer(cursor.getString(configVerIndex));
            thing.ota = cursor.getInt(otaIndex) != 0;
            thing.setPrimaryUser(cursor.getInt(primaryUserIndex) != 0);
            thing.setAdmin(cursor.getInt(adminUserIndex) != 0);
            thing.isVirtual = cursor.getInt(virtualIndex) != 0;
            thing.isBridge = cursor.getInt(bridgeIndex) != 0;
            thing.setWifiSsid(cursor.getString(wifiSsidIndex));
            thing.roomId = cursor.getString(roomIdIndex);
            thing.setUserConfig(cursor.getString(userConfigIndex));
         } else {
            thing = null;
         }
      } finally {
         cursor.close();
         query.release();
      }

      return thing;
   }

   /**
    * Runs the adapter insert in its own transaction. An exception skips setTransactionSuccessful,
    * so endTransaction rolls the insert back.
    */
   public final void insert(SmartThing thing) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.insertAdapter.insert(thing);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * All things go in under one transaction, so if any insert throws, none of the rows from this
    * call are kept. An empty list commits with no change.
    */
   public final void insertAll(ArrayList things) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.insertAdapter.insert(things);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * handle applies the UPDATE to the row whose udid equals the thing's udid. If no row has that
    * udid, nothing changes and no error is raised, and the changed-row count that handle returns
    * is dropped.
    */
   public final void update(SmartThing thing) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.updateAdapter.handle(thing);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }
}
