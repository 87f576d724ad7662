/*
 * Wraps an IoT device SDK for a plugin host: most public functions start one SDK task, such as
 * login, Wi-Fi quick-connect onboarding, device Wi-Fi scan, BLE or Wi-Fi device scan, binding or
 * Wi-Fi configuration, and hand it a private callback object. Each callback turns the SDK's
 * integer or enum error into a string code for the host's listener and mirrors the outcome to an
 * analytics plugin through trackEvent. setPluginRegistry must run before anything that tracks
 * events, initSdk included, because analytics is looked up through the registry. Onboarding keeps
 * shared state in deviceFoundCount and errorReported, which onboard resets and OnboardCallback
 * updates.
 */
package com.braderia.iotmodule

import android.app.Application
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.google.gson.Gson
import com.galvoza.magic.MagicSDK
import com.galvoza.magic.common.callbacks.LoginRequestCb
import com.galvoza.magic.common.callbacks.QuickConnectTaskCb
import com.galvoza.magic.common.callbacks.RunOTAUpdateCb
import com.galvoza.magic.common.callbacks.ScanNearbyWifiDevicesCb
import com.galvoza.magic.common.callbacks.WifiModeBindTaskCb
import com.galvoza.magic.common.callbacks.WifiModeConnectTaskCb
import com.galvoza.magic.common.callbacks.ble.BLEConfigureWifiTaskCb
import com.galvoza.magic.common.callbacks.ble.BLEDeviceBindTaskCb
import com.galvoza.magic.common.callbacks.ble.DeviceWifiScanCb
import com.galvoza.magic.common.callbacks.ble.ScanNearbyBLEDevicesCb
import com.galvoza.magic.common.model.SelsariaError
import com.galvoza.magic.common.model.GalvoZaDevice
import com.galvoza.magic.common.model.ScannedBLEDevice
import com.galvoza.magic.common.model.ScannedWifiDevice
import com.galvoza.magic.common.model.ScannedWifiNetwork
import com.welbevia.plugins.DeviceDetectionListener
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.PluginRegistry
import com.welbevia.plugins.PluginType2
import com.welbevia.plugins.data.impl.EventPluginData
import com.welbevia.plugins.type.AnalyticsPlugin
import org.json.JSONObject

object IotManager {
    /**
     * analyticsPlugin reads this registry on every access; since it is lateinit, any event tracked
     * before setPluginRegistry throws UninitializedPropertyAccessException.
     */
    private lateinit var pluginRegistry: PluginRegistry
    /**
     * Counts onDeviceFound reports in the current onboarding; onboard resets it to 0 and each
     * increment is sent to the listener, so the third device found reports 3.
     */
    var deviceFoundCount = 0;
    // Set once the SDK reported an onboarding error, so an empty completion does not report NO_DEVICE_FOUND again
    var errorReported = false;
    /**
     * Holds the scanner made by the latest startWifiSsidScan call; each call replaces it and
     * nothing in this object clears it.
     */
    var wifiSsidScanner: WifiSsidScanner? = null


    /**
     * trackEvent receives value, so the analytics plugin sees these lowercase strings as section
     * names, not the enum constant names.
     */
    enum class EventName(val value: String) {
        LOGIN_SUCCESS("login_success"),
        LOGIN_FAILURE("login_failed"),
        INITIATE_SDK("initiate_sdk"),
        IS_USER_LOGGED_IN("is_user_logged_in"),
        ON_BOARD_START("on_board_start"),
        ON_ERROR("on_error"),
        ON_DEVICE_FOUND("on_device_found"),
        ON_COMPLETE_EMPTY("on_complete_empty"),
        ON_COMPLETE("on_complete"),
        OTA_AVAILABLE("ota_available"),
        OTA_SUCCESS("ota_success"),
        OTA_FAILURE("ota_failure"),
        SCAN_NEARBY_DEVICES_SUCCESS("scan_nearby_devices_success"),
        SCAN_NEARBY_DEVICES_ERROR("scan_nearby_devices_error"),
        BIND_DEVICE_SUCCESS("bind_device_success"),
        BIND_DEVICE_ERROR("bind_device_error"),
        CONFIGURE_DEVICE_WIFI_SUCCESS("configure_device_wifi_success"),
        CONFIGURE_DEVICE_WIFI_ERROR("configure_device_wifi_error"),
        SCAN_NEARBY_BLUE_DEVICES_SUCCESS("scan_nearby_blue_devices_success"),
        SCAN_NEARBY_BLUE_DEVICES_ERROR("scan_nearby_blue_devices_error"),
        REQUEST_DEVICE_WIFI_SCAN_SUCCESS("request_device_wifi_scan_success"),
        REQUEST_DEVICE_WIFI_SCAN_ERROR("request_device_wifi_scan_error"),
        BIND_BLE_DEVICE_SUCCESS("bind_ble_device_success"),
        BIND_BLE_DEVICE_ERROR("bind_ble_device_error"),
        CONFIGURE_DEVICE_BLE_WIFI_SUCCESS("configure_device_ble_wifi_success"),
        CONFIGURE_DEVICE_BLE_WIFI_ERROR("configure_device_ble_wifi_error")
    }

