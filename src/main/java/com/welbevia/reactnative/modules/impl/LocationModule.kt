/*
 * Exposes location to React Native along two paths: getting a device location fix through the
 * injected location plugin once coarse and fine location permission are held, and reading or
 * rewriting the stored user location through userInfoPlugin. A fetch keeps its promise in the
 * shared promise field, because the permission result, the return from the settings screen and the
 * plugin callback all arrive later and settle that same promise. pickLocationWithPermissions
 * chooses between a settings dialog, a rationale dialog, a direct permission request or an
 * immediate fix. onRequestPermissionsResult either fetches or re-enters that choice with
 * userDeniedOnce set. providePlugin must supply a LocationPlugin before any fix is requested.
 */
package com.welbevia.reactnative.modules.impl

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.PermissionAwareActivity
import com.google.gson.Gson
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.LocationPluginData
import com.welbevia.plugins.type.LocationPlugin
import com.welbevia.reactnative.R
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.processor.impl.LocationDataProcessor
import com.welbevia.reactnative.utils.JsonConverter
import com.welbevia.reactnative.utils.LazyHolder
import org.json.JSONObject

class LocationModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {
    /**
     * Set by any denied permission result. Together with a missing permission that no longer shows
     * a rationale, it makes pickLocationWithPermissions offer the app settings screen instead of
     * asking again.
     */
    var userDeniedOnce = false

    /**
     * Assigned only in providePlugin; reading it earlier, as getCurrentLocation does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationPlugin: LocationPlugin
    /**
     * Passed with every request made by requestPermission.
     */
    val LOCATION_PERMISSION_REQUEST_CODE: Int = 121
    /**
     * Holds the promise of the most recent fetchCurrentLocation call; getCurrentLocation and
     * onRequestPermissionsResult settle this one, not a parameter.
     */
    var promise: Promise? = null
    /**
     * Used when launching the app details settings screen and matched again in handleResult.
     */
    val REQUEST_CODE_APP_SETTING = 2

    /**
     * Registers for activity events, so the return from the app's settings screen
     * (REQUEST_CODE_APP_SETTING) reaches handleResult.
     */
    init {
        addActivityEventsListener()
    }

    @ReactMethod
    fun fetchCurrentLocation(type: String?, promise: Promise) {
        // Stored before the flow starts, because the permission and location callbacks reach the
        // caller only through the field.
        this.promise = promise
        pickLocationWithPermissions(promise, currentActivity)
    }

