/*
 * Bridges React Native calls to an IoT plugin for Wi-Fi lookup, BLE scanning and binding, device
 * Wi-Fi configuration and onboarding, and reports results through a Promise or through named
 * events sent via EventsModule. The BLE path first checks location and Bluetooth permissions and
 * services in a fixed order. It asks for the first missing one or emits an error event, and the
 * permission and enable-Bluetooth callbacks then emit RELOAD_PAGE so JS can start again. iotPlugin
 * must be set through providePlugin before any plugin-backed method runs, and the system managers
 * obtained at construction are shared by all the checks.
 */
package com.welbevia.reactnative.modules.impl

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.PermissionAwareActivity
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.DeviceDetectionListener
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.plugins.type.IotPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.utils.JsonConverter
import com.welbevia.reactnative.utils.LazyHolder

import org.json.JSONObject

/**
 * The constructor registers the activity events listener and caches the system managers, so
 * handleResult and onRequestPermissionsResult receive callbacks from the first call onward.
 */
class IotModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {

    /**
     * lateinit, so any plugin-backed method called before providePlugin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var iotPlugin: IotPlugin
    var reactContext : ReactApplicationContext? = null

    /**
     * These codes reach JS verbatim, either as the FAILURE_CODE of an event or as a rejection
     * message, so JS must match the exact strings.
     */
    private var WIFI_PERMISSION_ERROR = " WIFI_PERMISSION_NOT_GRANTED"
    private var LOCATION_SHARING_DISABLED = "LOCATION_SHARING_DISABLED"
    private var UNKNOWN_ERROR = "UNKNOWN_ERROR"
    private var RELOAD_PAGE = "RELOAD_PAGE"
    private var LOCATION_PERMISSION_MISSING = "LOCATION_PERMISSION_MISSING"
    private var BLUETOOTH_IS_DISABLED = "BLUETOOTH_IS_DISABLED"
    private var BLUETOOTH_PERMISSION_MISSING = "BLUETOOTH_PERMISSION_MISSING"
    /**
     * Request codes matched in handleResult and onRequestPermissionsResult; location requests use
     * the literal 101 instead of a field.
     */
    private var REQUEST_ENABLE_BLUETOOTH = 456
    private var BLUETOOTH_PERMISSION_REQUEST_CODE = 1234
    /**
     * Filled in init with unchecked casts, so a null system service makes construction throw
     * instead of leaving the field null.
     */
    private var locationManager : LocationManager? = null
    private var wifiManager : WifiManager? = null
    private var connectivityManager : ConnectivityManager? = null
    private var bluetoothManager : BluetoothManager? = null


