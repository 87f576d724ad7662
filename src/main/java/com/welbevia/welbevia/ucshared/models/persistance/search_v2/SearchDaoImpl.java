/*
 * Keeps recent searches in SearchTable, each row holding a city key, a title, an image and its
 * shape, subtitles, a tap action and analytics, under an _id. insert writes one row in a
 * transaction, and deleteAll clears the table through one shared, reused statement. The two read
 * methods each pass a fixed SQL string to query, which maps every row back into a SearchEntity.
 * One Converters instance turns the object columns into strings on the way in and back on the way
 * out. Both reads treat a larger _id as a newer search and order by it descending.
 */
package com.welbevia.welbevia.ucshared.models.persistance.search_v2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.ucshared.extras.Analytics;
import com.welbevia.welbevia.ucshared.extras.TapAction;
import com.welbevia.welbevia.ucshared.models.uccart.Converters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for SearchTable. The object columns (image, subtitles, tapAction, analytics) are stored
 * as the strings Converters makes of them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDaoImpl extends SearchDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<SearchEntity> insertionAdapter;

  // One compiled DELETE reused across calls; every acquire must be paired with a release, as
  // deleteAll does in its finally block.
  public final SharedSQLiteStatement deleteAllStatement;

  // This single instance serves every bind in insert and every read in query.
  public final Converters __converters = new Converters();

  public SearchDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<SearchEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an _id of 0 into NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `SearchTable` (`_id`,`cityKey`,`image`,`imageShape`,`title`,`subtitles`,`tapAction`,`analytics`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchEntity value) {
        // Any _id other than 0 is inserted exactly as given.
        stmt.bindLong(1, value.get_id());
        // cityKey, title and tapAction are bound as non-null strings, while image, imageShape,
        // subtitles and analytics go through bindNullable and may be NULL.
        stmt.bindString(2, value.getCityKey());
        bindNullable(stmt, 3, __converters.pictureToString(value.getImage()));
        bindNullable(stmt, 4, value.getImageShape());
        stmt.bindString(5, value.getTitle());
        // Written with joinStrings here and read back with stringToList in query.
        bindNullable(stmt, 6, __converters.joinStrings(value.getSubtitles()));
        stmt.bindString(7, __converters.tapActionToString(value.getTapAction()));
        bindNullable(stmt, 8, __converters.analyticsToString(value.getAnalytics()));
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the rows of every city are removed.
        return "DELETE FROM SearchTable";
      }
    };
  }

  // Binds NULL for a null string and the string otherwise; insert uses it for the columns the
  // entity allows to be empty.
  static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Names Converters as the one converter class this DAO uses.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(Converters.class);
  }

  @Override
  public Object insert(final SearchEntity item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(item);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released after endTransaction in the finally block,
        // so the statement goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getRecentSearches(final Continuation<? super List<SearchEntity>> continuation) {
    // The ten largest _id values across all cities, newest first; a table with fewer rows gives a
    // shorter list.
    return query("SELECT * FROM SearchTable ORDER BY _id DESC LIMIT 10", continuation);
  }

  @Override
  public Object getTopFivePerCity(final Continuation<? super List<SearchEntity>> continuation) {
    // For each outer row, the subquery picks the five largest _id values of that row's city, and
    // the row is kept if its _id is among them. For example, if city A holds ids 1 to 7 and city B
    // holds ids 8 and 9, the result is 9, 8, 7, 6, 5, 4, 3: both of B's rows and A's newest five,
    // ordered across cities.
    return query("SELECT * FROM SearchTable t WHERE t._id in ("
        + " SELECT _id FROM SearchTable tt WHERE tt.cityKey = t.cityKey ORDER BY tt._id DESC LIMIT 5"
        + ") ORDER BY _id DESC", continuation);
  }

  /**
   * Runs a query without arguments and reads every row into a SearchEntity.
   */
  private Object query(final String _sql, final Continuation<? super List<SearchEntity>> continuation) {
    // Zero argument slots, since neither caller's SQL has parameters; the finally block releases
    // the query after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<SearchEntity>>() {
      @Override
      public List<SearchEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name once per query, so the subquery form and SELECT * are read
          // the same way.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cityKey");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfImageShape = CursorUtil.getColumnIndexOrThrow(_cursor, "imageShape");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
          final int _cursorIndexOfTapAction = CursorUtil.getColumnIndexOrThrow(_cursor, "tapAction");
          final int _cursorIndexOfAnalytics = CursorUtil.getColumnIndexOrThrow(_cursor, "analytics");
          final List<SearchEntity> _result = new ArrayList<SearchEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCityKey = _cursor.getString(_cursorIndexOfCityKey);
            // Each nullable column is checked with isNull and handed to its converter as null.
            // tapAction is read without that check, just as insert binds it without bindNullable.
            final PictureObject _tmpImage = __converters.pictureFromString(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
            final String _tmpImageShape = _cursor.isNull(_cursorIndexOfImageShape) ? null : _cursor.getString(_cursorIndexOfImageShape);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final List<String> _tmpSubtitles = __converters.stringToList(_cursor.isNull(_cursorIndexOfSubtitles) ? null : _cursor.getString(_cursorIndexOfSubtitles));
            final TapAction _tmpTapAction = __converters.tapActionFromString(_cursor.getString(_cursorIndexOfTapAction));
            final Analytics _tmpAnalytics = __converters.analyticsFromString(_cursor.isNull(_cursorIndexOfAnalytics) ? null : _cursor.getString(_cursorIndexOfAnalytics));
            _result.add(new SearchEntity(_tmpId,_tmpCityKey,_tmpImage,_tmpImageShape,_tmpTitle,_tmpSubtitles,_tmpTapAction,_tmpAnalytics));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
