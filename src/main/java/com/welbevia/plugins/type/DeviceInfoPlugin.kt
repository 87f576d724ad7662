/*
 * Defines an abstract device-information contract in which most getters are synchronous and many
 * return nullable values, so callers must handle absence. The advertising id can also be fetched
 * through a callback.
 */
package com.welbevia.plugins.type

import android.content.Context
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.enums.BuildType

abstract class DeviceInfoPlugin : BasePlugin() {
    abstract fun getAppVersion(): String
    abstract fun getCpuCount(): Int
    abstract fun getConnectionType(): BuildType
    abstract fun getCarrierName(): String?
    abstract fun getDeviceModel(): String
    abstract fun getManufacturer(): String?
    abstract fun getDeviceId(): String
    /**
     * Battery readings are nullable Float, so an unavailable reading is expressed as null.
     */
    abstract fun getBatteryLevel(): Float?
    abstract fun getBatteryTemperature(): Float?
    abstract fun getAndroidId(): String?
    abstract fun getAdvertisingId(): String?
    abstract fun getLocale(): String
    abstract fun getTimeZone(): String?
    abstract fun getScreenDensity(): Float
    abstract fun getScreenBrightness(): Float?
    abstract fun getScreenWidth(): Int
    abstract fun getScreenHeight(): Int
    abstract fun getBuildFingerprint(): String?
    abstract fun getSerialNumber(): String?
    abstract fun fetchAdvertisingIdAsync(context: Context, function: (String?) -> Unit)
    abstract fun isRooted(): Boolean
    abstract fun isEmulator(): Boolean
    abstract fun getSimCountryCode(): String?
    abstract fun isLocationEnabled(context: Context): Boolean
}