    fun setPluginRegistry(pluginRegistry: PluginRegistry) {
        this.pluginRegistry = pluginRegistry
    }

    /**
     * INITIATE_SDK is tracked before the SDK is initialised, so the plugin registry must already
     * be set. The SDK receives secretKey before appKey, the reverse of this function's parameter
     * order. After init the login state is tracked as "true" or "false", and encryptedCustomerId
     * is used only when no user is logged in.
     */
    fun initSdk(
        application: Application,
        appKey: String,
        secretKey: String,
        encryptedCustomerId: String
    ) {
        trackEvent(EventName.INITIATE_SDK.value, "", "")
        MagicSDK.init(application, secretKey, appKey)
        trackEvent(
            EventName.IS_USER_LOGGED_IN.value,
            "",
            MagicSDK.getUserServiceInstance().isUserLoggedIn.toString()
        )
        if (!MagicSDK.getUserServiceInstance().isUserLoggedIn) {
            login(encryptedCustomerId)
        }
    }

    /**
     * The outcome of the login reaches only analytics through LoginCallback; nothing is returned
     * or reported to the caller.
     */
    fun login(encryptedUserId: String) {
        MagicSDK.getUserServiceInstance()
            .loginOrRegisterSharedUser(encryptedUserId, LoginCallback())
    }

    /**
     * Resets the shared onboarding state before starting, because OnboardCallback reads and writes
     * errorReported and deviceFoundCount; a second onboard call while one is running resets the
     * values the earlier callback still uses. The SDK takes the SSID first and the password
     * second.
     */
    fun onboard(
        password: String,
        wifiSsid: String,
        onboardDeviceIPluginCapabilityListener: DeviceDetectionListener<String?, String?>
    ) {
        errorReported = false
        deviceFoundCount = 0
        trackEvent(EventName.ON_BOARD_START.value, "", "")
        MagicSDK.getThingServiceInstance()
            .onboardViaQuickConnect(
                wifiSsid,
                password,
                OnboardCallback(onboardDeviceIPluginCapabilityListener)
            )
    }

    /**
     * Asks the device identified by deviceUDID for a Wi-Fi scan; WifiScanCallback delivers either
     * the whole network list as JSON or a string error code.
     */
    fun requestWifiScan(deviceUDID: String, iPluginCapabilityListener: PluginCallback<String?, String?>) {
        MagicSDK.getThingServiceInstance()
            .requestDeviceWifiScan(deviceUDID, WifiScanCallback(iPluginCapabilityListener))
    }

    /**
     * The listener receives the outcome of binding the first BLE device found, not the scan list;
     * see BleScanCallback.
     */
    fun scanBleDevices(iPluginCapabilityListener: PluginCallback<String?, String?>) {
        MagicSDK.getThingServiceInstance().scanForNearbyBLEDevices(BleScanCallback(iPluginCapabilityListener))
    }

    /**
     * The listener receives only the first device found, serialised as JSON.
     */
    fun scanWifiDevices(iPluginCapabilityListener: PluginCallback<String?, String?>) {
        MagicSDK.getThingServiceInstance()
            .scanForNearbyWifiDevices(WifiDeviceScanCallback(iPluginCapabilityListener))
    }

