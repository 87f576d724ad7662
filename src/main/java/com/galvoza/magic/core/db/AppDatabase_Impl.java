/*
 * Concrete AppDatabase that builds the SQLite open helper around AppDatabaseDelegate, registers
 * user_things and thing_state with the invalidation tracker, wipes both tables in clearAllTables
 * and lazily creates one DAO of each kind. The delegate depends on this class's static accessors
 * for the callback list, the live connection and tracker setup, and onOpen uses them in that
 * order.
 */
package com.galvoza.magic.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the double-checked creation in smartThingDao publishes a fully built DAO to other
   * threads.
   */
  private volatile UserThingDao smartThingDao;

  private volatile ThingStateDao thingStateDao;

  // Accessors that let AppDatabaseDelegate reach the protected RoomDatabase members.
  public static List dropCallbacks(AppDatabase_Impl impl) {
    // Every list accessor in this class returns the same mCallbacks list, so the delegate's null
    // check, size and element reads all refer to one list.
    return impl.mCallbacks;
  }

  public static List dropCallbackCount(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List openCallbackList(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List dropCallbackList(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List createCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List createCallbackCount(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List createCallbackList(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List openCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List openCallbackCount(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static void initInvalidationTracker(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash must equal the value createAllTables writes into room_master_table;
    // RoomOpenHelper also accepts the second as a legacy identity.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new AppDatabaseDelegate(this),
        "31dab85aec80ffb70148fc3c7aa08cee", "edc4a8a4ffce90a7aebce7a14099ce3a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the Room configuration; the file is opened lazily when
    // a connection is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Listing both tables lets observers be told when either changes; there are no FTS shadow
    // tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_things","thing_state");
  }

  @Override
  public final void clearAllTables() {
    // Room's main-thread check, which is relaxed when the builder allowed main-thread queries, as
    // AppDatabase does.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      // Defers foreign key checks to commit, so deleting the parent table's rows before
      // thing_state cannot fail partway through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `user_things`");
      _db.execSQL("DELETE FROM `thing_state`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      // The WAL checkpoint and VACUUM run after the transaction ends, because VACUUM cannot run
      // inside an open transaction; the inTransaction check skips it if an outer one is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final UserThingDao smartThingDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock keeps two racing threads to one instance.
    if (smartThingDao != null) {
      return smartThingDao;
    } else {
      synchronized(this) {
        if(smartThingDao == null) {
          smartThingDao = new UserThingDao(this);
        }
        return smartThingDao;
      }
    }
  }

  @Override
  public final ThingStateDao thingStateDao() {
    if (thingStateDao != null) {
      return thingStateDao;
    } else {
      synchronized(this) {
        if(thingStateDao == null) {
          thingStateDao = new ThingStateDao(this);
        }
        return thingStateDao;
      }
    }
  }
}
