package com.welbevia.welbevia.ucshared.models.uccart;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.welbevia.welbevia.ucshared.models.persistance.app_config.AppConfigDao;
import com.welbevia.welbevia.ucshared.models.persistance.app_config.AppConfigDaoImpl;
import com.welbevia.welbevia.ucshared.models.persistance.download_task.TaskDao;
import com.welbevia.welbevia.ucshared.models.persistance.download_task.TaskDaoImpl;
import com.welbevia.welbevia.ucshared.models.persistance.search_v2.SearchDao;
import com.welbevia.welbevia.ucshared.models.persistance.search_v2.SearchDaoImpl;
import com.welbevia.welbevia.ucshared.models.persistance.videoseenstatus.dao.VideoSeenStatusDao;
import com.welbevia.welbevia.ucshared.models.persistance.videoseenstatus.dao.VideoSeenStatusDaoImpl;
import com.welbevia.welbevia.ucshared.models.persistance.web_resources.dao.WebResourceDao;
import com.welbevia.welbevia.ucshared.models.persistance.web_resources.dao.WebResourceDaoImpl;
import com.welbevia.welbevia.ucshared.models.uccart.dao.PackageItemCartDao;
import com.welbevia.welbevia.ucshared.models.uccart.dao.PackageItemDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's implementation of UCDatabase, in the form its processor gives (the build runs none).
 * Room.databaseBuilder finds it by name. The tables follow the @Entity classes listed on
 * UCDatabase; createAllTables and onValidateSchema must stay in step with them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UCDatabase_Impl extends UCDatabase {
  private volatile AppConfigDao _appConfigDao;

  private volatile TaskDao _taskDao;

  private volatile SearchDao _searchDao;

  private volatile VideoSeenStatusDao _videoSeenStatusDao;

  private volatile WebResourceDao _webResourceDao;

  private volatile PackageItemDao _packageItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash must equal the one createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppConfig` (`id` INTEGER NOT NULL, `appConfig` TEXT NOT NULL, `resourceList` TEXT, `localtionInfo` TEXT NOT NULL, `updateAndInfoDialogModel` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskTable` (`taskId` TEXT NOT NULL, `taskType` INTEGER NOT NULL, `serializedMetaData` BLOB, PRIMARY KEY(`taskId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityKey` TEXT NOT NULL, `image` TEXT, `imageShape` TEXT, `title` TEXT NOT NULL, `subtitles` TEXT, `tapAction` TEXT NOT NULL, `analytics` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoSeenRequests` (`requestId` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`requestId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WebResourceTable` (`resourceKey` TEXT NOT NULL, `fileHash` TEXT NOT NULL, `mimeType` TEXT NOT NULL, PRIMARY KEY(`resourceKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `packageItems` (`itemId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `sectionId` TEXT NOT NULL, `categoryKey` TEXT NOT NULL, `cityKey` TEXT NOT NULL, `metaDataJson` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`itemId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '42a395e4f7169365436e2ab38f55a2f1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AppConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskTable`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchTable`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoSeenRequests`");
        _db.execSQL("DROP TABLE IF EXISTS `WebResourceTable`");
        _db.execSQL("DROP TABLE IF EXISTS `packageItems`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Each table is compared with what its entity expects; the first mismatch stops the open.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAppConfig = new HashMap<String, TableInfo.Column>(5);
        _columnsAppConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("appConfig", new TableInfo.Column("appConfig", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("resourceList", new TableInfo.Column("resourceList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("localtionInfo", new TableInfo.Column("localtionInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("updateAndInfoDialogModel", new TableInfo.Column("updateAndInfoDialogModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        RoomOpenHelper.ValidationResult _result = validate(_db, "AppConfig", "AppConfigEntity", _columnsAppConfig);
        if (!_result.isValid) {
          return _result;
        }
        final HashMap<String, TableInfo.Column> _columnsTaskTable = new HashMap<String, TableInfo.Column>(3);
        _columnsTaskTable.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskTable.put("taskType", new TableInfo.Column("taskType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskTable.put("serializedMetaData", new TableInfo.Column("serializedMetaData", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _result = validate(_db, "TaskTable", "TaskEntity", _columnsTaskTable);
        if (!_result.isValid) {
          return _result;
        }
        final HashMap<String, TableInfo.Column> _columnsSearchTable = new HashMap<String, TableInfo.Column>(8);
        _columnsSearchTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchTable.put("cityKey", new TableInfo.Column("cityKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchTable.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchTable.put("imageShape", new TableInfo.Column("imageShape", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchTable.put("subtitles", new TableInfo.Column("subtitles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchTable.put("tapAction", new TableInfo.Column("tapAction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchTable.put("analytics", new TableInfo.Column("analytics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _result = validate(_db, "SearchTable", "SearchEntity", _columnsSearchTable);
        if (!_result.isValid) {
          return _result;
        }
        final HashMap<String, TableInfo.Column> _columnsVideoSeenRequests = new HashMap<String, TableInfo.Column>(2);
        _columnsVideoSeenRequests.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSeenRequests.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _result = validate(_db, "VideoSeenRequests", "VideoSeenStatusEntity", _columnsVideoSeenRequests);
        if (!_result.isValid) {
          return _result;
        }
        final HashMap<String, TableInfo.Column> _columnsWebResourceTable = new HashMap<String, TableInfo.Column>(3);
        _columnsWebResourceTable.put("resourceKey", new TableInfo.Column("resourceKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebResourceTable.put("fileHash", new TableInfo.Column("fileHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebResourceTable.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _result = validate(_db, "WebResourceTable", "WebResourceEntity", _columnsWebResourceTable);
        if (!_result.isValid) {
          return _result;
        }
        final HashMap<String, TableInfo.Column> _columnsPackageItems = new HashMap<String, TableInfo.Column>(7);
        _columnsPackageItems.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageItems.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageItems.put("sectionId", new TableInfo.Column("sectionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageItems.put("categoryKey", new TableInfo.Column("categoryKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageItems.put("cityKey", new TableInfo.Column("cityKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageItems.put("metaDataJson", new TableInfo.Column("metaDataJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageItems.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        return validate(_db, "packageItems", "PackageItemEntity", _columnsPackageItems);
      }
    }, "42a395e4f7169365436e2ab38f55a2f1", "aff8d34a06834016fedc05913dc741f5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * None of the tables has foreign keys or indices, so only the columns are compared.
   */
  private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase _db, String tableName,
      String entityName, HashMap<String, TableInfo.Column> columns) {
    final TableInfo _info = new TableInfo(tableName, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    final TableInfo _existing = TableInfo.read(_db, tableName);
    if (!_info.equals(_existing)) {
      return new RoomOpenHelper.ValidationResult(false, tableName + "(" + entityName + ").\n Expected:\n" + _info + "\n Found:\n" + _existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppConfig","TaskTable","SearchTable","VideoSeenRequests","WebResourceTable","packageItems");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AppConfig`");
      _db.execSQL("DELETE FROM `TaskTable`");
      _db.execSQL("DELETE FROM `SearchTable`");
      _db.execSQL("DELETE FROM `VideoSeenRequests`");
      _db.execSQL("DELETE FROM `WebResourceTable`");
      _db.execSQL("DELETE FROM `packageItems`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Each DAO is built once, on first use (double-checked on the volatile field).
  @Override
  public AppConfigDao appConfigDao() {
    if (_appConfigDao != null) {
      return _appConfigDao;
    } else {
      synchronized(this) {
        if(_appConfigDao == null) {
          _appConfigDao = new AppConfigDaoImpl(this);
        }
        return _appConfigDao;
      }
    }
  }

  @Override
  public TaskDao taskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDaoImpl(this);
        }
        return _taskDao;
      }
    }
  }

  @Override
  public SearchDao searchDao() {
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDaoImpl(this);
        }
        return _searchDao;
      }
    }
  }

  @Override
  public VideoSeenStatusDao videoSeenStatusDao() {
    if (_videoSeenStatusDao != null) {
      return _videoSeenStatusDao;
    } else {
      synchronized(this) {
        if(_videoSeenStatusDao == null) {
          _videoSeenStatusDao = new VideoSeenStatusDaoImpl(this);
        }
        return _videoSeenStatusDao;
      }
    }
  }

  @Override
  public WebResourceDao webResourceDao() {
    if (_webResourceDao != null) {
      return _webResourceDao;
    } else {
      synchronized(this) {
        if(_webResourceDao == null) {
          _webResourceDao = new WebResourceDaoImpl(this);
        }
        return _webResourceDao;
      }
    }
  }

  @Override
  public PackageItemDao packageItemDao() {
    if (_packageItemDao != null) {
      return _packageItemDao;
    } else {
      synchronized(this) {
        if(_packageItemDao == null) {
          _packageItemDao = new PackageItemCartDao(this);
        }
        return _packageItemDao;
      }
    }
  }
}
