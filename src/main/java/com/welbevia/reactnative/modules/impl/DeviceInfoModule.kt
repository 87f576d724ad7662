package com.welbevia.reactnative.modules.impl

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
            promise?.resolve(getDeviceInfoPlugin().getBuildType().value)
        } catch (e: Exception) {
            promise?.reject(e)
        }
    }

    @ReactMethod
    fun getAppVersionString(promise: Promise?) {
        try {
            promise?.resolve(getDeviceInfoPlugin().getAppVersionString())
        } catch (e: Exception) {
            promise?.reject(e)
        }
    }

    @ReactMethod
    fun getDeviceProperties(promise: Promise?) {
        try {
            // Each getter is called separately; if any one throws, the whole map is rejected.
            val data = Arguments.createMap().apply {
                putString("app_version_name", getDeviceInfoPlugin().getAppVersionName())
                putString("app_version_code", getDeviceInfoPlugin().getAppVersionCode())
                putString("city_key", getDeviceInfoPlugin().getCityKey())
                putString("carrier", getDeviceInfoPlugin().getCarrier())
                putString("device_id", getDeviceInfoPlugin().getDeviceId())
                putString("device_os", getDeviceInfoPlugin().getDeviceOs())
                putString("gcm_id", getDeviceInfoPlugin().getGcmId())
                // Built with string templates, so a null coordinate becomes the text "null" and
                // numbers are sent as strings.
                putString("lat", "${getDeviceInfoPlugin().getLatitude()}")
                putString("long", "${getDeviceInfoPlugin().getLongitude()}")
                putString("brand_name", getDeviceInfoPlugin().getBrandName())
                putString("model_name", getDeviceInfoPlugin().getModelName())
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
            // The promise resolves only when the plugin invokes this callback. The catch covers
            // only exceptions thrown while the call is being made.
            proceedSyncContext { context ->
                getDeviceInfoPlugin().getNotificationSettings(context) {
                    promise?.resolve(it)
                }
            }

        } catch (e: Exception) {
            promise?.reject(e)
        }
    }

    override fun getTag(): String {
        return "DeviceInfoModule"
    }

    @ReactMethod
    fun isInternetAvailable() : Boolean {
        return proceedAsyncContext {
            getDeviceInfoPlugin().checkInternetAvailability(it)
        } as Boolean
    }

    /**
     * The supplied plugin is ignored; each method calls getDeviceInfoPlugin() when it runs.
     */
    override fun providePlugin(plugin: BasePlugin?) {}

    companion object : LazyHolder<DeviceInfoModule, ReactApplicationContext>(::DeviceInfoModule)
}