    /**
     * The 30000 value is passed to the SDK unchanged, the same value configureWifi passes.
     */
    fun bindDevice(deviceSSID: String, iPluginCapabilityListener: PluginCallback<String?, String?>) {
        MagicSDK.getThingServiceInstance()
            .bindDeviceWithUser(deviceSSID, 30000, BindDeviceCallback(iPluginCapabilityListener))
    }

    /**
     * ssid and password come from the optional response JSON; a null response or a missing key
     * yields empty strings, which go to the SDK with no local check. ssid is also kept in the
     * callback so the success event can record it.
     */
    fun configureWifi(
        applianceId: String,
        deviceUDID: String,
        response: JSONObject?,
        iPluginCapabilityListener: PluginCallback<String?, String?>
    ) {
        val ssid = response?.optString("ssid", "") ?: ""
        val password = response?.optString("password", "") ?: ""
        MagicSDK.getThingServiceInstance().configureWifi(
            deviceUDID,
            ssid,
            password,
            30000,
            ConfigureWifiCallback(iPluginCapabilityListener, deviceUDID, ssid)
        )
    }

    /**
     * Same extraction as configureWifi, but this calls the SDK overload without the 30000 argument
     * and with a BLE callback whose errors arrive as enum values instead of integers.
     */
    fun configureBleWifi(
        applianceId: String,
        deviceUDID: String,
        response: JSONObject?,
        iPluginCapabilityListener: PluginCallback<String?, String?>
    ) {
        val ssid = response?.optString("ssid", "") ?: ""
        val password = response?.optString("password", "") ?: ""
        MagicSDK.getThingServiceInstance().configureWifi(
            deviceUDID, ssid, password, ConfigureBleWifiCallback(iPluginCapabilityListener, deviceUDID, ssid)
        )
    }

    /**
     * A new WifiSsidScanner is built on every call and stored before its scan starts, so
     * wifiSsidScanner always refers to the latest one.
     */
    fun startWifiSsidScan(
        wifiManager: WifiManager,
        connectivityManager: ConnectivityManager,
        wifiScanIPluginCapabilityListener: PluginCallback<Any, Any>
    ) {
        val wifiSsidScanner = WifiSsidScanner(wifiManager)
        IotManager.wifiSsidScanner = wifiSsidScanner
        wifiSsidScanner.startScan(wifiScanIPluginCapabilityListener)

    }

    /**
     * Called from initSdk and from every callback below; it resolves analyticsPlugin on each call,
     * so it fails if setPluginRegistry has not run.
     */
    fun trackEvent(section: String, deviceId: String, data: String) {
        // Every event goes out under the "galvoza_sdk" name, with the EventName value as its
        // section. deviceId is sent as a property and data as an attribute; both may be empty
        // strings.
        analyticsPlugin.sendEvent(
            "galvoza_sdk",
            EventPluginData(true).eventSection(section)
                .putParam("device_id", deviceId).putParam("data", data)
        )
    }

    /**
     * Fetched from the registry on every access rather than cached; the cast throws if the
     * registry returns null or a plugin of another type.
     */
    val analyticsPlugin: AnalyticsPlugin
        get() {
            return pluginRegistry.getPlugin(PluginType2.ANALYTICS) as AnalyticsPlugin
        }

    /**
     * Only the error text reaches analytics; the code argument is dropped, and neither outcome is
     * passed back to the caller of login.
     */
    class LoginCallback : LoginRequestCb {
        override fun onError(code: String, error: String) {
            trackEvent(EventName.LOGIN_FAILURE.value, "", error)

        }

        override fun onSuccess() {
            trackEvent(EventName.LOGIN_SUCCESS.value, "", "")
        }

    }

