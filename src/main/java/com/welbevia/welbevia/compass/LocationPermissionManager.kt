/*
 * Asks for location permissions on behalf of a FragmentActivity, starts location detection through
 * a FusedLocationManager, and reports outcomes to a LocationResultReceiver. The activity and the
 * receiver are both held weakly, and the FusedLocationManager is created once, at construction,
 * only if the receiver is still reachable. fetchLocationInForeground picks one of four paths: the
 * settings dialog, start detection, the system permission request, or the rationale dialog. The
 * host must forward its permission and activity results to onRequestPermissionsResult,
 * onPermissionResult and onActivityResult. Those either start location updates or record the
 * permissions as requested and run the foreground fetch again. getWifiInfo separately summarises
 * the current Wi-Fi scan as JSON.
 */
package com.welbevia.welbevia.compass

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.wifi.WifiManager
import android.os.Build
import android.os.DeadObjectException
import android.os.Handler
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.LocationRequest
import com.welbevia.welbevia.location.LocationStringIds
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.common.RemoteConfigLocValues
import com.welbevia.welbevia.ucshared.extras.CitiesData
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import com.welbevia.welbevia.widgetstore.UcAlertDialog
import java.lang.ref.WeakReference
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

class LocationPermissionManager(context: FragmentActivity, locationResultReceiver: LocationResultReceiver) :
    ActivityCompat.OnRequestPermissionsResultCallback {

    private val TAG = "location permission manager"
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult ignores results
     * carrying any other code.
     */
    private val PERMISSION_REQUEST = 123
    /**
     * Weak references keep this manager from holding the activity or receiver alive; every use
     * reads them through get().
     */
    private val mContext: WeakReference<FragmentActivity> = WeakReference<FragmentActivity>(context)
    private val mLocationResultReceiver: WeakReference<LocationResultReceiver?> =
        WeakReference<LocationResultReceiver?>(locationResultReceiver)
    /**
     * Stays null when the receiver was already gone at construction, and every call on it uses ?.
     * so nothing starts in that case.
     */
    var fusedLocationManager: FusedLocationManager? = null
        private set
    /**
     * Debounce flag for fetchLocationInForeground, set on entry and cleared 500 ms later.
     */
    private var fetchingLocked = false

    val ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
    val ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
    /**
     * Remembers the last foreground priority so the re-runs triggered by permission and settings
     * callbacks reuse it.
     */
    private var priority: LocationPriority = LocationPriority.PRIORITY_HIGH_ACCURACY

    init{
        mLocationResultReceiver.get()?.let {
            fusedLocationManager = FusedLocationManager(mContext, WeakReference(it))
        }
    }

    /*
        it requests location access permission
        it takes array of permission as params
     */
    private fun requestPermission(vararg permissions: String?) {
        mContext.get()
            ?.let {
                ActivityCompat.requestPermissions(
                    it,
                    permissions,
                    PERMISSION_REQUEST
                )
            }
    }

    //it starts location detection if the permission is given to the app otherwise it notifies that the permission is denied
    fun fetchLocationInBackGround(
        fetchCityScope: Boolean,
        priorityVal: LocationPriority = LocationPriority.PRIORITY_HIGH_ACCURACY
    ) {

        // The background path never shows a dialog or requests permission; both coarse and fine
        // must already be granted.
        if (hasAllPermission(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)) {
            if(fetchCityScope){
                mLocationResultReceiver.get()?.onLocationFetchStarted()
            }
            fusedLocationManager?.startLocationDetection(true, priorityVal)
        } else {
            mLocationResultReceiver.get()?.onPermissionDenied()
        }
    }
    /*
        fetches last known location and requests for updated loc
        checks permission and shows necessary permissions dialogs
        takes priority as param for detecting block and city location
    */
    fun fetchLocationInForeground(fetchCityScope: Boolean, priorityVal: LocationPriority = LocationPriority.PRIORITY_HIGH_ACCURACY) {
        // A call arriving while the flag is set returns with no effect and reports no state, so
        // repeats within 500 ms collapse into the first one.
        if (fetchingLocked) {
            return
        } else {
            fetchingLocked = true
            // The no-argument Handler binds to the calling thread's Looper, so this method must
            // run on a thread that has one, such as the main thread.
            Handler().postDelayed({
                fetchingLocked = false
            }, 500)
        }
        priority = priorityVal
        // The order of checks matters because the settings branch must win over the rationale
        // branch. First call: nothing is recorded and the rationale is false, so the system
        // request runs (NEW). After a denial the callback records the permission and re-runs, the
        // rationale is now true, and the rationale dialog shows (DENIED). Once the rationale turns
        // false again while the permission is still recorded and not granted, the app-settings
        // dialog shows (SETTINGS).
        val permissionState = if (shouldShowDeniedDialog(ACCESS_COARSE_LOCATION)
            || shouldShowDeniedDialog(ACCESS_FINE_LOCATION)
        ) {
            UcAlertDialog.showMessageDialog(
                mContext.get(),
                SettingDialogResponse(),
                UcSharedApplication.appContext.getString(LocationStringIds.to_use_this_grant_permission_in_settings),
                UcSharedApplication.appContext.getString(LocationStringIds.permission_request)
            )
            PermissionState.PERMISSION_STATE_SETTINGS.toString()
        } else if (hasAllPermission(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)) {
            fusedLocationManager?.startLocationDetection(
                false,
                priority
            )
            PermissionState.PERMISSION_STATE_GRANTED.toString()
        } else if (!shouldShowPermissionDialog(ACCESS_COARSE_LOCATION)
            && !shouldShowPermissionDialog(ACCESS_FINE_LOCATION)
        ) {
            requestPermission(
                ACCESS_COARSE_LOCATION,
                ACCESS_FINE_LOCATION
            )
            PermissionState.PERMISSION_STATE_NEW.toString()
        } else {
            UcAlertDialog.showMessageDialog(
                mContext.get(),
                PermissionDialogResponse(),
                UcSharedApplication.appContext.getString(LocationStringIds.we_need_location_permission),
                UcSharedApplication.appContext.getString(LocationStringIds.permission_request)
            )
            PermissionState.PERMISSION_STATE_DENIED.toString()
        }
        // The resulting state's enum name is reported only for city-scope fetches; the other
        // branches' side effects happen either way.
        if (fetchCityScope) {
            mLocationResultReceiver.get()?.onPermissionStateChanged(permissionState)
        }
    }

    @SuppressLint("ParcelCreator")
    open inner class BasePermissionDialogReceiver : UcAlertDialog.UcDialogReceiver() {
        override fun negativeClicked() {
            // ignore
        }
    }

    @SuppressLint("ParcelCreator")
    inner class PermissionDialogResponse : BasePermissionDialogReceiver() {
        /**
         * Accepting the rationale dialog issues the same two-permission system request as the NEW
         * branch.
         */
        override fun positiveClicked() {
            requestPermission(
                ACCESS_COARSE_LOCATION,
                ACCESS_FINE_LOCATION
            )
        }
    }

    enum class PermissionState {
        PERMISSION_STATE_SETTINGS,
        PERMISSION_STATE_NEW,
        PERMISSION_STATE_DENIED,
        PERMISSION_STATE_GRANTED
    }

    @SuppressLint("ParcelCreator")
    inner class SettingDialogResponse : BasePermissionDialogReceiver() {
        override fun positiveClicked() {
            // If no intent can be built, the button does nothing. Otherwise the result returns
            // through the host's onActivityResult under REQUEST_CODE_APP_SETTING.
            val intent: Intent? = AppSettingsIntents.createAppSettingsIntent(mContext.get())
            if (intent != null) {
                mContext.get()!!
                    .startActivityForResult(
                        intent,
                        AppSettingsRequestCode()
                    )
            }
        }
    }

    /**
     * Returns an empty object when either permission is missing. Any caught failure returns
     * whatever keys were put before it.
     */
    fun getWifiInfo(context: AppCompatActivity): JSONObject {
        val wifiInfo = JSONObject()
        try {
            if (hasAllPermission(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)) {
                val networkInfo = JSONArray()
                val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val networkList = wifiManager.scanResults
                val isWifiEnabled = wifiManager.isWifiEnabled

                // No scan results gives an empty network list with a delay of 0 rather than an
                // error.
                if(networkList.isEmpty()){
                    wifiInfo.put(WIFI_NETWORK_DATA, networkInfo)
                    wifiInfo.put(DELAY_IN_MS, 0)
                    wifiInfo.put(IS_WIFI_ENABLED, isWifiEnabled)
                    return wifiInfo
                }

                // Sorts the scan list in place, strongest signal first, because level is an RSSI
                // in dBm and higher means stronger.
                Collections.sort(networkList) { o1, o2 -> o2.level.compareTo(o1.level) }

                // Keeps at most the three strongest networks, with each SSID cut to 10 characters.
                for (network in networkList.take(3)) {
                    val networkObject = JSONObject()
                    // From API 33 the SSID comes from the WifiSsid object's text form; older
                    // versions read the SSID string field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        networkObject.put(SSID, (network.wifiSsid ?: "").toString().take(10))
                    } else {
                        networkObject.put(SSID, (network.SSID ?: "").take(10))
                    }
                    networkObject.put(BSSID, network.BSSID ?: "")
                    networkObject.put(LEVEL, network.level)
                    networkInfo.put(networkObject)
                }
                // ScanResult.timestamp is microseconds since boot, so dividing by 1000 gives
                // milliseconds on the elapsedRealtime clock. For example, 50,000 ms now minus
                // 45,000,000 µs / 1000 gives a 5,000 ms age for the strongest result.
                val delayInMs = SystemClock.elapsedRealtime() - networkList[0].timestamp / 1000
                wifiInfo.put(WIFI_NETWORK_DATA, networkInfo)
                wifiInfo.put(DELAY_IN_MS, delayInMs)
                wifiInfo.put(IS_WIFI_ENABLED, isWifiEnabled)
            }
        } catch (exception: RuntimeException){
            UcSharedLogger.reportException(exception)
        } catch (exception: DeadObjectException){
            UcSharedLogger.reportException(exception)
        } catch (throwable: Throwable){
            // any other error is ignored
        }
        return wifiInfo
    }


    /*
    takes an array of permissions as params and
    returns boolean based on whether all the permissions are granted
     */
    fun hasAllPermission(vararg permissions: String): Boolean {
        // Stops at the first missing permission; an empty argument list returns true.
        for (permission in permissions) {
            if (!hasPermission(permission)) {
                return false
            }
        }
        return true
    }

    /*
    returns true if the permission is already given
     */
    fun hasPermission(permission: String): Boolean {
        val activity = mContext.get()
        // A cleared activity counts as not granted, so every permission-gated path behaves as if
        // access were denied.
        return activity != null && ContextCompat.checkSelfPermission(
            activity,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // callback from settings activity
        if (AppSettingsRequestCode() == requestCode) {
            if (hasAllPermission(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)) {
                fetchLocationInForeground(
                    false,
                    priority
                )
            }
        } else if (requestCode == ErrorDialogFragment.REQUEST_CODE) {
            when (resultCode) {
                // Only RESULT_OK from the error dialog resumes updates; any other result does
                // nothing.
                RESULT_OK ->
                    fusedLocationManager?.startLocationUpdates(false)
            }
        } else if (requestCode == FusedLocationManager.getRequestCheckSettings()) {
            // The location-settings resolution outcome goes to FusedLocationManager; result codes
            // other than OK or CANCELED are ignored.
            when (resultCode) {
                RESULT_OK ->
                    fusedLocationManager?.userEnabledLocationSettings()
                RESULT_CANCELED ->
                    fusedLocationManager?.userDeniedLocationSettings()
            }
        }
    }

    fun onPermissionResult(result: Map<String, Boolean>) {
        // Both permissions must be present and true; a missing key counts as not granted.
        if (result.containsKey(ACCESS_COARSE_LOCATION) &&
            result[ACCESS_COARSE_LOCATION] == true &&
            result.containsKey(ACCESS_FINE_LOCATION) &&
            result[ACCESS_FINE_LOCATION] == true
        ) {
            fusedLocationManager?.startLocationUpdates(false)
        } else {
            for (entry in result.entries) {
                // Marks every key in the result as requested, granted ones included, so
                // shouldShowDeniedDialog can later detect a lasting denial.
                PrefsUtil.setPermissionRequested(entry.key, true)
            }
            fetchLocationInForeground(
                false,
                priority
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST) {
            // Only the first grant result is inspected. requestPermission always lists coarse
            // first, so this follows coarse alone. An empty array, as in a cancelled request,
            // takes the else branch.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fusedLocationManager?.startLocationUpdates(false)
            } else {
                for (permission: String in permissions) {
                    PrefsUtil.setPermissionRequested(permission, true)
                }
                fetchLocationInForeground(false, priority)
            }
        }
    }

    fun shouldShowDeniedDialog(permission: String): Boolean {
        // True means the permission was asked for before, is still not granted, and the system no
        // longer offers a rationale; fetchLocationInForeground then sends the user to app
        // settings.
        return PrefsUtil.isPermissionRequested(permission) && !hasPermission(permission) && !shouldShowPermissionDialog(
            permission
        )
    }

    fun shouldShowPermissionDialog(permission: String): Boolean {
        // The rationale flag is true after a denial that was not made permanent.
        return ActivityCompat.shouldShowRequestPermissionRationale(mContext.get()!! as Activity, permission)
    }

    enum class LocationPriority(val accuracyValue: Int) {
        PRIORITY_BALANCED_POWER_ACCURACY(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY), // 100m
        PRIORITY_HIGH_ACCURACY(LocationRequest.PRIORITY_HIGH_ACCURACY),
        PRIORITY_LOW_POWER(LocationRequest.PRIORITY_LOW_POWER); // 10km

        companion object {
            /**
             * BLOCK_LEVEL maps to balanced power and CITY_LEVEL to low power; every other value
             * falls back to high accuracy.
             */
            fun fromRemoteConfig(remoteConfigValue: RemoteConfigLocValues): LocationPriority {
                return when (remoteConfigValue) {
                    //here PriorityHighAccuracy is taken as default and other not-found values
                    RemoteConfigLocValues.BLOCK_LEVEL -> PRIORITY_BALANCED_POWER_ACCURACY
                    RemoteConfigLocValues.CITY_LEVEL -> PRIORITY_LOW_POWER
                    else -> PRIORITY_HIGH_ACCURACY
                }
            }
        }
    }

    interface LocationResultReceiver {
        fun onLocationReceived(location: Location)
        fun onCityLocationReceived(citiesData: CitiesData, currentLocation: Location)
        fun onLocationError()
        fun onLocationUnavailable()
        fun onLocationSettingsRequired()
        fun onPermissionStateChanged(state: String)
        fun onPermissionDenied()
        fun onLocationFetchStarted()
        fun onLocationSearchStarted()
    }

    companion object {
        /**
         * Request code for the app-settings screen, checked in onActivityResult.
         */
        private val REQUEST_CODE_APP_SETTING = 2
        private val WIFI_NETWORK_DATA = "wifiNetworkData"
        private val DELAY_IN_MS = "delayInMs"
        private val IS_WIFI_ENABLED = "isWifiEnabled"
        private val SSID = "ssid"
        private val BSSID = "bssid"
        private val LEVEL = "level"

        fun AppSettingsRequestCode(): Int {
            return REQUEST_CODE_APP_SETTING
        }
    }
}