    @ReactMethod
    fun getUserLocation(promise: Promise) {
        // The stored location is serialized with Gson, parsed into a JSONObject and converted to a
        // WritableMap, so JavaScript sees the Gson field names. A null location serializes to
        // "null", which JSONObject rejects, so the promise is rejected.
        try {
            promise.resolve(
                JsonConverter.toWritableMap(
                    JSONObject(
                        Gson().toJson(
                            userInfoPlugin.getLocation()
                        )
                    )
                )
            )
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun deleteUserAddress(addressId: String, promise: Promise) {
        try {
            val userData = userInfoPlugin.getLocation()
            val ucAddressId: String? = userData?.ucAddress?.id

            // Binding userInfo only if userData is present
            if (ucAddressId == addressId && userData != null) {
                // Only ucAddress is cleared; the rest of the stored location is written back
                // unchanged. A different or absent address id leaves the store untouched.
                userData.ucAddress = null
                userInfoPlugin.setLocation(userData)
            }
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun editUserAddress(addressId: String, updatedAddress: ReadableMap, promise: Promise) {
        try {
            val userData = userInfoPlugin.getLocation()
            val ucAddressId: String? = userData?.ucAddress?.id

            // Binding userInfo only if userData and UcAddress is present
            if (ucAddressId == addressId) {
                val finalLocationData = LocationDataProcessor().parseLocationData(updatedAddress)
                userInfoPlugin.setLocation(finalLocationData)
            }
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun updateUserLocation(type: String, locationData: ReadableMap, promise: Promise) {
        try {
            // Type "address" is parsed as in editUserAddress; every other type goes through
            // parseLocationPluginData.
            if (type == "address") {
                val finalLocationData = LocationDataProcessor().parseLocationData(locationData)
                userInfoPlugin.setLocation(finalLocationData)
            } else {
                val finalLocationData =
                    LocationDataProcessor().parseLocationPluginData(locationData)
                userInfoPlugin.setLocation(finalLocationData)
            }
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun setLocationPriority(priority: Int) {
        // no op
    }

    @ReactMethod
    fun setLocationInterval(interval: Int) {
        // no op
    }

    @ReactMethod
    fun setFastestLocationInterval(interval: Int) {
        // no op
    }

    @ReactMethod
    fun isLocationTurnedOn(promise: Promise) {
        // no op
    }

    @ReactMethod
    fun turnOnLocation(promise: Promise) {
        // no op
    }

    override fun handleResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) {
        // Receives every activity result but acts only on the return from the settings screen,
        // fetching a fix only if both permissions are now granted.
        if (requestCode == REQUEST_CODE_APP_SETTING) {
            if (hasAllPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                getCurrentLocation()
            }
        }

        // Forwarded to the base handler whether or not the request code matched.
        super.handleResult(activity, requestCode, resultCode, intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?
    ): Boolean {
        // Only the first entry decides. Because requestPermission lists coarse first, that entry
        // is the coarse result. Null or empty results count as denied.
        val isGranted =
            grantResults?.let { it.isNotEmpty() && it[0] == PackageManager.PERMISSION_GRANTED } ?: false
        if (isGranted) {
            getCurrentLocation()
        } else {
            // Marking the denial and re-entering the flow means that a permission still showing a
            // rationale gets the rationale dialog again. One that no longer shows a rationale gets
            // the settings dialog.
            userDeniedOnce = true
            pickLocationWithPermissions(promise!!, currentActivity!!)
        }
        return super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The cast requires the current activity to implement PermissionAwareActivity. Passing this
     * module as listener routes the answer to its onRequestPermissionsResult.
     */
    private fun requestPermission(vararg permissions: String) {
        (currentActivity as PermissionAwareActivity).requestPermissions(
            permissions, LOCATION_PERMISSION_REQUEST_CODE, this
        )
    }

    fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            currentActivity!!, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True for an empty argument list; otherwise every named permission must be granted to the
     * current activity.
     */
    fun hasAllPermission(vararg permissions: String): Boolean = permissions.all { hasPermission(it) }

    fun shouldShowPermissionDialog(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(
            currentActivity!!, permission
        )
    }

    private fun getCurrentLocation() {
        // The plugin result becomes a map with latitude and longitude, plus accuracy converted
        // with toInt when localityAccuracy is present. Both outcomes go to the shared promise
        // field.
        locationPlugin.getCurrentLocation(currentActivity!!, object : PluginCallback<LocationPluginData, String> {
            override fun success(data: LocationPluginData) {
                val locationMap = Arguments.createMap()
                locationMap.putDouble("latitude", data.latitude)
                locationMap.putDouble("longitude", data.longitude)
                data.localityAccuracy?.let {
                    locationMap.putInt("accuracy", it.toInt())
                }
                promise?.resolve(locationMap)
            }

            override fun error(error: String) {
                // The error string is wrapped in a Throwable so the rejection carries it as its
                // message.
                promise?.reject(Throwable(error))
            }
        })
    }

    /**
     * The order matters. The settings check runs first, so a permission denied without a rationale
     * is sent to settings instead of being requested again. An existing grant then fetches at
     * once. Otherwise a rationale dialog or a direct request follows.
     */
    fun pickLocationWithPermissions(promise: Promise, activity: Activity?) {
        if (shouldShowDeniedDialog(Manifest.permission.ACCESS_COARSE_LOCATION) || shouldShowDeniedDialog(
                Manifest.permission.ACCESS_FINE_LOCATION
            )) {
            // OK opens the app details screen for a result, which handleResult picks up; with no
            // activity it rejects instead. Cancel rejects.
            AlertDialog.Builder(currentActivity!!).setTitle(R.string.to_use_this_grant_permission_in_settings)
                .setPositiveButton(
                    R.string.ok
                ) { _, _ ->
                    val intent = newAppSettingIntent(currentActivity!!)
                    if (activity != null) {
                        activity.startActivityForResult(intent, REQUEST_CODE_APP_SETTING)
                    } else {
                        promise.reject(Throwable("Permission Not Granted"))
                    }
                }.setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    promise.reject(Throwable("Permission Not Granted"))
                }.create().show()
                // Returning here keeps the grant check below from running while the dialog is
                // open.
                return
        }

        if (hasAllPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            )) {
            getCurrentLocation()
        } else {
            // A rationale for either permission shows an explanation first; its OK triggers the
            // system request for both.
            if (shouldShowPermissionDialog(Manifest.permission.ACCESS_COARSE_LOCATION) || shouldShowPermissionDialog(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )) {
                AlertDialog.Builder(currentActivity!!).setTitle(R.string.location_permission_required)
                    .setPositiveButton(
                        R.string.ok
                    ) { _, _ ->
                        requestPermission(
                            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    }.setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                        promise.reject(Throwable("Permission Not Granted"))
                    }.create().show()
            } else {
                // With no rationale to show, the system request is made directly.
                requestPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
        }
    }

    /**
     * Builds a details-settings intent for this package with a package URI, kept out of recents.
     * It returns null when queryIntentActivities finds no activity that can handle it.
     */
    fun newAppSettingIntent(target: Context): Intent? {
        val packageURI: Uri = Uri.fromParts("package", target.packageName, null)
        val newIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
        newIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        addNewTaskFlagIfNeeded(target, newIntent)
        if (target.packageManager.queryIntentActivities(newIntent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()) {
            return newIntent
        }
        return null
    }

    fun addNewTaskFlagIfNeeded(fromContext: Context?, intent: Intent) {
        // An Activity can start activities in its own task; any other context, including null,
        // gets FLAG_ACTIVITY_NEW_TASK.
        if (fromContext is Activity) return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun shouldShowDeniedDialog(permission: String): Boolean {
        // True only after a denial in this module's lifetime, while the permission is still
        // missing and the system no longer offers a rationale for it.
        return userDeniedOnce && !hasPermission(permission) && !shouldShowPermissionDialog(permission)
    }

    override fun getTag(): String = "LocationModule"

    override fun getName(): String = "LocationModule"

    override fun providePlugin(plugin: BasePlugin?) {
        // Throws if the plugin is null or not a LocationPlugin.
        locationPlugin = plugin as LocationPlugin
    }

    companion object : LazyHolder<LocationModule, ReactApplicationContext>(::LocationModule)
}
