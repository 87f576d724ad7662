/*
 * Keeps one shared instance, obtained through SingletonHolder from a FirebaseRemoteConfig, that
 * configures the instance and starts a fetch when constructed, then offers typed reads of single
 * remote config keys. Construction logs initialization before the fetch finishes; the completion
 * listener later logs success or failure and records a trace in both cases. Each getter reads its
 * key from RemoteConfigKeys at call time rather than caching it.
 */
package com.welbevia.welbevia.core.app_init

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.welbevia.welbevia.ucshared.common.AppTraceInfo
import com.welbevia.welbevia.ucshared.common.RemoteConfigLocValues
import java.util.concurrent.TimeUnit
import platform.commons.base.res.ConfigResources
import platform.commons.base.util.services.PageTracer
import platform.commons.base.util.logging.Logger
import platform.commons.text.TextMatcher
import platform.commons.base.util.singleton.SingletonHolder

/**
 * Wrapper around FirebaseRemoteConfig Instance
 */
class RemoteConfigWrapper private constructor(private val remoteConfig: FirebaseRemoteConfig) {

    /**
     * The companion extends SingletonHolder with the private constructor, so instances come from
     * it rather than from direct construction.
     */
    companion object : SingletonHolder<RemoteConfigWrapper, FirebaseRemoteConfig>(::RemoteConfigWrapper)

    /**
     * Four hours, 14400 seconds, passed to fetch as the cache expiration, so cached values younger
     * than this are reused instead of fetched again.
     */
    private val fetchIntervalSeconds = TimeUnit.HOURS.toSeconds(4)

    init {
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setDeveloperModeEnabled(false)
            .build()
        remoteConfig.y(settings)
        remoteConfig.z(ConfigResources.defaultRemoteConfigValues)
        remoteConfig.c()
        Logger.log(this,"Notify remote config initialized")
        /**
         * The fetch is asynchronous, so init returns before the listener runs.
         */
        remoteConfig.fetch(fetchIntervalSeconds).addOnCompleteListener(object :
            OnCompleteListener<Void> {
            override fun onComplete(task: Task<Void>) {
                if (task.isSuccessful) {
                    Logger.log(this@RemoteConfigWrapper,"Remote config values fetched.")
                } else {
                    Logger.log(this@RemoteConfigWrapper,"Remote config value fetch unsuccessful.")
                }
                // Runs after either branch, so the trace is recorded even when the fetch fails.
                PageTracer.trace(AppTraceInfo.REACT_BUNDLE_FETCH)
            }
        })
    }

    /**
     * Timeout for automatic location detection.
     */
    fun getAutoDetectLocTimeout() = remoteConfig.getLong(
        RemoteConfigKeys.AUTO_DETECT_LOC_TIMEOUT.key
    )

    fun isInAppRating() = remoteConfig.getBoolean(RemoteConfigKeys.IN_APP_RATING.key)

    /**
     * Returns the location accuracy set in remote config.
     *
     * @return accuracy as [RemoteConfigLocValues]
     */
    fun getLocationAccuracy() = remoteConfig.getString(
        RemoteConfigKeys.LOCATION_ACCURACY.key).let(RemoteConfigLocValues.Companion::fromString)

    fun isPerfTrackerEnabled(): Boolean = remoteConfig.getBoolean(RemoteConfigKeys.ENABLE_PERF_TRACKER.key)

    // Enabled unless the value is "false"
    fun isNotificationValidatorEnabled(): Boolean {
        val key = RemoteConfigKeys.ENABLE_NOTIFICATION_VALIDATOR.key
        val value = remoteConfig.getString(key)
        // Matching ignores case, so "FALSE" yields false, while any value other than true or
        // false, such as "0", falls through to true.
        return when {
            TextMatcher.equalsCaseInsensitive("true", value) -> true
            TextMatcher.equalsCaseInsensitive("false", value) -> false
            else -> true
        }
    }

    /**
     * Each entry carries the literal key string used in remote config, read by the getters through
     * key.
     */
    enum class RemoteConfigKeys(val key: String) {
        AUTO_DETECT_LOC_TIMEOUT("auto_detect_loc_timeout"),
        LOCATION_ACCURACY("loc_accuracy"),
        SM_LOCATION_API("use_sm_location_api"),
        ENABLE_PERF_TRACKER("enable_perf_tracker"),
        JS_BUNDLE_KEY("react_bundle"),
        REACT_NATIVE_BUNDLE_KEY("react_native_bundle"),
        IN_APP_RATING("in_app_rating"),
        ENABLE_NOTIFICATION_VALIDATOR("enable_notification_validator")
    }
}
