/*
 * Stores and loads app configuration rows of the AppConfig table through Room. The constructor
 * builds one statement adapter per kind of write, each binding the entity's id plus four object
 * columns that the shared Converters instance turns into strings. insertAppConfig and
 * getAppConfigs hand their work to CoroutinesRoom.execute, so callers suspend instead of blocking.
 * Writes go through the replacing insert inside an explicit transaction, and reads map every
 * cursor row back through the same converter into a new AppConfigEntity.
 */
package com.welbevia.welbevia.ucshared.models.persistance.app_config;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbevia.welbevia.ucshared.extras.LocationInfo;
import com.welbevia.welbevia.ucshared.extras.UpdateAndInfoDialogModel;
import com.welbevia.welbevia.ucshared.models.appconfig.AppConfigResponses;
import com.welbevia.welbevia.ucshared.models.appconfig.ResourceModelList;
import com.welbevia.welbevia.ucshared.models.uccart.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AppConfigDaoImpl extends AppConfigDao {
  /**
   * Database that every adapter and query in this class runs against.
   */
  public final RoomDatabase __db;

  /**
   * OR ABORT makes a row that breaks a unique key fail the statement instead of overwriting the
   * existing row.
   */
  public final EntityInsertionAdapter<AppConfigEntity> __insertionAdapterOfAppConfigEntity;

  /**
   * OR REPLACE removes any row whose unique key collides with the new one and then inserts,
   * instead of failing.
   */
  public final EntityInsertionAdapter<AppConfigEntity> __insertionAdapterOfAppConfigEntity_1;

  /**
   * Deletes by id alone; the other columns of the passed entity are ignored.
   */
  public final EntityDeletionOrUpdateAdapter<AppConfigEntity> __deletionAdapterOfAppConfigEntity;

  /**
   * Rewrites every column of the row whose id equals the entity's id.
   */
  public final EntityDeletionOrUpdateAdapter<AppConfigEntity> __updateAdapterOfAppConfigEntity;

  /**
   * Converts each object column to and from its stored string; writes and reads must use matching
   * pairs such as appConfigToString and appConfigFromString for values to round-trip.
   */
  public final Converters __converter = new Converters();

  public AppConfigDaoImpl(RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfAppConfigEntity = new EntityInsertionAdapter<AppConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 5 used in bind below.
        return "INSERT OR ABORT INTO `AppConfig` (`id`,`appConfig`,`resourceList`,`localtionInfo`,`updateAndInfoDialogModel`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppConfigEntity value) {
        stmt.bindLong(1, value.getId());
        // Each object column follows the same pattern: convert to a string, then bind SQL NULL
        // when the result is null, because bindString rejects null.
        final String _tmp = __converter.appConfigToString(value.getAppConfig());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __converter.resourceModelListToString(value.getResourceList());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __converter.locationInfoToString(value.getLocaltionInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __converter.updateDialogToString(value.getUpdateAndInfoDialogModel());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfAppConfigEntity_1 = new EntityInsertionAdapter<AppConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // Same bindings as the aborting insert; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `AppConfig` (`id`,`appConfig`,`resourceList`,`localtionInfo`,`updateAndInfoDialogModel`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppConfigEntity value) {
        stmt.bindLong(1, value.getId());
        final String _tmp = __converter.appConfigToString(value.getAppConfig());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __converter.resourceModelListToString(value.getResourceList());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __converter.locationInfoToString(value.getLocaltionInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __converter.updateDialogToString(value.getUpdateAndInfoDialogModel());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfAppConfigEntity = new EntityDeletionOrUpdateAdapter<AppConfigEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AppConfig` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppConfigEntity value) {
        // Only the id is bound, matching the single placeholder.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAppConfigEntity = new EntityDeletionOrUpdateAdapter<AppConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // The sixth placeholder is the WHERE id; it receives the same id as the first, so the row
        // keeps its id.
        return "UPDATE OR ABORT `AppConfig` SET `id` = ?,`appConfig` = ?,`resourceList` = ?,`localtionInfo` = ?,`updateAndInfoDialogModel` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppConfigEntity value) {
        stmt.bindLong(1, value.getId());
        final String _tmp = __converter.appConfigToString(value.getAppConfig());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __converter.resourceModelListToString(value.getResourceList());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __converter.locationInfoToString(value.getLocaltionInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __converter.updateDialogToString(value.getUpdateAndInfoDialogModel());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        // Binds the WHERE id; when no row has that id nothing is changed and nothing is inserted.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public Object insertAppConfig(final AppConfigEntity entity, Continuation<? super Unit> continuation) {
    // The true flag marks this as a write, so Room runs it on its transaction executor; the
    // continuation resumes the caller once call returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert all-or-nothing; if insert throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls back.
        __db.beginTransaction();
        try {
          // Uses the replacing adapter, so a conflicting row is overwritten rather than the insert
          // failing.
          __insertionAdapterOfAppConfigEntity_1.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAppConfigs(Continuation<? super List<AppConfigEntity>> continuation) {
    // The app config is kept under a single fixed row id.
    final String _sql = "SELECT * FROM AppConfig WHERE id = 467";
    // Zero bind arguments; the query taken from the pool by acquire must be handed back with
    // release once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to CoroutinesRoom.execute, which cancels it if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this as a plain read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AppConfigEntity>>() {
      @Override
      public List<AppConfigEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once before the loop; a missing column throws
          // IllegalArgumentException rather than reading the wrong field.
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "appConfig");
          final int _cursorIndexOfResourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceList");
          final int _cursorIndexOfLocationInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "localtionInfo");
          final int _cursorIndexOfUpdateAndInfoDialogModel = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAndInfoDialogModel");
          // Presized to the row count; when no row has the fixed id the method returns an empty
          // list, never null.
          final List<AppConfigEntity> _result = new ArrayList<AppConfigEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
            final AppConfigResponses _tmpAppConfig;
            // A SQL NULL reaches the converter as a null string, mirroring how bind stored null
            // converter output.
            final String _tmp = _cursor.isNull(_cursorIndexOfAppConfig) ? null : _cursor.getString(_cursorIndexOfAppConfig);
            _tmpAppConfig = __converter.appConfigFromString(_tmp);
            final ResourceModelList _tmpResourceList;
            final String _tmp_1 = _cursor.isNull(_cursorIndexOfResourceList) ? null : _cursor.getString(_cursorIndexOfResourceList);
            _tmpResourceList = __converter.resourceModelListFromString(_tmp_1);
            final LocationInfo _tmpLocationInfo;
            final String _tmp_2 = _cursor.isNull(_cursorIndexOfLocationInfo) ? null : _cursor.getString(_cursorIndexOfLocationInfo);
            _tmpLocationInfo = __converter.locationInfoFromString(_tmp_2);
            final UpdateAndInfoDialogModel _tmpUpdateAndInfoDialogModel;
            final String _tmp_3 = _cursor.isNull(_cursorIndexOfUpdateAndInfoDialogModel) ? null : _cursor.getString(_cursorIndexOfUpdateAndInfoDialogModel);
            _tmpUpdateAndInfoDialogModel = __converter.updateDialogFromString(_tmp_3);
            final AppConfigEntity _item = new AppConfigEntity(_tmpEntityId,_tmpAppConfig,_tmpResourceList,_tmpLocationInfo,_tmpUpdateAndInfoDialogModel);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when a converter throws, so the cursor is closed and the pooled statement
          // returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> requiredConverters() {
    // Empty because the Converters instance is created directly in this class, so nothing has to
    // be supplied from outside.
    return Collections.emptyList();
  }
}