    /**
     * Bridges the quick-connect task to the detection listener: progress goes to onDevicesDetected
     * and the final result to success or error. It reads and writes IotManager's errorReported and
     * deviceFoundCount rather than fields of its own.
     */
    private class OnboardCallback(private val pluginCallback: DeviceDetectionListener<String?, String?>) :
        QuickConnectTaskCb {
        override fun onCompleted(things: List<GalvoZaDevice>) {
            // An empty result sends NO_DEVICE_FOUND only if no onError arrived since the last
            // onDeviceFound; onError(-6) then onCompleted(empty) sends only WIFI_NOT_FOUND_NEARBY,
            // while onError, onDeviceFound, onCompleted(empty) also sends NO_DEVICE_FOUND.
            if (things.isEmpty()) {
                trackEvent(EventName.ON_COMPLETE_EMPTY.value, "", "")
                if (!errorReported) {
                    pluginCallback.error("NO_DEVICE_FOUND")
                }
            } else {
                // Only the first device is used and any others in the list are ignored; its Gson
                // JSON becomes the data field of the completion and OTA events.
                val smartThing = things[0]
                val s = Gson().toJson(smartThing)
                trackEvent(EventName.ON_COMPLETE.value, smartThing.udid, s)
                if (smartThing.isOtaUpdateAvailable) {
                    trackEvent(EventName.OTA_AVAILABLE.value, smartThing.udid, s)
                    val magicSDK = MagicSDK.getThingServiceInstance()
                    // The OTA update is started without waiting: success goes to the listener
                    // right after, and the OTA result reaches only analytics through
                    // OtaUpdateCallback.
                    magicSDK.runDeviceOTAUpdate(
                        smartThing.udid,
                        OtaUpdateCallback(smartThing, s)
                    )
                }
                pluginCallback.success(smartThing.udid)
            }
        }

        override fun onDeviceFound(deviceId: String) {
            // Clearing errorReported here means an error from before this device was found no
            // longer suppresses NO_DEVICE_FOUND on a later empty completion.
            deviceFoundCount = incrementDeviceFound(deviceFoundCount)
            errorReported = false
            pluginCallback.onDevicesDetected(deviceFoundCount)
            trackEvent(
                EventName.ON_DEVICE_FOUND.value, deviceId, ""
            )
        }

        // Error codes reported by the SDK's quick connect task
        override fun onError(iqac: Int) {
            // A code outside these cases sends nothing to the listener, yet it is still tracked
            // and still sets errorReported, so a following empty completion sends nothing either.
            when (iqac) {
                -1 -> pluginCallback.error("WIFI_PERMISSION_MISSING")
                -2 -> pluginCallback.error("LOCATION_PERMISSION_MISSING")
                -3 -> pluginCallback.error("LOCATION_SHARING_DISABLED")
                -4 -> pluginCallback.error("WIFI_DISABLED")
                0 -> pluginCallback.error("SSID_OR_PASSWORD_NOT_PROVIDED")
                -5 -> pluginCallback.error("WIFI_SCAN_FAILED")
                -6 -> pluginCallback.error("WIFI_NOT_FOUND_NEARBY")
                -7 -> pluginCallback.error("WIFI_FREQUENCY_5GHZ")
                -8 -> pluginCallback.error("NO_DEVICE_FOUND")
                -9 -> pluginCallback.error("WIFI_SIGNAL_WEAK")
            }
            trackEvent(EventName.ON_ERROR.value, "", iqac.toString())
            errorReported = true
        }

        /**
         * Both outcomes only produce analytics events carrying the device JSON captured at
         * completion; the integer OTA error code is not recorded.
         */
        internal class OtaUpdateCallback(
            private val smartThing: GalvoZaDevice,
            private val deviceString: String
        ) : RunOTAUpdateCb {
            override fun onError(galvoZaOtaError: Int) {
                trackEvent(
                    EventName.OTA_FAILURE.value, smartThing.udid, deviceString.toString()
                )
            }

            override fun onSuccess() {
                trackEvent(
                    EventName.OTA_SUCCESS.value, smartThing.udid, deviceString.toString()
                )
            }

        }
    }

    /**
     * Plain increment used by onDeviceFound; at Int.MAX_VALUE it wraps to Int.MIN_VALUE, as Kotlin
     * Int arithmetic does.
     */
    fun incrementDeviceFound(deviceFound: Int): Int {
        return deviceFound + 1
    }

