/*
 * Persists video-seen status rows in the `VideoSeenRequests` table of a Room database, one row per
 * requestId with a string status. The constructor builds three statement adapters that bind an
 * entity's fields to SQL placeholders, and insert, update and delete each run one of them inside
 * their own transaction. findByRequestId reads at most one matching row back into an entity and
 * gives null when none matches. Every method blocks the calling thread and first asserts that it
 * is not inside a suspending transaction.
 */
package com.welbevia.welbevia.ucshared.models.persistance.videoseenstatus.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbevia.welbevia.ucshared.models.persistance.videoseenstatus.entity.VideoSeenStatusEntity;

import java.util.Collections;
import java.util.List;

public final class VideoSeenStatusDaoImpl extends VideoSeenStatusDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<VideoSeenStatusEntity> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<VideoSeenStatusEntity> deletionAdapter;

  public final EntityDeletionOrUpdateAdapter<VideoSeenStatusEntity> updateAdapter;

  public VideoSeenStatusDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // INSERT OR ABORT makes a constraint conflict throw, so insert() leaves before
    // setTransactionSuccessful and the transaction rolls back.
    this.insertionAdapter = new EntityInsertionAdapter<VideoSeenStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `VideoSeenRequests` (`requestId`,`status`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoSeenStatusEntity value) {
        // Null fields are bound as SQL NULL rather than failing; placeholder 1 is requestId and 2
        // is status, in the order of the column list.
        if (value.getRequestId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRequestId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
      }
    };
    // Rows are matched on requestId alone, so the status of the entity passed to delete plays no
    // part.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<VideoSeenStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `VideoSeenRequests` WHERE `requestId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoSeenStatusEntity value) {
        if (value.getRequestId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRequestId());
        }
      }
    };
    // requestId is bound twice: placeholder 1 writes the column and placeholder 3 picks the row,
    // so the key is set to the value it already has and only status really changes.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<VideoSeenStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `VideoSeenRequests` SET `requestId` = ?,`status` = ? WHERE `requestId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoSeenStatusEntity value) {
        if (value.getRequestId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRequestId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        // With a null requestId the WHERE clause becomes `requestId = NULL`, which SQL treats as
        // unknown, so no row is updated.
        if (value.getRequestId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRequestId());
        }
      }
    };
  }

  /**
   * Both columns are plain strings, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public VideoSeenStatusEntity findByRequestId(final String requestId) {
    final String _sql = "SELECT * FROM VideoSeenRequests WHERE requestId = ?";
    // The statement comes from a shared pool with one argument slot and has to be released once
    // the cursor is done with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (requestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final VideoSeenStatusEntity _result;
      // Only the first row is read: an empty result gives null, and any further matching rows are
      // ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpRequestId;
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result = new VideoSeenStatusEntity(_tmpRequestId,_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both steps are in finally, so the cursor closes and the pooled statement goes back even
      // when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final VideoSeenStatusEntity videoSeenEntity) {
    database.assertNotSuspendingTransaction();
    // endTransaction commits only if setTransactionSuccessful was reached; an exception from the
    // adapter makes it roll back instead.
    database.beginTransaction();
    try {
      insertionAdapter.insert(videoSeenEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final VideoSeenStatusEntity videoSeenEntity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of affected rows, but that count is dropped, so updating a
      // requestId that is absent does nothing and reports nothing.
      updateAdapter.handle(videoSeenEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final VideoSeenStatusEntity videoSeenEntity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // As with update, deleting a row that does not exist is silent because the affected-row
      // count is discarded.
      deletionAdapter.handle(videoSeenEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
