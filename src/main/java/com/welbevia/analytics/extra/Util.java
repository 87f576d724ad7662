package com.welbevia.analytics.extra;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welbevia.utilities.NetworkUtils;

/**
 * Network state and the server-time offset that the analytics client keeps on the device.
 */
public class Util {

    /**
     * The network an event was recorded on; the client info says on which ones batches flush.
     */
    public enum EventType {
        NONE, WIFI, GG, GGG, GGGG, UNKNOWN
    }

    public static EventType getNetworkType(Context context) {
        return EventType.valueOf(NetworkUtils.getNetworkType(context).name());
    }

    public static EventType getCurrentEventType(Context context) {
        return getNetworkType(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Server time minus the device clock, in milliseconds.
     */
    public static void saveTimeOffset(long offset, Context context) {
        prefs(context).edit().putLong(NetworkUtils.CLIENT_OFFSET_KEY, offset).apply();
    }

    public static long getTimeOffset(Context context) {
        return prefs(context).getLong(NetworkUtils.CLIENT_OFFSET_KEY, 0L);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NetworkUtils.ANALYTICS_TAG, Context.MODE_PRIVATE);
    }
}
