/*
 * Owns the SQLite file that holds analytics events and creates two tables with the same layout,
 * events_ucserver and events_ucperformance. One process-wide instance comes from getInstance with
 * double-checked locking, and callers open the database through openReadable and openWritable.
 * Upgrading from a version below 4 copies the rows of an older EventQueue table into
 * events_ucserver and then drops that table. Other upgrades drop and recreate both tables, losing
 * their rows.
 */
package com.welbevia.analytics.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;
    private final Object lock = new Object();

    private DatabaseHelper(Context context) {
        // Raising this version makes existing databases run onUpgrade with their old version
        // number.
        super(context, "com.welbevia.analytics.db", null, 4);
    }

    public static DatabaseHelper getInstance(Context context) {
        // The context of the first call is used for the life of the process; later calls with any
        // context get the same instance.
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    private void createTables(SQLiteDatabase db) {
        createTable(db, "events_ucserver");
        createTable(db, "events_ucperformance");
    }

    private void createTable(SQLiteDatabase db, String tableName) {
        // Both tables share this column set, the same names SqliteEventStore writes and reads;
        // only CreatedTime is NOT NULL.
        db.execSQL("create table if not exists " + tableName
                + " ( Id INTEGER PRIMARY KEY AUTOINCREMENT, UUID TEXT, JsonString TEXT, SessionId TEXT, CreatedTime INTEGER NOT NULL,CreatedTimeServer INTEGER, ElapsedRealTime INTEGER, ClientTimeStamp INTEGER, ErrorCode INTEGER  ) ");
    }

    private void dropTables(SQLiteDatabase db) {
        dropTable(db, "events_ucserver");
        dropTable(db, "events_ucperformance");
    }

    private void dropTable(SQLiteDatabase db, String tableName) {
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
    }

    public SQLiteDatabase openReadable() {
        return getReadableDatabase();
    }

    public SQLiteDatabase openWritable() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Below version 4 the old queue is migrated and the new tables are created if missing;
        // otherwise both event tables are dropped and rebuilt empty.
        if (oldVersion < 4) {
            migrateLegacyQueue(db);
        } else {
            dropTables(db);
            createTables(db);
        }
    }

    // Copies rows of the old EventQueue table into events_ucserver, then drops EventQueue.
    @SuppressLint("Range")
    private void migrateLegacyQueue(SQLiteDatabase db) {
        createTable(db, "events_ucserver");
        createTable(db, "events_ucperformance");
        // Copying is skipped when the old table has no rows, but the table is dropped in either
        // case.
        if (DatabaseUtils.queryNumEntries(db, "EventQueue") > 0) {
            synchronized (lock) {
                Cursor c = db.rawQuery("SELECT * FROM EventQueue", null);
                try {
                    if (c != null) {
                        while (c.moveToNext()) {
                            ContentValues values = new ContentValues();
                            try {
                                // A row whose JSON fails to parse is still inserted, only without
                                // the JsonString column.
                                JSONObject json = new JSONObject(c.getString(c.getColumnIndex("JsonString")));
                                values.put("JsonString", json.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("ANALYTICS_UC", e.getMessage());
                            }
                            values.put("SessionId", c.getString(c.getColumnIndex("SessionId")));
                            values.put("CreatedTime", new Date(c.getLong(c.getColumnIndex("CreatedTime"))).getTime());
                            values.put("UUID", c.getString(c.getColumnIndex("UUID")));
                            // A zero server time is stored as NULL, the same way toContentValues
                            // writes new events.
                            values.put("CreatedTimeServer", c.getLong(c.getColumnIndex("CreatedTimeServer")) == 0 ? null : c.getLong(c.getColumnIndex("CreatedTimeServer")));
                            values.put("ElapsedRealTime", c.getLong(c.getColumnIndex("ElapsedRealTime")));
                            values.put("ClientTimeStamp", c.getLong(c.getColumnIndex("ClientTimeStamp")));
                            values.put("ErrorCode", c.getInt(c.getColumnIndex("ErrorCode")));
                            db.insert("events_ucserver", null, values);
                        }
                    }
                } catch (Exception e) {
                    // A read failure stops the copy at that row; rows already inserted stay, and
                    // the old table is still dropped afterwards.
                    Log.e("ANALYTICS_UC", "Cursor is not initialized correctly before accessing data");
                } finally {
                    if (c != null) {
                        c.close();
                    }
                }

            }
        }
        dropTable(db, "EventQueue");
    }
}
