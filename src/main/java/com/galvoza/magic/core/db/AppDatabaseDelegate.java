/*
 * Runs the SQLite lifecycle of AppDatabase_Impl for schema version 25: RoomOpenHelper calls
 * createAllTables on a new file, dropAllTables during a destructive migration, onOpen for each
 * opened connection and onValidateSchema to compare the tables on disk with the expected layout.
 * The delegate reaches the database's callback list, connection field and invalidation tracker
 * through static accessors on AppDatabase_Impl. user_things is the parent table, and each
 * thing_state row shares a udid with one user_things row.
 */
package com.galvoza.magic.core.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

final class AppDatabaseDelegate extends RoomOpenHelper.Delegate {
    /**
     * The database whose registered callbacks are relayed and whose connection is stored in
     * onOpen.
     */
    final AppDatabase_Impl database;

    AppDatabaseDelegate(final AppDatabase_Impl database) {
        // Becomes the version the open helper reports to SQLite; it matches the version = 25
        // declared on AppDatabase.
        super(25);
        this.database = database;
    }

    @Override
    public void createAllTables(final SupportSQLiteDatabase db) {
        // Column names, types and NOT NULL flags must agree exactly with the user_things map in
        // onValidateSchema, or every open fails validation; the INTEGER NOT NULL columns hold the
        // boolean flags.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_things` (`udid` TEXT NOT NULL, `type` INTEGER NOT NULL, `hardware_id` TEXT, `ssid` TEXT, `password` TEXT, `f_ver` TEXT, `f_lib_ver` TEXT, `f_cc_ver` TEXT, `model_id` TEXT, `model` TEXT, `name` TEXT, `uat` TEXT, `config` TEXT, `config_ver` TEXT, `ota` INTEGER NOT NULL, `is_primary_user` INTEGER NOT NULL, `admin_user` INTEGER NOT NULL, `is_virtual` INTEGER NOT NULL, `is_bridge` INTEGER NOT NULL, `user_wifi_ssid` TEXT, `room_id` TEXT, `user_config` TEXT, PRIMARY KEY(`udid`))");
        // One state row per device; ON DELETE CASCADE removes a device's state with its
        // user_things row, but only on connections where onOpen has enabled foreign keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `thing_state` (`udid` TEXT NOT NULL, `settings` TEXT, `data` TEXT, `raw` TEXT, `alerts` TEXT, `last_state_ts` TEXT, `connected` INTEGER NOT NULL, `last_conn_state_ts` TEXT, PRIMARY KEY(`udid`), FOREIGN KEY(`udid`) REFERENCES `user_things`(`udid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Room's bookkeeping table; the identity hash written here is compared on later opens with
        // the hash passed to RoomOpenHelper in AppDatabase_Impl.createOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '31dab85aec80ffb70148fc3c7aa08cee')");
    }

