/*
 * Stores web resource records in `WebResourceTable` of a Room database, each a resourceKey with a
 * file hash and a MIME type. The constructor prepares insert, delete and update adapters that bind
 * entity fields to placeholders. getAllResources blocks the calling thread, while
 * getResourceByKey, insert, update and delete follow the Kotlin suspend convention and hand a
 * Callable plus the caller's Continuation to CoroutinesRoom.execute. The three write methods open
 * an explicit transaction inside their Callable, so each write commits or rolls back as a whole.
 */
package com.welbevia.welbevia.ucshared.models.persistance.web_resources.dao;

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

import com.welbevia.welbevia.ucshared.models.persistance.web_resources.entity.WebResourceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WebResourceDaoImpl extends WebResourceDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<WebResourceEntity> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<WebResourceEntity> deletionAdapter;

  public final EntityDeletionOrUpdateAdapter<WebResourceEntity> updateAdapter;

  public WebResourceDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<WebResourceEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the column list: 1 is resourceKey, 2 is fileHash and 3 is mimeType,
        // and any null field is bound as SQL NULL.
        return "INSERT OR ABORT INTO `WebResourceTable` (`resourceKey`,`fileHash`,`mimeType`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebResourceEntity value) {
        if (value.getResourceKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResourceKey());
        }
        if (value.getFileHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileHash());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMimeType());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<WebResourceEntity>(__db) {
      @Override
      public String createQuery() {
        // Only resourceKey selects the row to delete; fileHash and mimeType of the passed entity
        // are not used.
        return "DELETE FROM `WebResourceTable` WHERE `resourceKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebResourceEntity value) {
        if (value.getResourceKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResourceKey());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<WebResourceEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 3 set the columns and placeholder 4 picks the row by its current key,
        // so a null key matches nothing.
        return "UPDATE OR ABORT `WebResourceTable` SET `resourceKey` = ?,`fileHash` = ?,`mimeType` = ? WHERE `resourceKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebResourceEntity value) {
        if (value.getResourceKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResourceKey());
        }
        if (value.getFileHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileHash());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMimeType());
        }
        if (value.getResourceKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResourceKey());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<WebResourceEntity> getAllResources() {
    final String _sql = "SELECT * FROM WebResourceTable";
    // The query has no arguments, so the statement is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This read runs on the calling thread, unlike the suspend-style methods below.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfResourceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceKey");
      final int _cursorIndexOfFileHash = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHash");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      // The list is sized from the row count; an empty table gives an empty list, never null.
      final List<WebResourceEntity> _result = new ArrayList<WebResourceEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, including the
      // first.
      while(_cursor.moveToNext()) {
        final WebResourceEntity _item;
        final String _tmpResourceKey;
        if (_cursor.isNull(_cursorIndexOfResourceKey)) {
          _tmpResourceKey = null;
        } else {
          _tmpResourceKey = _cursor.getString(_cursorIndexOfResourceKey);
        }
        final String _tmpFileHash;
        if (_cursor.isNull(_cursorIndexOfFileHash)) {
          _tmpFileHash = null;
        } else {
          _tmpFileHash = _cursor.getString(_cursorIndexOfFileHash);
        }
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        // Null columns reach the constructor as null strings rather than being skipped.
        _item = new WebResourceEntity(_tmpResourceKey,_tmpFileHash,_tmpMimeType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getResourceByKey(final String resourceKey,
      final Continuation<? super WebResourceEntity> continuation) {
    // The argument is bound on the calling thread before the Callable is handed off, and the
    // Callable then owns the statement.
    final String _sql = "SELECT * FROM WebResourceTable WHERE resourceKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourceKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceKey);
    }
    // The signal lets Room stop the running query when the waiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that needs no transaction; the returned Object is either the
    // entity or a suspension marker, with the result then given to continuation.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<WebResourceEntity>() {
      @Override
      public WebResourceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfResourceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceKey");
          final int _cursorIndexOfFileHash = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHash");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
          final WebResourceEntity _result;
          // As with the blocking lookup, only the first matching row is read, and no match gives
          // null.
          if(_cursor.moveToFirst()) {
            final String _tmpResourceKey;
            if (_cursor.isNull(_cursorIndexOfResourceKey)) {
              _tmpResourceKey = null;
            } else {
              _tmpResourceKey = _cursor.getString(_cursorIndexOfResourceKey);
            }
            final String _tmpFileHash;
            if (_cursor.isNull(_cursorIndexOfFileHash)) {
              _tmpFileHash = null;
            } else {
              _tmpFileHash = _cursor.getString(_cursorIndexOfFileHash);
            }
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            _result = new WebResourceEntity(_tmpResourceKey,_tmpFileHash,_tmpMimeType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released here, not in the outer method, because the Callable may
          // still be using it after getResourceByKey has returned.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final WebResourceEntity node, final Continuation<? super Unit> continuation) {
    // true marks this as a write that runs in a transaction, and the Callable opens that
    // transaction itself with beginTransaction.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // A constraint conflict makes INSERT OR ABORT throw here, skipping
          // setTransactionSuccessful, so the insert rolls back and the exception reaches the
          // coroutine.
          insertionAdapter.insert(node);
          database.setTransactionSuccessful();
          // Unit is returned inside try, so endTransaction in finally still commits before the
          // value reaches the caller.
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final WebResourceEntity resourceEntity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The affected-row count is discarded, so updating a key that is not stored finishes
          // normally and changes nothing.
          updateAdapter.handle(resourceEntity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final WebResourceEntity resourceEntity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Deleting a key that is absent also finishes normally, since the affected-row count is
          // not checked.
          deletionAdapter.handle(resourceEntity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }
}
