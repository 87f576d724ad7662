package com.welbevia.welbevia.ucshared.utils

import android.content.Context
import android.content.SharedPreferences
import com.welbevia.welbevia.widgetstore.WidgetsApplication

/**
 * The app's key-value preferences, in one private SharedPreferences file read through the
 * application context. Every string write is also posted on PreferenceEventBus, so observers
 * (the persistent cart badge) follow the stored value.
 */
object PrefsUtil {

    private const val PREFS_NAME = "uc_prefs"
    private const val PERMISSION_REQUESTED_PREFIX = "permission_requested_"
    private const val VIDEO_PLAYED_TIME_PREFIX = "video_played_time_"

    private val prefs: SharedPreferences
        get() = WidgetsApplication.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    @JvmStatic
    fun getStringOrNull(key: String): String? = prefs.getString(key, null)

    @JvmStatic
    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
        PreferenceEventBus.postEvent(key, value)
    }

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = prefs.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0): Int = prefs.getInt(key, defaultValue)

    @JvmStatic
    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    @JvmStatic
    @JvmOverloads
    fun getFloat(key: String, defaultValue: Float = 0f): Float = prefs.getFloat(key, defaultValue)

    @JvmStatic
    fun putFloat(key: String, value: Float) {
        prefs.edit().putFloat(key, value).apply()
    }

    @JvmStatic
    fun contains(key: String): Boolean = prefs.contains(key)

    @JvmStatic
    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /** Whether the app has asked the user for this runtime permission before. */
    @JvmStatic
    fun isPermissionRequested(permission: String): Boolean =
        prefs.getBoolean(PERMISSION_REQUESTED_PREFIX + permission, false)

    @JvmStatic
    fun setPermissionRequested(permission: String, requested: Boolean) {
        prefs.edit().putBoolean(PERMISSION_REQUESTED_PREFIX + permission, requested).apply()
    }

    /** When the video was last played, as the caller stored it (epoch seconds); 0 when none is stored. */
    @JvmStatic
    fun getVideoPlayedTime(videoId: String): Long = prefs.getLong(VIDEO_PLAYED_TIME_PREFIX + videoId, 0L)

    @JvmStatic
    fun saveVideoPlayedTime(videoId: String, playedTime: Long) {
        prefs.edit().putLong(VIDEO_PLAYED_TIME_PREFIX + videoId, playedTime).apply()
    }

    @JvmStatic
    fun removeVideoPlayedTime(videoId: String) {
        prefs.edit().remove(VIDEO_PLAYED_TIME_PREFIX + videoId).apply()
    }
}
