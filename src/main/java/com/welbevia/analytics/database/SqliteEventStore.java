/*
 * Reads and writes DatabaseEvent rows in the table named by the environment's getEnvironmentName,
 * through a DatabaseHelper. Each insert, delete and load holds the instance lock while it opens
 * the database and runs its statement; count runs without the lock. toContentValues and loadAll
 * map event fields to and from the columns DatabaseHelper creates.
 */
package com.welbevia.analytics.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.welbevia.analytics.clients.AnalyticsEventEnvironment;
import com.welbevia.analytics.models.DatabaseEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SqliteEventStore implements EventStore {
    /**
     * The lock belongs to each store, so two stores on the same helper do not exclude each other.
     */
    private final Object lock = new Object();
    private AnalyticsEventEnvironment environment;
    private DatabaseHelper dbHelper;

    SqliteEventStore(Context context, AnalyticsEventEnvironment environment) {
        // Uses the process-wide DatabaseHelper instance.
        init(context, environment);
    }

    SqliteEventStore(AnalyticsEventEnvironment environment, DatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
        this.environment = environment;
    }

    @Override
    public void insert(DatabaseEvent event) {
        SQLiteDatabase database;
        synchronized (lock) {
            database = dbHelper.openWritable();
            ContentValues contentValues = toContentValues(event);
            database.insert(environment.getEnvironmentName(), null, contentValues);
        }
    }

    @Override
    public boolean delete(List<DatabaseEvent> events) {
        synchronized (lock) {
            SQLiteDatabase database = dbHelper.openWritable();
            List<String> uuidList = new ArrayList<>();
            for (DatabaseEvent item : events) {
                // Each UUID is wrapped in single quotes and joined into an IN list, so events with
                // UUIDs a and b give UUID IN ('a','b').
                uuidList.add("'" + item.getUuid() + "'");
            }
            // An empty list skips the delete, and the method returns true whatever was removed.
            if (uuidList.size() > 0) {
                String uuidsStr = TextUtils.join(",", uuidList);
                database.delete(environment.getEnvironmentName(), "UUID IN (" + uuidsStr + ")", null);
            }
            return true;
        }
    }

    @Override
    @SuppressLint("Range")
    public List<DatabaseEvent> loadAll() {
        List<DatabaseEvent> list = new ArrayList<>();
        synchronized (lock) {
            SQLiteDatabase database = dbHelper.openReadable();
            Cursor c = database.rawQuery("SELECT * FROM " + environment.getEnvironmentName(), null);
            try {
                if (c != null) {
                    while (c.moveToNext()) {
                        DatabaseEvent event = new DatabaseEvent();
                        try {
                            // A row whose JSON fails to parse is still returned, without data set.
                            JSONObject json = new JSONObject(c.getString(c.getColumnIndex("JsonString")));
                            event.setData(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("ANALYTICS_UC", e.getMessage());
                        }
                        event.setSessionId(c.getString(c.getColumnIndex("SessionId")));
                        event.setCreatedDate(new Date(c.getLong(c.getColumnIndex("CreatedTime"))));
                        event.setUuid(c.getString(c.getColumnIndex("UUID")));
                        event.setEventTime(c.getLong(c.getColumnIndex("CreatedTimeServer")));
                        event.setElapsedRealtime(c.getLong(c.getColumnIndex("ElapsedRealTime")));
                        event.setCreatedAtMillis(c.getLong(c.getColumnIndex("ClientTimeStamp")));
                        event.setStatusCode(c.getInt(c.getColumnIndex("ErrorCode")));
                        list.add(event);
                    }
                }
            } catch (Exception e) {
                // On a read error, the rows built so far are returned and the rest are skipped.
                Log.e("ANALYTICS_UC", "Cursor is not initialized correctly before accessing data");
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        return list;
    }

    @Override
    public void add(DatabaseEvent item) {
        synchronized (lock) {
            SQLiteDatabase database = dbHelper.openWritable();
            // Runs the same statement as insert.
            ContentValues contentValues = toContentValues(item);
            database.insert(environment.getEnvironmentName(), null, contentValues);
        }
    }

    @Override
    public void addAll(List<DatabaseEvent> items) {
        // Each event is inserted through add on its own, taking the lock once per row rather than
        // in one transaction.
        for (DatabaseEvent event : items)
            add(event);
    }

    @Override
    public long count() {
        // Counts rows without the lock, so the count can fall between other threads' writes.
        return DatabaseUtils.queryNumEntries(dbHelper.openReadable(), environment.getEnvironmentName());
    }

    private ContentValues toContentValues(DatabaseEvent event) {
        ContentValues contentValues = new ContentValues();
        // getData must be non-null here, since its toString is called directly.
        contentValues.put("JsonString", event.getData().toString());
        contentValues.put("SessionId", event.getSessionId());
        contentValues.put("CreatedTime", event.getCreatedDate().getTime());
        contentValues.put("UUID", event.getUuid());
        // An event time of 0 is stored as NULL in CreatedTimeServer.
        contentValues.put("CreatedTimeServer", event.getEventTime() == 0 ? null : event.getEventTime());
        contentValues.put("ElapsedRealTime", event.getElapsedRealtime());
        contentValues.put("ClientTimeStamp", event.getCreatedAtMillis());
        contentValues.put("ErrorCode", event.getStatusCode());
        return contentValues;
    }

    private void init(Context context, AnalyticsEventEnvironment environment) {
        dbHelper = DatabaseHelper.getInstance(context);
        this.environment = environment;
    }
}