    /**
     * The listener gets the bound device as Gson JSON, and Gson renders a null device as the
     * string "null". success is called before the event is tracked.
     */
    internal class BindDeviceCallback(private val callback: PluginCallback<String?, String?>) :
        WifiModeBindTaskCb {
        override fun onSuccess(galvozaDevice: GalvoZaDevice?) {
            val payload = Gson().toJson(galvozaDevice)
            callback.success(payload)
            trackEvent(
                EventName.BIND_DEVICE_SUCCESS.value, galvozaDevice!!.udid, payload
            )

        }

        override fun onError(iqac: Int) {
            // The integer codes differ per SDK task: -5 here means UNABLE_TO_VERIFY_DEVICE, while
            // the onboarding and Wi-Fi configuration callbacks map -5 to WIFI_SCAN_FAILED. Codes
            // not listed send no error to the listener but are still tracked.
            when (iqac) {
                0 -> callback.error("SSID_NOT_PROVIDED")
                -1 -> callback.error("WIFI_PERMISSION_MISSING")
                -2 -> callback.error("LOCATION_PERMISSION_MISSING")
                -3 -> callback.error("LOCATION_SHARING_DISABLED")
                -4 -> callback.error("WIFI_DISABLED")
                -5 -> callback.error("UNABLE_TO_VERIFY_DEVICE")
                -6 -> callback.error("INVALID_DEVICE_RESPONSE")
                -7 -> callback.error("DEVICE_WIFI_NOT_FOUND")
                -8 -> callback.error("DEVICE_WIFI_LOST")
                -9 -> callback.error("DEVICE_CLOUD_BIND_FAILED")
                -10 -> callback.error("UNABLE_TO_SAVE_NETWORK_CONFIGURATION")
                -11 -> callback.error("UNABLE_TO_CONNECT_WITH_DEVICE_WIFI")
            }
            trackEvent(
                EventName.BIND_DEVICE_ERROR.value, "", iqac.toString()
            )
        }

    }

    /**
     * On success the listener gets back the device UDID it passed in, and the event records the
     * SSID that was sent, never the password.
     */
    private class ConfigureWifiCallback(
        private val callback: PluginCallback<String?, String?>,
        private val udid: String,
        private val ssid: String
    ) : WifiModeConnectTaskCb {
        override fun onSuccess() {
            callback.success(udid)
            trackEvent(
                EventName.CONFIGURE_DEVICE_WIFI_SUCCESS.value,
                udid,
                ssid
            )
        }

        override fun onError(iqac: Int) {
            // Codes 0 to -8 give the same strings as the onboarding table, while -9 to -13 are
            // specific to this task; unlisted codes are tracked but send nothing to the listener.
            when (iqac) {
                0 -> callback.error("SSID_OR_PASSWORD_NOT_PROVIDED")
                -1 -> callback.error("WIFI_PERMISSION_MISSING")
                -2 -> callback.error("LOCATION_PERMISSION_MISSING")
                -3 -> callback.error("LOCATION_SHARING_DISABLED")
                -4 -> callback.error("WIFI_DISABLED")
                -5 -> callback.error("WIFI_SCAN_FAILED")
                -6 -> callback.error("WIFI_NOT_FOUND_NEARBY")
                -7 -> callback.error("WIFI_FREQUENCY_5GHZ")
                -8 -> callback.error("NO_DEVICE_FOUND")
                -9 -> callback.error("DEVICE_WIFI_NOT_FOUND")
                -10 -> callback.error("INVALID_DEVICE_RESPONSE")
                -11 -> callback.error("UNABLE_TO_CONFIGURE_DEVICE")
                -12 -> callback.error("UNABLE_TO_SAVE_NETWORK_CONFIGURATION")
                -13 -> callback.error("UNABLE_TO_CONNECT_WITH_DEVICE_WIFI")
            }
            trackEvent(
                EventName.CONFIGURE_DEVICE_WIFI_ERROR.value,
                "",
                iqac.toString()
            )
        }

    }

