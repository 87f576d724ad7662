/*
 * Binds a DeviceStatus into an INSERT OR REPLACE on thing_state for ThingStateDao.insert, so an
 * object whose row conflicts on a unique key replaces that row instead of failing.
 */
package com.galvoza.magic.core.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class ThingStateInsertAdapter extends EntityInsertionAdapter<DeviceStatus> {
  public ThingStateInsertAdapter(RoomDatabase database) {
      super(database);
  }

  /**
   * Parameters 1 to 8 follow the column list in createQuery; reordering only one side would store
   * fields in the wrong columns. Each null String binds SQL NULL, not an empty string.
   */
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
      // The boolean is stored as 1 or 0, which findByUdid turns back into true for any non-zero
      // value.
      statement.bindLong(7, (long) (deviceStatus.connected ? 1 : 0));
      if (deviceStatus.statusTimestamp == null) {
          statement.bindNull(8);
      } else {
          statement.bindString(8, deviceStatus.statusTimestamp);
      }
  }

  @Override
  public final String createQuery() {
      return "INSERT OR REPLACE INTO `thing_state` (`udid`,`settings`,`data`,`raw`,`alerts`,`last_state_ts`,`connected`,`last_conn_state_ts`) VALUES (?,?,?,?,?,?,?,?)";
  }
}
