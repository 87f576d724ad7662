/*
 * Stores and reads TaskTable rows, each a task id string, an integer task type and an optional
 * blob of serialized metadata. The constructor builds three adapters once, holding the insert,
 * delete and update statements, all bound to the one database passed in. insert, update and delete
 * each run their adapter inside a transaction on a transactional CoroutinesRoom call, and
 * getTasksByType reads rows on a plain call that carries a cancellation signal. bindColumns fills
 * both the insert and the update statement, so the two always bind the same columns in the same
 * order.
 */
package com.welbevia.welbevia.ucshared.models.persistance.download_task;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for TaskTable. Every call suspends through CoroutinesRoom; writes run in a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDaoImpl extends TaskDao {
  // The database every call runs on; each adapter is tied to it when it is built.
  public final RoomDatabase database;

  public final EntityInsertionAdapter<TaskEntity> insertionAdapter;

  // Both this and the update adapter find rows by taskId alone, so a row whose taskId is not in
  // the table changes nothing and raises no error.
  public final EntityDeletionOrUpdateAdapter<TaskEntity> deletionAdapter;

  public final EntityDeletionOrUpdateAdapter<TaskEntity> updateAdapter;

  public TaskDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<TaskEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a second insert of the same taskId throw, which upsert turns into an
        // update.
        return "INSERT OR ABORT INTO `TaskTable` (`taskId`,`taskType`,`serializedMetaData`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskEntity value) {
        bindColumns(stmt, value);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<TaskEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TaskTable` WHERE `taskId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskEntity value) {
        // Only the key is bound, so the entity's other fields play no part in a delete.
        stmt.bindString(1, value.getTaskId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TaskEntity>(__db) {
      @Override
      public String createQuery() {
        // Columns 1 to 3 take the new values and 4 takes the key for WHERE; both come from the
        // same entity.
        return "UPDATE OR ABORT `TaskTable` SET `taskId` = ?,`taskType` = ?,`serializedMetaData` = ? WHERE `taskId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskEntity value) {
        bindColumns(stmt, value);
        // This is the same taskId as index 1, so an update rewrites a row in place and can never
        // move it to another id.
        stmt.bindString(4, value.getTaskId());
      }
    };
  }

  /**
   * Binds the three columns at 1 to 3, in the order the insert and update statements name them.
   */
  static void bindColumns(SupportSQLiteStatement stmt, TaskEntity value) {
    stmt.bindString(1, value.getTaskId());
    stmt.bindLong(2, value.getTaskType());
    // A null metadata is stored as SQL NULL, and getTasksByType turns it back into null through
    // its isNull check.
    if (value.getSerializedMetaData() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindBlob(3, value.getSerializedMetaData());
    }
  }

  // No type converters are needed, because every column is a string, an int or a blob.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final TaskEntity obj, final Continuation<? super Unit> continuation) {
    // The true flag asks CoroutinesRoom for a transaction context. The callable also opens its own
    // transaction, so if insert throws, setTransactionSuccessful is skipped and endTransaction
    // rolls the work back.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // A second insert of a taskId already in the table throws here, the exception leaves the
          // suspending call, and nothing is committed.
          insertionAdapter.insert(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final TaskEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The count of changed rows that handle returns is not used, so an update that matches
          // no row returns normally.
          updateAdapter.handle(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final TaskEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deletionAdapter.handle(obj);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getTasksByType(final int type, final Continuation<? super List<TaskEntity>> continuation) {
    final String _sql = "SELECT * FROM TaskTable WHERE taskType = ?";
    // A pooled query with one argument slot; the finally block releases it after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, type);
    // Lets CoroutinesRoom cancel the read when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False means a plain read with no transaction, unlike the three writes.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<TaskEntity>>() {
      @Override
      public List<TaskEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Each column index is looked up once by name, so the loop does not depend on the column
          // order of SELECT *; a missing column throws.
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
          final int _cursorIndexOfSerializedMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "serializedMetaData");
          // Sized to the row count; a type with no rows gives an empty list, not null.
          final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            final int _tmpTaskType = _cursor.getInt(_cursorIndexOfTaskType);
            // NULL is checked first so a missing blob stays null and is not read as a byte array.
            final byte[] _tmpSerializedMetaData = _cursor.isNull(_cursorIndexOfSerializedMetaData) ? null : _cursor.getBlob(_cursorIndexOfSerializedMetaData);
            _result.add(new TaskEntity(_tmpTaskId,_tmpTaskType,_tmpSerializedMetaData));
          }
          return _result;
        } finally {
          // Runs on success and on failure, closing the cursor before the statement goes back to
          // the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
