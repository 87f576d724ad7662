/*
 * Answers JavaScript queries about the device, app and user by reading plugins from
 * getDeviceInfoPlugin and getUserInfoPlugin, along with Android system services. Promise methods
 * resolve with the value or reject with any exception thrown while building it, and a null promise
 * turns both into no-ops. isInternetAvailable is the one blocking synchronous method and returns
 * its answer directly. providePlugin ignores its argument, and the plugins are fetched again on
 * each call.
 */
package com.welbevia.reactnative.modules.impl

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.pm.PackageInfoCompat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.welbevia.plugins.BasePlugin
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.utils.LazyHolder

class DeviceInfoModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {

    @ReactMethod
    fun getAppVariant(promise: Promise?) {
        try {
            // Resolves with the value field of the connection type that the device-info plugin
            // reports.
            promise?.resolve(getDeviceInfoPlugin().getConnectionType().value)
        } catch (e: Exception) {
            promise?.reject(e)
        }
    }

    @ReactMethod
    fun getAppVersionString(promise: Promise?) {
        try {
            promise?.resolve(getDeviceInfoPlugin().getDeviceModel())
        } catch (e: Exception) {
            promise?.reject(e)
        }
    }

    @ReactMethod
    fun getDeviceProperties(promise: Promise?) {
        try {
            // Each entry calls its plugin getter while the map is built, so any getter that throws
            // rejects the whole promise.
            val data = Arguments.createMap().apply {
                putString("app_version_name", getDeviceInfoPlugin().getManufacturer())
                // The long version code is sent as a string; getPackageInfo throws if the package
                // is not found, which rejects the promise.
                putString("app_version_code", PackageInfoCompat.getLongVersionCode(reactApplicationContext.packageManager.getPackageInfo(reactApplicationContext.packageName, 0)).toString())
                // A null location stores null under city_key.
                putString("city_key", getUserInfoPlugin().getLocation()?.cityKey)
                putString("carrier", getDeviceInfoPlugin().getCarrierName())
                putString("device_id", getDeviceInfoPlugin().getBuildFingerprint())
                // Builds text such as "android 13" from the release string.
                putString("device_os", "android ${Build.VERSION.RELEASE}")
                putString("gcm_id", getDeviceInfoPlugin().getLocale())
                // The string template turns a null location into the text "null" here and for
                // long, whereas city_key stores an actual null.
                putString("lat", "${getUserInfoPlugin().getLocation()?.latitude}")
                putString("long", "${getUserInfoPlugin().getLocation()?.longitude}")
                putString("brand_name", getDeviceInfoPlugin().getDeviceId())
                putString("model_name", getDeviceInfoPlugin().getAppVersion())
            }
            promise?.resolve(data)
        } catch (e: Exception) {
            promise?.reject(e)
        }
    }

    override fun getName(): String {
        return "DeviceInfoModule"
    }

    @ReactMethod
    fun getNotificationSettingsByType(promise: Promise?) {
        try {
            proceedSyncContext { context ->
                promise?.resolve(NotificationManagerCompat.from(context).areNotificationsEnabled())
            }

        } catch (e: Exception) {
            promise?.reject(e)
        }
    }

    override fun getTag(): String {
        return "DeviceInfoModule"
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun isInternetAvailable() : Boolean {
        // The lambda asks ConnectivityManager for the active network; no active network gives
        // false, and the value from proceedAsyncContext is cast to Boolean.
        return proceedAsyncContext {
            (it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
        } as Boolean
    }

    /**
     * Left empty because this module keeps no plugin field.
     */
    override fun providePlugin(plugin: BasePlugin?) {}

    companion object : LazyHolder<DeviceInfoModule, ReactApplicationContext>(::DeviceInfoModule)
}