    @Override
    public void dropAllTables(final SupportSQLiteDatabase db) {
        // Every stored device and state is lost here; RoomOpenHelper rebuilds the empty tables
        // with createAllTables afterwards.
        db.execSQL("DROP TABLE IF EXISTS `user_things`");
        db.execSQL("DROP TABLE IF EXISTS `thing_state`");
        // The callback list can be null when no callbacks were registered; otherwise each one is
        // told about the destructive migration in list order.
        if (AppDatabase_Impl.dropCallbacks(this.database) != null) {
            for (int size = AppDatabase_Impl.dropCallbackCount(this.database).size(), i = 0; i < size; ++i) {
                ((RoomDatabase.Callback) AppDatabase_Impl.dropCallbackList(this.database).get(i)).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(final SupportSQLiteDatabase db) {
        // Runs only for a newly created file, after createAllTables, so callbacks can seed the
        // fresh tables.
        if (AppDatabase_Impl.createCallbacks(this.database) != null) {
            for (int size = AppDatabase_Impl.createCallbackCount(this.database).size(), i = 0; i < size; ++i) {
                ((RoomDatabase.Callback) AppDatabase_Impl.createCallbackList(this.database).get(i)).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(final SupportSQLiteDatabase db) {
        // The connection is stored first so the tracker setup and open callbacks below work on a
        // database that already has it.
        AppDatabase_Impl.setDatabase(this.database, db);
        // SQLite leaves foreign key enforcement off on each new connection, so it is turned on at
        // every open; without it the thing_state cascade and reference check do nothing.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Open callbacks run last so they see foreign keys on and change tracking installed.
        AppDatabase_Impl.initInvalidationTracker(this.database, db);
        if (AppDatabase_Impl.openCallbacks(this.database) != null) {
            for (int size = AppDatabase_Impl.openCallbackCount(this.database).size(), i = 0; i < size; ++i) {
                ((RoomDatabase.Callback) AppDatabase_Impl.openCallbackList(this.database).get(i)).onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Clears Room's FTS sync triggers before a migration; no FTS tables are declared in this
        // schema.
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Left empty because this schema has no triggers or derived tables to rebuild after a
     * migration.
     */
    @Override
    public void onPostMigrate(final SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Builds the expected shape of user_things and compares it with what TableInfo.read finds;
        // each Column is (name, type, notNull, primary key position, default value, origin), and
        // 22 is the column count.
        final HashMap<String, TableInfo.Column> _columnsUserThings = new HashMap<>(22);
        // Key position 1 makes udid the only primary key column; every other column uses 0.
        _columnsUserThings.put("udid", new TableInfo.Column("udid", "TEXT", true, 1, null, 1));
        _columnsUserThings.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsUserThings.put("hardware_id", new TableInfo.Column("hardware_id", "TEXT", false, 0, null, 1));
        _columnsUserThings.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, 1));
        _columnsUserThings.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        _columnsUserThings.put("f_ver", new TableInfo.Column("f_ver", "TEXT", false, 0, null, 1));
        _columnsUserThings.put("f_lib_ver", new TableInfo.Column("f_lib_ver", "TEXT", false, 0, null, 1));
        _columnsUserThings.put("f_cc_ver", new TableInfo.Column("f_cc_ver", "TEXT", false, 0, null, 1));
        _columnsUserThings.put("model_id", new TableInfo.Column("model_id", "TEXT", false, 0, null, 1));
        _columnsUserThings.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
        _columnsUserThings.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsUserThings.put("uat", new TableInfo.Column("uat", "TEXT", false, 0, null, 1));
        _columnsUserThings.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, 1));
        _columnsUserThings.put("config_ver", new TableInfo.Column("config_ver", "TEXT", false, 0, null, 1));
        _columnsUserThings.put("ota", new TableInfo.Column("ota", "INTEGER", true, 0, null, 1));
        _columnsUserThings.put("is_primary_user", new TableInfo.Column("is_primary_user", "INTEGER", true, 0, null, 1));
        _columnsUserThings.put("admin_user", new TableInfo.Column("admin_user", "INTEGER", true, 0, null, 1));
        _columnsUserThings.put("is_virtual", new TableInfo.Column("is_virtual", "INTEGER", true, 0, null, 1));
        _columnsUserThings.put("is_bridge", new TableInfo.Column("is_bridge", "INTEGER", true, 0, null, 1));
        _columnsUserThings.put("user_wifi_ssid", new TableInfo.Column("user_wifi_ssid", "TEXT", false, 0, null, 1));
        _columnsUserThings.put("room_id", new TableInfo.Column("room_id", "TEXT", false, 0, null, 1));
        _columnsUserThings.put("user_config", new TableInfo.Column("user_config", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserThings = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesUserThings = new HashSet<>(0);
        final TableInfo _infoUserThings = new TableInfo("user_things", _columnsUserThings, _foreignKeysUserThings, _indicesUserThings);
        final TableInfo _existingUserThings = TableInfo.read(db, "user_things");
        // The first table that differs ends validation with an Expected/Found message, and Room
        // refuses to open the database; thing_state is checked only after user_things matches.
        if (!_infoUserThings.equals(_existingUserThings)) {
            return new RoomOpenHelper.ValidationResult(false, "user_things(com.galvoza.magic.core.db.SmartThing).\n Expected:\n" + _infoUserThings + "\n Found:\n" + _existingUserThings);
        }
        final HashMap<String, TableInfo.Column> _columnsThingState = new HashMap<>(8);
        _columnsThingState.put("udid", new TableInfo.Column("udid", "TEXT", true, 1, null, 1));
        _columnsThingState.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, 1));
        _columnsThingState.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        _columnsThingState.put("raw", new TableInfo.Column("raw", "TEXT", false, 0, null, 1));
        _columnsThingState.put("alerts", new TableInfo.Column("alerts", "TEXT", false, 0, null, 1));
        _columnsThingState.put("last_state_ts", new TableInfo.Column("last_state_ts", "TEXT", false, 0, null, 1));
        _columnsThingState.put("connected", new TableInfo.Column("connected", "INTEGER", true, 0, null, 1));
        _columnsThingState.put("last_conn_state_ts", new TableInfo.Column("last_conn_state_ts", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThingState = new HashSet<>(1);
        // Arguments are the parent table, ON DELETE action, ON UPDATE action, child columns and
        // parent columns; they must match the FOREIGN KEY clause in createAllTables.
        _foreignKeysThingState.add(new TableInfo.ForeignKey("user_things", "CASCADE", "NO ACTION", Arrays.asList("udid"), Arrays.asList("udid")));
        final HashSet<TableInfo.Index> _indicesThingState = new HashSet<>(0);
        final TableInfo _infoThingState = new TableInfo("thing_state", _columnsThingState, _foreignKeysThingState, _indicesThingState);
        final TableInfo _existingThingState = TableInfo.read(db, "thing_state");
        if (!_infoThingState.equals(_existingThingState)) {
            return new RoomOpenHelper.ValidationResult(false, "thing_state(com.galvoza.magic.core.db.ThingState).\n Expected:\n" + _infoThingState + "\n Found:\n" + _existingThingState);
        }
        // Both tables matched, so Room accepts the existing file.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