    /**
     * Same success path as ConfigureWifiCallback, with its own event names.
     */
    private class ConfigureBleWifiCallback(
        private val callback: PluginCallback<String?, String?>,
        private val udid: String,
        private val ssid: String
    ) : BLEConfigureWifiTaskCb {
        override fun onSuccess() {
            callback.success(udid)
            trackEvent(
                EventName.CONFIGURE_DEVICE_BLE_WIFI_SUCCESS.value,
                udid,
                ssid
            )
        }

        override fun onError(selsariaError: SelsariaError) {
            // The else branch means every error, listed or not, produces exactly one listener
            // error, with unlisted values becoming WIFI_CONFIGURATION_FAILED; the event records
            // selsariaError.toString().
            when (selsariaError) {
                SelsariaError.BLUETOOTH_PERMISSION_MISSING -> callback.error("BLUETOOTH_PERMISSION_MISSING")
                SelsariaError.BLUETOOTH_DISCONNECTED -> callback.error("BLUETOOTH_DISCONNECTED")
                SelsariaError.WIFI_CONFIGURATION_FAILED -> callback.error("WIFI_CONFIGURATION_FAILED")
                SelsariaError.AP_NOT_FOUND_ERROR -> callback.error("AP_NOT_FOUND_ERROR")
                SelsariaError.INCORRECT_PASSWORD_ERROR -> callback.error("INCORRECT_PASSWORD_ERROR")
                SelsariaError.REJECTED_DUE_TO_ROUTER_FILTERING -> callback.error(
                    "REJECTED_DUE_TO_ROUTER_FILTERING"
                )
                SelsariaError.REJECTED_DUE_TO_ROUTER_OVERLOAD -> callback.error(
                    "REJECTED_DUE_TO_ROUTER_OVERLOAD"
                )
                SelsariaError.DEVICE_TO_CLOUD_CONNECTIVITY_ERROR -> callback.error(
                    "DEVICE_TO_CLOUD_CONNECTIVITY_ERROR"
                )
                SelsariaError.LOCK_PCB_NOT_AVAILABLE -> callback.error("LOCK_PCB_NOT_AVAILABLE")
                else -> callback.error("WIFI_CONFIGURATION_FAILED")
            }

            trackEvent(
                EventName.CONFIGURE_DEVICE_BLE_WIFI_ERROR.value,
                "",
                selsariaError.toString()
            )
        }

    }

    private class WifiScanCallback(private val callback: PluginCallback<String?, String?>) :
        DeviceWifiScanCb {
        override fun onSuccess(list: List<ScannedWifiNetwork>?) {
            // A null or empty list counts as failure and, unlike onError, produces no analytics
            // event; a non-empty list is sent whole as a JSON array.
            if (list != null && list.isNotEmpty()) {
                val payload = Gson().toJson(list)
                callback.success(payload)
                trackEvent(
                    EventName.REQUEST_DEVICE_WIFI_SCAN_SUCCESS.value, "", payload
                )
            } else {
                callback.error("WIFI_SCAN_FAILED")
            }
        }

        override fun onError(selsariaError: SelsariaError) {
            // The WIFI_SCAN_FAILED branch and the else branch give the same string, so every value
            // not listed above collapses to WIFI_SCAN_FAILED.
            when (selsariaError) {
                SelsariaError.BLUETOOTH_PERMISSION_MISSING -> callback.error("BLUETOOTH_PERMISSION_MISSING")
                SelsariaError.BLUETOOTH_DISCONNECTED -> callback.error("BLUETOOTH_DISCONNECTED")
                SelsariaError.BLUETOOTH_IS_DISABLED -> callback.error("BLUETOOTH_IS_DISABLED")
                SelsariaError.WIFI_SCAN_FAILED -> callback.error("WIFI_SCAN_FAILED")
                else -> callback.error("WIFI_SCAN_FAILED")
            }
            trackEvent(
                EventName.REQUEST_DEVICE_WIFI_SCAN_ERROR.value,
                "",
                selsariaError.toString()
            )
        }
    }

