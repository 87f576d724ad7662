/*
 * Reports device details as plain strings: the Android ID from secure settings, a fixed platform
 * name, and the SDK level as text. The methods share no state.
 */
package com.welbevia.utilities

import android.content.Context
import android.os.Build
import android.provider.Settings
import kotlin.jvm.JvmStatic

object DeviceUtils {

    @JvmStatic
    fun getAndroidId(context: Context?): String {
        var androidId = ""
        context?.let {
            val id = Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
            // A null context, or a setting that is null or empty, leaves the result as the empty
            // string.
            if (!id.isNullOrEmpty()) androidId = id
        }
        return androidId
    }

    /**
     * Returns platform for the device "android"
     */
    @JvmStatic
    fun getPlatform(): String {
        return "android"
    }

    /**
     * Returns sdk version of the device (Build.VERSION.SDK_INT)
     */
    @JvmStatic
    fun getSdkVersion(): String {
        return Build.VERSION.SDK_INT.toString()
    }
}
