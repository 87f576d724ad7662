/*
 * Binds a DeviceStatus into an UPDATE of every thing_state column for the row found by its udid,
 * and is used by ThingStateDao.update. With OR ABORT, a constraint violation stops the statement
 * with an exception, so the DAO's transaction ends without being marked successful and is rolled
 * back.
 */
package com.galvoza.magic.core.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class ThingStateUpdateAdapter extends EntityDeletionOrUpdateAdapter<DeviceStatus> {
  public ThingStateUpdateAdapter(RoomDatabase database) {
      super(database);
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, DeviceStatus deviceStatus) {
      if (deviceStatus.udid == null) {
          statement.bindNull(1);
      } else {
          statement.bindString(1, deviceStatus.udid);
      }
      if (deviceStatus.settingsJson == null) {
          statement.bindNull(2);
      } else {
          statement.bindString(2, deviceStatus.settingsJson);
      }
      if (deviceStatus.dataJson == null) {
          statement.bindNull(3);
      } else {
          statement.bindString(3, deviceStatus.dataJson);
      }
      if (deviceStatus.raw == null) {
          statement.bindNull(4);
      } else {
          statement.bindString(4, deviceStatus.raw);
      }
      if (deviceStatus.alertsJson == null) {
          statement.bindNull(5);
      } else {
          statement.bindString(5, deviceStatus.alertsJson);
      }
      if (deviceStatus.timestamp == null) {
          statement.bindNull(6);
      } else {
          statement.bindString(6, deviceStatus.timestamp);
      }
      statement.bindLong(7, (long) (deviceStatus.connected ? 1 : 0));
      if (deviceStatus.statusTimestamp == null) {
          statement.bindNull(8);
      } else {
          statement.bindString(8, deviceStatus.statusTimestamp);
      }
      // udid is bound a second time as the WHERE match, so the row keeps its own key; a null udid
      // matches no row and the update changes nothing.
      if (deviceStatus.udid == null) {
          statement.bindNull(9);
      } else {
          statement.bindString(9, deviceStatus.udid);
      }
  }

  @Override
  public final String createQuery() {
      return "UPDATE OR ABORT `thing_state` SET `udid` = ?,`settings` = ?,`data` = ?,`raw` = ?,`alerts` = ?,`last_state_ts` = ?,`connected` = ?,`last_conn_state_ts` = ? WHERE `udid` = ?";
  }
}