    init {
        addActivityEventsListener()
        // The location manager comes from reactContext directly, while the other three come from
        // the application context.
        locationManager = reactContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        wifiManager = reactContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        connectivityManager = reactContext.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        bluetoothManager = reactContext.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    private fun androidHoneyCombHandling(vararg permissions: String): Boolean {
        return true
    }

    /**
     * Runs the scan only when every prerequisite holds; otherwise exactly one `when` branch acts,
     * the first that matches. Rationale branches come first, so after an earlier denial an error
     * event is sent instead of a new request. Example: location granted and on, Bluetooth
     * permission granted but adapter off, so requestEnableBluetooth runs, and its result later
     * emits RELOAD_PAGE for JS to call again.
     */
    private fun bindBLEDeviceWithPermission(activity: Activity, applianceId : String) {

            if (isPermissionsConfigured()) {
                // Call the BLE plugin methods
                scanForBluetoothDevices(applianceId)
                return
            }

            when {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) -> updateErrorPayloadAndSendEvent(LOCATION_PERMISSION_MISSING)
                isLocationProviderEnabled().not() -> updateErrorPayloadAndSendEvent(LOCATION_SHARING_DISABLED)
                // Above API 30 the runtime permissions BLUETOOTH_SCAN and BLUETOOTH_CONNECT apply,
                // and at API 30 or lower the legacy pair applies; hasBluetoothPermission and
                // requestBluetoothPermissions split on the same boundary and must stay in step.
                Build.VERSION.SDK_INT > Build.VERSION_CODES.R && (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.BLUETOOTH_SCAN
                )
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.BLUETOOTH_CONNECT
                )) -> updateErrorPayloadAndSendEvent(BLUETOOTH_PERMISSION_MISSING)
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.R && (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.BLUETOOTH
                )
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.BLUETOOTH_ADMIN
                )) -> updateErrorPayloadAndSendEvent(BLUETOOTH_PERMISSION_MISSING)
                // Reached only when no rationale applies and location services are on, so a
                // first-time user is asked for both location permissions here.
                hasAllPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ).not() -> requestLocationPermissions(activity)

                hasBluetoothPermission().not() -> requestBluetoothPermissions(activity)

                // hasBluetoothPermission is already true here, because the previous branch catches
                // the false case.
                hasBluetoothPermission() && isBluetoothPermissionEnabled().not() -> requestEnableBluetooth(
                    activity
                )

                else -> updateErrorPayloadAndSendEvent(UNKNOWN_ERROR)
            }
    }

    /**
     * Uses the same FAILURE_CODE key as the plugin error callbacks, so JS reads permission
     * failures and plugin failures alike.
     */
    private fun createErrorPayload(errorCode: String): WritableMap =
        Arguments.createMap().apply {
            putString("FAILURE_CODE", errorCode)
        }

    /**
     * Each path settles the promise once. With both location permissions granted and location on,
     * the plugin result resolves it. Otherwise it rejects with a rationale error, a location-off
     * error, or UNKNOWN_ERROR right after requesting permissions. That request uses code 1, which
     * onRequestPermissionsResult does not match, so no RELOAD_PAGE follows and JS must call
     * scanForWifi again.
     */
    private fun fetchWifiDetailsWithPermission(activity: Activity, promise: Promise) {
        if (hasAllPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) && isLocationProviderEnabled()
        ) {
            // The `!!` assertions hold because init assigns both managers.
            iotPlugin.connectWifi(wifiManager!!, connectivityManager!!,object : PluginCallback<Any, Any> {
                override fun error(errorCode: Any) {
                    // Any error value is turned into the rejection message through toString.
                    promise.reject(Throwable(errorCode.toString()))
                    loggerPlugin.logWarning(this, "error while fetching wifi name: $errorCode")
                }

                override fun success(result: Any) {
                        val dataMap = Arguments.createMap().apply {
                            putString("wifi", result.toString())
                        }
                    // The raw plugin result is what resolves the promise.
                    promise.resolve(result)
                }
            })
            return
        }
        when {
            ActivityCompat.shouldShowRequestPermissionRationale(
                currentActivity!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) -> promise.reject(Throwable(WIFI_PERMISSION_ERROR))
            isLocationProviderEnabled().not() -> promise.reject(Throwable(LOCATION_SHARING_DISABLED))
            else -> {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    ),
                    1,
                )
                promise.reject(Throwable(UNKNOWN_ERROR))
            }
        }
    }

    /**
     * `all` on an empty vararg returns true, so a call with no permissions counts as granted.
     */
    private fun hasAllPermission(vararg permission: String): Boolean = permission.all { hasPermission(it) }

    private fun hasBluetoothPermission() = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
        hasAllPermission(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,

            )
    } else {
        hasAllPermission(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN
        )
    }

    /**
     * currentActivity!! throws if no activity is attached, and every permission check in this
     * module goes through here.
     */
    private fun hasPermission(permission: String): Boolean = ContextCompat.checkSelfPermission(currentActivity!!, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * False when the device has no Bluetooth adapter or the manager is null, not only when the
     * adapter is switched off.
     */
    private fun isBluetoothPermissionEnabled() = bluetoothManager?.adapter?.isEnabled == true

    /**
     * From API 28 the single isLocationEnabled switch decides; before that, either the GPS or the
     * network provider being on counts as enabled. A null manager gives false.
     */
    private fun isLocationProviderEnabled(): Boolean {
        val locationManager = locationManager ?: return false

        var locationServiceEnabled = false

        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion >= Build.VERSION_CODES.P) {
            StringBuilder().append("Applies for my version $sdkVersion")
            locationServiceEnabled = this.locationManager!!.isLocationEnabled
        } else {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationServiceEnabled = true
            }
        }

        return locationServiceEnabled
    }

    /**
     * `&&` short-circuits left to right, so later checks, including currentActivity access, run
     * only while earlier ones pass.
     */
    private fun isPermissionsConfigured() =
        hasAllPermission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) &&
                isLocationProviderEnabled() &&
                hasBluetoothPermission() &&
                isBluetoothPermissionEnabled()
                && androidHoneyCombHandling(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    /**
     * Passing `this` as the listener routes the result to onRequestPermissionsResult with code
     * 1234. The cast throws ClassCastException if the current activity is not a
     * PermissionAwareActivity.
     */
    private fun requestBluetoothPermissions(activity: Activity) {
        val permissions = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            arrayOf(
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
            )
        } else {
            arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN
            )
        }

        (currentActivity as PermissionAwareActivity).requestPermissions(
            permissions,
            BLUETOOTH_PERMISSION_REQUEST_CODE,
            this
        )
    }

    /**
     * The result comes back through handleResult under REQUEST_ENABLE_BLUETOOTH, whatever the user
     * chose.
     */
    private fun requestEnableBluetooth(activity: Activity) {
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        activity.startActivityForResult(intent, REQUEST_ENABLE_BLUETOOTH)
    }

    /**
     * Code 101 is one of the two codes that onRequestPermissionsResult turns into RELOAD_PAGE.
     */
    private fun requestLocationPermissions(activity: Activity) {
        (currentActivity as PermissionAwareActivity).requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,

                ),
            101,
            this,
        )
    }

    /**
     * The success event echoes the caller's applianceId next to the plugin's device string, so JS
     * can tie the found device to the appliance it asked about.
     */
    private fun scanForBluetoothDevices(applianceId: String) {
        iotPlugin.startScan(object : PluginCallback<String, String> {
            override fun error(errorCode: String) {
                val dataMap = Arguments.createMap().apply {
                    putString("FAILURE_CODE", errorCode)
                }
                sendReactNativeEvent("IOT_BIND_BLE_DEVICE_ERROR", dataMap)
            }

            override fun success(deviceDetails: String) {
                val dataMap = Arguments.createMap().apply {
                    putString("applianceId", applianceId)
                    putString("deviceDetails", deviceDetails)
                }
                sendReactNativeEvent("IOT_BIND_BLE_DEVICE_SUCCESS", dataMap)
            }
        })
    }

    /**
     * Resolves the live React context from the application host on each call; if there is none, or
     * its catalyst instance is not active, the event is dropped without notice. The local
     * reactContext shadows the field of the same name.
     */
    fun sendReactNativeEvent(eventName: String, data: WritableMap) {
        val reactContext = UcReactApplication.getInstance().ucReactNativeHost.reactInstanceManager.currentReactContext
        if (reactContext != null && reactContext.hasActiveCatalystInstance()) {
            EventsModule.getInstance().sendEvent(eventName, data)
        }
    }

    private fun updateErrorPayloadAndSendEvent(errorCode: String) {
        sendReactNativeEvent("IOT_BIND_BLE_DEVICE_ERROR", createErrorPayload(errorCode))
    }

    /**
     * Returns nothing to the caller; the outcome arrives only as IOT_BIND_DEVICE_SUCCESS or
     * IOT_BIND_DEVICE_ERROR.
     */
    @ReactMethod
    fun bindDeviceWithUser(deviceSSID: String) {
                proceedSyncContext {
                    iotPlugin.discoverDevices(deviceSSID, object : PluginCallback<String, String>{
                        override fun error(errorCode: String) {
                            val dataMap = Arguments.createMap().apply {
                                putString("FAILURE_CODE", errorCode)
                            }
                            sendReactNativeEvent("IOT_BIND_DEVICE_ERROR", dataMap)
                        }

                        override fun success(deviceDetails: String) {
                            val dataMap = Arguments.createMap().apply {
                                putString("deviceDetails", deviceDetails)
                            }
                            sendReactNativeEvent("IOT_BIND_DEVICE_SUCCESS", dataMap)
                        }
                    })
                }
    }

    /**
     * Converts the JS map to a JSONObject and hands it to publishMessage; the outcome arrives as
     * IOT_CONFIGURE_DEVICE_WIFI_SUCCESS or _ERROR.
     */
    @ReactMethod
    fun configureDeviceWifi(applianceId:String ,deviceUDID : String, userWifiDetails : ReadableMap) {
            proceedSyncContext {
                iotPlugin.publishMessage(
                    applianceId,
                    deviceUDID,
                    JsonConverter.toJsonObject(userWifiDetails),
                    object : PluginCallback<String, String> {
                        override fun error(errorCode: String) {
                            val dataMap = Arguments.createMap().apply {
                                putString("FAILURE_CODE", errorCode)
                            }
                            sendReactNativeEvent("IOT_CONFIGURE_DEVICE_WIFI_ERROR", dataMap)
                        }

                        // This parameter shadows the method's deviceUDID, so the event carries the
                        // UDID the plugin returned, not the one passed in.
                        override fun success(deviceUDID: String) {
                            val dataMap = Arguments.createMap().apply {
                                putString("applianceId", applianceId)
                                putString("deviceUDID", deviceUDID)
                            }
                            sendReactNativeEvent("IOT_CONFIGURE_DEVICE_WIFI_SUCCESS", dataMap)
                        }
                    })
            }
    }


    /**
     * Same shape as configureDeviceWifi but calls sendMessage and uses the IOT_BLE_ event prefix,
     * so JS tells the two flows apart by event name.
     */
    @ReactMethod
    fun configureWifi(applianceId: String,deviceUDID : String, userWifiDetails : ReadableMap) {
            proceedSyncContext {
                iotPlugin.sendMessage(
                    applianceId,
                    deviceUDID,
                    JsonConverter.toJsonObject(userWifiDetails),
                    object : PluginCallback<String, String> {
                        override fun error(errorCode: String) {
                            val dataMap = Arguments.createMap().apply {
                                putString("FAILURE_CODE", errorCode)
                            }
                            sendReactNativeEvent("IOT_BLE_CONFIGURE_DEVICE_WIFI_ERROR", dataMap)
                        }

                        override fun success(deviceUDID: String) {
                            val dataMap = Arguments.createMap().apply {
                                putString("applianceId", applianceId)
                                putString("deviceUDID", deviceUDID)
                            }
                            sendReactNativeEvent("IOT_BLE_CONFIGURE_DEVICE_WIFI_SUCCESS", dataMap)
                        }
                    })
            }
    }


    override fun getName(): String = "IotModule"

    override fun getTag(): String = "IotModule"

    /**
     * RELOAD_PAGE is sent for the enable-Bluetooth request whatever resultCode is, so a refusal
     * also prompts JS to retry; every request code is still passed to super.
     */
    override fun handleResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if(requestCode == REQUEST_ENABLE_BLUETOOTH) {
            updateErrorPayloadAndSendEvent(RELOAD_PAGE)
        }

        loggerPlugin.logInfo(this,"on activity result of GalvoZa module called with request code = $requestCode" +
                "result code = "+ resultCode +" intent ${data?.toString()}")
        super.handleResult(activity, requestCode, resultCode, data)
    }

    /**
     * Does nothing if there is no current activity or application, and nothing is reported back to
     * JS in that case.
     */
    @ReactMethod
    fun initiateSDK(
        appKey:String,
        secretKey:String,
        encryptedCustomerId: String
    ) {
        proceedSyncContext {
            reactApplicationContext.currentActivity?.application?.let {
                iotPlugin.initialize(it,appKey,secretKey,encryptedCustomerId)
            }
        }
    }

    /**
     * Sends RELOAD_PAGE for the location (101) and Bluetooth permission requests whatever the
     * grant results are; other codes, such as 1 from the Wi-Fi path, only reach super.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>?,
        grantResults: IntArray?
    ): Boolean {
        if (requestCode in setOf(101,
                BLUETOOTH_PERMISSION_REQUEST_CODE
            )
        ) {
            updateErrorPayloadAndSendEvent(RELOAD_PAGE)
        }
        return super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Starts onboarding through subscribeTopic and reports progress by events: detection counts,
     * failure, and completion. The try/catch only logs exceptions thrown while starting, and JS
     * gets no event for them.
     */
    @ReactMethod
    fun onboardDevice(
        password :String,
        wifiSSID:String,
        userApplianceId: String,
    ) {
        try{
            proceedSyncContext {
                iotPlugin.subscribeTopic(
                    password,
                    wifiSSID,
                    object : DeviceDetectionListener<String,String> {
                        override fun error(errorCode: String) {
                            val dataMap = Arguments.createMap().apply {
                                putString("FAILURE_CODE", errorCode)
                            }
                            loggerPlugin.logInfo(this, "ErrorCode thrown by SDK: $errorCode for userApplianceID: $userApplianceId")
                            sendReactNativeEvent("IOT_DEVICE_CONFIGURATION_FAILED",dataMap)
                        }

                        override fun onDevicesDetected(deviceCount: Int) {
                            val dataMap = Arguments.createMap().apply {
                                // The detected count is sent under a key of the same name as the
                                // event.
                                putInt("IOT_DEVICE_DETECTED", deviceCount)
                            }
                            loggerPlugin.logInfo(this, "Devices $deviceCount Found  for userApplianceID: $userApplianceId")
                            sendReactNativeEvent("IOT_DEVICE_DETECTED",dataMap)

                        }

                        // Posts the UDID-to-appliance link to the backend without waiting for its
                        // answer, then sends IOT_DEVICE_CONFIGURATION_COMPLETED 3000 ms later on
                        // the main looper. Completion is therefore reported even if that request
                        // fails.
                        override fun success(deviceUDID: String) {
                            val dataMap = Arguments.createMap().apply {
                                putBoolean("IOT_DEVICE_CONFIGURATION_STARTED", true)
                                putString("applianceId", userApplianceId)
                            }

                            val requestBody = JSONObject().apply {
                                put("applianceUDID", deviceUDID)
                                put("applianceId", userApplianceId)
                            }
                            performNetworkRequest("/v2/growth/Appliances/updateApplianceUDID", requestBody)
                            // Completion is reported to JS after a short delay on the main thread
                            Handler(Looper.getMainLooper()).postDelayed({ notifyConfigurationCompleted(dataMap) }, 3000L)
                        }

                        private fun notifyConfigurationCompleted(dataMap: WritableMap) {
                            sendReactNativeEvent("IOT_DEVICE_CONFIGURATION_COMPLETED", dataMap)
                        }
                    })
            }
        } catch (e : Exception) {
            loggerPlugin.logException(e)
        }
    }

    /**
     * Headers tell the network plugin to send a POST with the given tag, and the JSON body rides
     * on NetworkPluginData. A fresh HashMap copy of the headers is passed. Neither callback
     * reports anything back to JS, so callers learn nothing of the outcome.
     */
    fun performNetworkRequest(url: String, requestBody: JSONObject) {
        val headers: MutableMap<String, String> = HashMap()
        headers["REQUEST_TYPE"] = "POST"
        headers["REQUEST_TAG"] = "IOTPluginModule"
        val networkPluginData: NetworkPluginData = NetworkPluginData("")
            .also { it.body = requestBody }
        networkPlugin.sendPost("$url", networkPluginData, HashMap(headers), object : PluginCallback<String, JSONObject> {
            override fun error(errorCode: JSONObject) {
                StringBuilder().append("failed network call response ==> $errorCode")
            }

            override fun success(result: String) {
                StringBuilder().append("success network request response ==>$result")
            }
        })
    }


    /**
     * The cast throws if the plugin is null or not an IotPlugin; this must run before any method
     * that touches iotPlugin.
     */
    override fun providePlugin(plugin: BasePlugin?) {
        this.iotPlugin = plugin as IotPlugin
    }

    /**
     * Calls unsubscribeTopic for the given device and settles the promise with the plugin's string
     * or error code.
     */
    @ReactMethod
    fun requestDeviceWifiScan(deviceUDID: String, promise: Promise) {
        proceedSyncContext {
            iotPlugin.unsubscribeTopic(deviceUDID,
                object : PluginCallback<String, String> {
                    override fun error(errorCode: String) {
                        promise.reject(Throwable(errorCode))
                    }

                    override fun success(result: String) {
                        promise.resolve(result)
                    }
                })
        }
    }

    /**
     * Entry point of the BLE flow; the value given to the lambda is used as the Activity for
     * permission checks and requests.
     */
    @ReactMethod
    fun scanAndBindWithNearbyBLEDevices(applianceId: String) {
        proceedSyncContext { bindBLEDeviceWithPermission(it, applianceId) }
    }

    /**
     * Calls the plugin's stopScan and settles the promise with its result; an exception thrown
     * while starting the call rejects with its message instead.
     */
    @ReactMethod
    fun scanForNearbyDevices(promise: Promise) {
        try {
            proceedSyncContext {
                iotPlugin.stopScan(object : PluginCallback<String, String> {
                    override fun error(errorCode: String) {
                        promise.reject(Throwable(errorCode))
                    }

                    override fun success(result: String) {
                        promise.resolve(result)
                    }
                })
            }
        } catch (e: Exception) {
            promise.reject(Throwable(e.message))
        }
    }

    /**
     * Delegates to fetchWifiDetailsWithPermission, and an exception thrown on the way rejects the
     * promise with its message.
     */
    @ReactMethod
    fun scanForWifi(promise: Promise) {
        try {
            proceedSyncContext { fetchWifiDetailsWithPermission(it, promise) }
        } catch (e: Exception) {
            promise.reject(Throwable(e.message))
        }
    }

    /**
     * The companion extends LazyHolder with the constructor reference, so instances are built from
     * a ReactApplicationContext through it.
     */
    companion object : LazyHolder<IotModule, ReactApplicationContext>(::IotModule)
}
