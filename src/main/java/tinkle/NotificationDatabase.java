/*
 * Stores notification records in one SQLite table so they can be looked up later by dismiss type,
 * by transaction and type, or as collapsible entries of a type. Each NotificationData maps to one
 * row: insert writes its fields as columns and cursorToNotification rebuilds it, with boolean
 * flags kept as integers 1 or 0. Every finder builds a SELECT string with escaped values and hands
 * it to queryNotifications, which runs it and converts each row. getInstance hands out one shared
 * helper, and a schema version change drops all stored rows.
 */
package tinkle;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.welbevia.welbevia.ucshared.log.UcSharedLogger;

import tinkle.models.NotificationData;

public class NotificationDatabase extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "notifications.db";
    private static final String TABLE_NOTIFICATIONS = "notifications";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_TRANSACTION_ID = "transaction_id";
    private static final String COLUMN_TITLE = "title";
    private static final String COLUMN_MESSAGE = "message";
    private static final String COLUMN_TEMPLATE_TYPE = "template_type";
    private static final String COLUMN_IS_SILENT = "is_silent";
    private static final String COLUMN_SOUND = "sound";
    private static final String COLUMN_DISMISS_ON_NOTIFICATION_TYPE = "dismiss_on_notification_type";
    private static final String COLUMN_NOTIFICATION_TYPE = "notification_type";
    private static final String COLUMN_DISMISS_ON_TAP = "dismiss_on_tap";
    private static final String COLUMN_IMAGE_URL = "image_url";
    private static final String COLUMN_IS_STICKY = "is_sticky";
    private static final String COLUMN_IS_COLLAPSIBLE = "is_collapsible";
    private static final String COLUMN_IS_DO_NOT_REPLACE = "is_do_not_replace";
    private static final String COLUMN_DISPLAY_DURATION = "display_duration";
    private static final String COLUMN_IS_PERSISTENT = "is_persistent";
    private static final String COLUMN_TIMESTAMP = "timeStamp";
    public static NotificationDatabase instance;

    /**
     * Creates the shared helper lazily from the first Context it receives; later calls return that
     * instance and ignore their own context.
     */
    public static NotificationDatabase getInstance(Context context) {
        if (instance != null)
            return instance;
        else {
            instance = new NotificationDatabase(context);
            return instance;
        }
    }

    public NotificationDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column has no primary key or uniqueness constraint, so several rows can carry the
        // same id. The three auxiliary text fields of NotificationData have no column and are not
        // stored.
        String TABLE_CREATE = "create table if not exists " +
                TABLE_NOTIFICATIONS
                + "(" + COLUMN_ID + " integer ,"
                + COLUMN_TRANSACTION_ID + " text,"
                + COLUMN_TITLE + " text,"
                + COLUMN_MESSAGE + " text,"
                + COLUMN_TEMPLATE_TYPE + " text,"
                + COLUMN_IS_SILENT + " integer,"
                + COLUMN_IMAGE_URL + " text,"
                + COLUMN_SOUND + " text,"
                + COLUMN_DISMISS_ON_NOTIFICATION_TYPE + " text,"
                + COLUMN_NOTIFICATION_TYPE + " text,"
                + COLUMN_DISMISS_ON_TAP + " integer,"
                + COLUMN_IS_STICKY + " integer,"
                + COLUMN_IS_COLLAPSIBLE + " integer,"
                + COLUMN_IS_DO_NOT_REPLACE + " integer,"
                + COLUMN_IS_PERSISTENT + " integer,"
                + COLUMN_DISPLAY_DURATION + " integer,"
                + COLUMN_TIMESTAMP + " integer " + ")";

        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Stored notifications are discarded and the table is recreated
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATIONS);
        onCreate(db);
    }

    /**
     * Reads every column by name with getColumnIndexOrThrow, so a result set missing any of them
     * throws IllegalArgumentException. Integer flags become true only when exactly 1. The cursor
     * must already sit on a row, and this method neither moves nor closes it.
     */
    public static NotificationData cursorToNotification(@NonNull Cursor cursor) {
        NotificationData notification = new NotificationData();
        notification.setId(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_ID)));
        notification.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TITLE)));
        notification.setMessage(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_MESSAGE)));
        notification.setTemplateType(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TEMPLATE_TYPE)));
        notification.setSilent(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_IS_SILENT)) == 1);
        notification.setSound(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SOUND)));
        notification.setDismissOnNotificationType(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DISMISS_ON_NOTIFICATION_TYPE)));
        notification.setDismissOnTap(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_DISMISS_ON_TAP)) == 1);
        notification.setSticky(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_IS_STICKY)) == 1);
        notification.setCollapsible(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_IS_COLLAPSIBLE)) == 1);
        notification.setDoNotReplace(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_IS_DO_NOT_REPLACE)) == 1);
        notification.setNotificationType(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NOTIFICATION_TYPE)));
        notification.setTransactionId(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TRANSACTION_ID)));
        notification.setImageUrl(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_IMAGE_URL)));
        notification.setPersistent(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_IS_PERSISTENT)) == 1);
        notification.setDisplayDuration(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_DISPLAY_DURATION)));
        notification.setTimeStamp(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_TIMESTAMP)));
        return notification;
    }

    /**
     * Returns the SQLite row id of the new row. It returns -1 when the argument is null, when
     * SQLite reports failure, or when an exception is caught and reported. Boolean fields are put
     * as Boolean values, which SQLite stores as 1 or 0, matching the comparison in
     * cursorToNotification.
     */
    public long insert(NotificationData notificationData) {
        if (notificationData == null) return -1;
        long newId = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COLUMN_ID, notificationData.getId());
            values.put(COLUMN_TRANSACTION_ID, notificationData.getTransactionId());
            values.put(COLUMN_TITLE, notificationData.getTitle());
            values.put(COLUMN_MESSAGE, notificationData.getMessage());
            values.put(COLUMN_TEMPLATE_TYPE, notificationData.getTemplateType());
            values.put(COLUMN_IS_SILENT, notificationData.isSilent());
            values.put(COLUMN_IMAGE_URL, notificationData.getImageUrl());
            values.put(COLUMN_SOUND, notificationData.getSound());
            values.put(COLUMN_DISMISS_ON_NOTIFICATION_TYPE, notificationData.getDismissOnNotificationType());
            values.put(COLUMN_DISMISS_ON_TAP, notificationData.isDismissOnTap());
            values.put(COLUMN_IS_STICKY, notificationData.isSticky());
            values.put(COLUMN_IS_COLLAPSIBLE, notificationData.isCollapsible());
            values.put(COLUMN_IS_DO_NOT_REPLACE, notificationData.isDoNotReplace());
            values.put(COLUMN_NOTIFICATION_TYPE, notificationData.getNotificationType());
            values.put(COLUMN_IS_PERSISTENT, notificationData.isPersistent());
            values.put(COLUMN_DISPLAY_DURATION, notificationData.getDisplayDuration());
            values.put(COLUMN_TIMESTAMP, notificationData.getTimeStamp());
            newId = db.insert(TABLE_NOTIFICATIONS, null, values);
        } catch (Exception e) {
            UcSharedLogger.reportException(e);
            e.printStackTrace();
        }
        return newId;
    }

    /**
     * Removes every row whose id matches, since ids are not unique. Errors from the statement are
     * reported and swallowed, but getWritableDatabase runs outside the try, so a failure to open
     * the database reaches the caller.
     */
    public synchronized void deleteById(int id) {
        SQLiteDatabase db = getWritableDatabase();
        String req = String.format("DELETE FROM %s WHERE %s = '%s'",
                TABLE_NOTIFICATIONS, COLUMN_ID, id);
        try {
            db.execSQL(req);
        } catch (Exception e) {
            UcSharedLogger.reportException(e);
            e.printStackTrace();
        }
    }

    /**
     * Runs any raw SELECT and converts each row with cursorToNotification, so the query must
     * return every column that method reads. A failure is reported and returns the rows collected
     * so far, possibly an empty list, and the cursor is closed in the finally block either way.
     */
    public final List<NotificationData> queryNotifications(@NonNull String query) {
        List<NotificationData> notifications = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    notifications.add(cursorToNotification(cursor));
                }
            }
        } catch (Exception e) {
            UcSharedLogger.reportException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return notifications;
    }

    /**
     * DatabaseUtils.sqlEscapeString wraps the value in single quotes and doubles embedded quotes,
     * so it's becomes 'it''s'. String.valueOf turns a null argument into the text "null", which
     * matches rows holding that text rather than rows where the column is NULL.
     */
    public List<NotificationData> findByDismissType(String dismissType) {
        String selectQuery = String.format("SELECT * FROM %s WHERE %s = %s",
                TABLE_NOTIFICATIONS, COLUMN_DISMISS_ON_NOTIFICATION_TYPE,
                DatabaseUtils.sqlEscapeString(String.valueOf(dismissType)));
        return queryNotifications(selectQuery);
    }

    /**
     * Both conditions must hold; each value is escaped the same way as in findByDismissType.
     */
    public List<NotificationData> findByTransactionAndType(String transactionId, String type) {
        String selectQuery = String.format("SELECT * FROM %s WHERE %s = %s AND %s = %s",
                TABLE_NOTIFICATIONS, COLUMN_TRANSACTION_ID, DatabaseUtils.sqlEscapeString(String.valueOf(transactionId)),
                COLUMN_NOTIFICATION_TYPE, DatabaseUtils.sqlEscapeString(String.valueOf(type)));
        return queryNotifications(selectQuery);
    }

    /**
     * Returns only rows whose collapsible flag is stored as 1, which is how insert stores true.
     */
    public List<NotificationData> findCollapsibleByType(String type) {
        String selectQuery = String.format("SELECT * FROM %s WHERE %s = %s AND %s = 1",
                TABLE_NOTIFICATIONS, COLUMN_NOTIFICATION_TYPE, DatabaseUtils.sqlEscapeString(String.valueOf(type)),
                COLUMN_IS_COLLAPSIBLE);
        return queryNotifications(selectQuery);
    }
}