    /**
     * Chains two SDK tasks on one listener: a successful scan starts a bind of the first device,
     * and the listener's success or error then comes from BleBindCallback. This class answers the
     * listener directly only on a failed or empty scan.
     */
    private class BleScanCallback(private val callback: PluginCallback<String?, String?>) :
        ScanNearbyBLEDevicesCb {
        private class BleBindCallback(private val callback: PluginCallback<String?, String?>) :
            BLEDeviceBindTaskCb {
            /**
             * The listener gets the device JSON even when the device or its udid is null; only the
             * analytics event is skipped then.
             */
            override fun onSuccess(galvoZaDevice: GalvoZaDevice?) {
                val payload = Gson().toJson(galvoZaDevice)
                callback.success(payload)
                galvoZaDevice?.udid?.let {
                    trackEvent(
                        EventName.BIND_BLE_DEVICE_SUCCESS.value,
                        it,
                        payload
                    )
                }
            }

            override fun onError(selsariaError: SelsariaError) {
                // Every error produces one listener error; values not listed fall back to
                // APP_FAILED_TO_BIND.
                when (selsariaError) {
                    SelsariaError.APP_FAILED_TO_BIND -> callback.error("APP_FAILED_TO_BIND")
                    SelsariaError.DEVICE_CLOUD_BIND_FAILED -> callback.error("DEVICE_CLOUD_BIND_FAILED")
                    SelsariaError.UNKNOWN_DEVICE -> callback.error("UNKNOWN_DEVICE")
                    SelsariaError.BLUETOOTH_DISCONNECTED -> callback.error("BLUETOOTH_DISCONNECTED")
                    SelsariaError.BLUETOOTH_PERMISSION_MISSING -> callback.error("BLUETOOTH_PERMISSION_MISSING")
                    SelsariaError.BLUETOOTH_SERVICE_DISCOVERY_FAILED -> callback.error(
                        "BLUETOOTH_SERVICE_DISCOVERY_FAILED"
                    )
                    else -> callback.error("APP_FAILED_TO_BIND")
                }

                trackEvent(
                    EventName.BIND_BLE_DEVICE_ERROR.value,
                    "",
                    selsariaError.toString()
                )
            }

        }

        override fun onScanSuccess(list: List<ScannedBLEDevice>?) {
            // The whole scan list goes to analytics but only list[0] is bound; a null or empty
            // list sends SCAN_FAILED with no analytics event.
            if (list != null && list.isNotEmpty()) {
                val scanResultPayload = Gson().toJson(list)
                trackEvent(
                    EventName.SCAN_NEARBY_BLUE_DEVICES_SUCCESS.value,
                    "",
                    scanResultPayload
                )
                // Bind the first device found
                MagicSDK.getThingServiceInstance()
                    .bindBLEDeviceWithUser(list[0], BleBindCallback(callback))
            } else {
                callback.error("SCAN_FAILED")
            }
        }

        override fun onError(selsariaError: SelsariaError) {
            // LOCATION_SHARING_IS_DISABLED is sent as LOCATION_SHARING_DISABLED, the same string
            // the integer-coded callbacks send for -3; unlisted values become SCAN_FAILED.
            when (selsariaError) {
                SelsariaError.BLUETOOTH_PERMISSION_MISSING -> callback.error("BLUETOOTH_PERMISSION_MISSING")
                SelsariaError.BLUETOOTH_IS_DISABLED -> callback.error("BLUETOOTH_IS_DISABLED")
                SelsariaError.SCAN_FAILED -> callback.error("SCAN_FAILED")
                SelsariaError.LOCATION_PERMISSION_MISSING -> callback.error("LOCATION_PERMISSION_MISSING")
                SelsariaError.LOCATION_SHARING_IS_DISABLED -> callback.error("LOCATION_SHARING_DISABLED")
                else -> callback.error("SCAN_FAILED")
            }
            trackEvent(
                EventName.SCAN_NEARBY_BLUE_DEVICES_ERROR.value,
                "",
                selsariaError.toString()
            )
        }
    }

    private class WifiDeviceScanCallback(private val callback: PluginCallback<String?, String?>) :
        ScanNearbyWifiDevicesCb {
        override fun onScanSuccess(list: List<ScannedWifiDevice>?) {
            // Only the first device is serialised, and that single-device JSON is both sent and
            // tracked; a null or empty list becomes NO_DEVICE_FOUND with no event.
            if (list != null && list.isNotEmpty()) {
                val payload = Gson().toJson(list[0])
                callback.success(payload)
                trackEvent(
                    EventName.SCAN_NEARBY_DEVICES_SUCCESS.value,
                    "",
                    payload
                )
            } else {
                callback.error("NO_DEVICE_FOUND")
            }
        }

        override fun onError(iqac: Int) {
            // Unlike the other integer tables, the else branch here catches 0, -6 and below, and
            // any positive code, all reported as NO_DEVICE_FOUND.
            when (iqac) {
                -1 -> callback.error("WIFI_PERMISSION_MISSING")
                -2 -> callback.error("LOCATION_PERMISSION_MISSING")
                -3 -> callback.error("LOCATION_SHARING_DISABLED")
                -4 -> callback.error("WIFI_DISABLED")
                -5 -> callback.error("WIFI_SCAN_FAILED")
                else -> callback.error("NO_DEVICE_FOUND")
            }

            trackEvent(
                EventName.SCAN_NEARBY_DEVICES_ERROR.value,
                "",
                iqac.toString()
            )
        }

    }


}
