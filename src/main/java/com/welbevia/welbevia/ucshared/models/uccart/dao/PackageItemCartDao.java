/*
 * Stores cart package items in the packageItems table through Room, with one prepared adapter or
 * statement per write operation, all built once in the constructor against the same RoomDatabase.
 * Each write method checks it is not inside a suspending transaction, binds its arguments, runs
 * the SQL in its own transaction and ends that transaction in a finally block, so an exception
 * rolls the change back. Shared statements are acquired before and released after each call so
 * later calls can reuse them. getAllItems reads every row back with the newest updatedAt first,
 * rebuilding PackageItemEntity objects column by column.
 */
package com.welbevia.welbevia.ucshared.models.uccart.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbevia.welbevia.ucshared.models.uccart.entity.PackageItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PackageItemCartDao extends PackageItemDao {
  // Database that every adapter and statement below is bound to, and that opens and ends the
  // transaction for each call.
  public final RoomDatabase database;

  // Binds all seven columns in table order; with OR ABORT a constraint violation throws out of
  // insert instead of replacing the existing row.
  public final EntityInsertionAdapter<PackageItemEntity> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<PackageItemEntity> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<PackageItemEntity> updateAdapter;

  public final SharedSQLiteStatement deleteItemStatement;

  public final SharedSQLiteStatement incrementQuantityStatement;

  public final SharedSQLiteStatement decrementQuantityStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement deleteByCategoryAndCityStatement;

  public PackageItemCartDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<PackageItemEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `packageItems` (`itemId`,`quantity`,`sectionId`,`categoryKey`,`cityKey`,`metaDataJson`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageItemEntity value) {
        // A null itemId is bound as SQL NULL rather than failing; the same null check repeats for
        // every nullable string column.
        if (value.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItemId());
        }
        // quantity and updatedAt are primitives, so they are bound directly with no null branch.
        stmt.bindLong(2, value.getQuantity());
        if (value.getSectionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSectionId());
        }
        if (value.getCategoryKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryKey());
        }
        if (value.getCityKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCityKey());
        }
        if (value.getMetaDataJson() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMetaDataJson());
        }
        stmt.bindLong(7, value.getUpdatedAt());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PackageItemEntity>(database) {
      @Override
      public String createQuery() {
        // Rows are matched by itemId only; a null itemId binds NULL, and a comparison with NULL is
        // never true, so such a delete removes nothing.
        return "DELETE FROM `packageItems` WHERE `itemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageItemEntity value) {
        if (value.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItemId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PackageItemEntity>(database) {
      @Override
      public String createQuery() {
        // The entity's itemId fills both the new value at position 1 and the WHERE key at position
        // 8, so an update rewrites the row with that id and cannot move a row to a different id.
        return "UPDATE OR ABORT `packageItems` SET `itemId` = ?,`quantity` = ?,`sectionId` = ?,`categoryKey` = ?,`cityKey` = ?,`metaDataJson` = ?,`updatedAt` = ? WHERE `itemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageItemEntity value) {
        if (value.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItemId());
        }
        stmt.bindLong(2, value.getQuantity());
        if (value.getSectionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSectionId());
        }
        if (value.getCategoryKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryKey());
        }
        if (value.getCityKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCityKey());
        }
        if (value.getMetaDataJson() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMetaDataJson());
        }
        stmt.bindLong(7, value.getUpdatedAt());
        // The eighth parameter is the WHERE key and repeats the itemId bound first.
        if (value.getItemId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getItemId());
        }
      }
    };
    this.deleteItemStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM packageItems WHERE itemId = ?";
        return _query;
      }
    };
    this.incrementQuantityStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Stamps updatedAt with SQLite's CURRENT_TIMESTAMP, so the change time comes from the
        // database clock rather than from the caller.
        final String _query = "UPDATE packageItems SET quantity = quantity + 1, updatedAt = CURRENT_TIMESTAMP WHERE itemId = ?";
        return _query;
      }
    };
    this.decrementQuantityStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The quantity > 0 guard stops quantity below zero: from quantity 1 one call leaves 0, and
        // a further call matches no row, leaving quantity and updatedAt unchanged; the row itself
        // is never deleted here.
        final String _query = "UPDATE packageItems SET quantity = quantity - 1, updatedAt = CURRENT_TIMESTAMP WHERE itemId = ? AND quantity > 0";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM packageItems";
        return _query;
      }
    };
    this.deleteByCategoryAndCityStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Both keys must match; if either argument is null the comparison is never true, so
        // nothing is deleted.
        final String _query = "DELETE FROM packageItems WHERE categoryKey = ? AND cityKey = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final PackageItemEntity item) {
    // Room throws here if called from inside a suspending transaction, before any transaction is
    // opened.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      insertAdapter.insert(item);
      // Reached only if the insert did not throw; endTransaction then commits, otherwise it rolls
      // back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final PackageItemEntity item) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle runs the DELETE bound to this entity's itemId; the row count it returns is ignored.
      deleteAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final PackageItemEntity item) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      updateAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByItemId(final String itemId) {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is taken before binding and handed back in the finally block even on
    // failure, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = deleteItemStatement.acquire();
    int _argIndex = 1;
    if (itemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemId);
    }
    this.database.beginTransaction();
    try {
      // The affected row count is discarded, so deleting an id that is not stored is not an error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteItemStatement.release(_stmt);
    }
  }

  @Override
  public void incrementQuantity(final String itemId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = incrementQuantityStatement.acquire();
    int _argIndex = 1;
    if (itemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemId);
    }
    this.database.beginTransaction();
    try {
      // An unknown or null itemId updates no row and raises nothing.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      incrementQuantityStatement.release(_stmt);
    }
  }

  @Override
  public void decrementQuantity(final String itemId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = decrementQuantityStatement.acquire();
    int _argIndex = 1;
    if (itemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemId);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      decrementQuantityStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // Nothing to bind; this clears every row of the table.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByCategoryAndCity(final String categoryKey, final String cityKey) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByCategoryAndCityStatement.acquire();
    int _argIndex = 1;
    if (categoryKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryKey);
    }
    // Position 2 is cityKey, matching the order of the placeholders in the query.
    _argIndex = 2;
    if (cityKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cityKey);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByCategoryAndCityStatement.release(_stmt);
    }
  }

  @Override
  public List<PackageItemEntity> getAllItems() {
    // Newest updatedAt first; an empty table yields an empty list.
    final String _sql = "SELECT * FROM packageItems ORDER BY updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryKey");
      final int _cursorIndexOfCityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cityKey");
      final int _cursorIndexOfMetaDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "metaDataJson");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // Pre-sizes the list to the row count so it does not grow while filling.
      final List<PackageItemEntity> _result = new ArrayList<PackageItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PackageItemEntity _item;
        final String _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final String _tmpSectionId;
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _tmpSectionId = null;
        } else {
          _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
        }
        final String _tmpCategoryKey;
        if (_cursor.isNull(_cursorIndexOfCategoryKey)) {
          _tmpCategoryKey = null;
        } else {
          _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
        }
        final String _tmpCityKey;
        if (_cursor.isNull(_cursorIndexOfCityKey)) {
          _tmpCityKey = null;
        } else {
          _tmpCityKey = _cursor.getString(_cursorIndexOfCityKey);
        }
        final String _tmpMetaDataJson;
        if (_cursor.isNull(_cursorIndexOfMetaDataJson)) {
          _tmpMetaDataJson = null;
        } else {
          _tmpMetaDataJson = _cursor.getString(_cursorIndexOfMetaDataJson);
        }
        // updatedAt is not a constructor argument, so it is applied with a setter after the entity
        // is built.
        _item = new PackageItemEntity(_tmpItemId,_tmpQuantity,_tmpSectionId,_tmpCategoryKey,_tmpCityKey,_tmpMetaDataJson);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
