/*
 * Settings for FCM token handling: two flags enabling the app-init and work manager paths, each
 * with its own interval, counted in hours and in days respectively.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

import com.google.gson.annotations.SerializedName

class FcmTokenConfig(@SerializedName("is_app_init_enabled")
val isAppInitEnabled: Boolean,
                     @SerializedName("is_work_manager_enabled")
val isWorkMangerEnabled: Boolean,
                     @SerializedName("app_init_frequency_in_hours")
val appInitFrequencyInHours: Int,
                     @SerializedName("work_manager_frequency_in_days")

val workManagerFrequencyInDays: Int
)
