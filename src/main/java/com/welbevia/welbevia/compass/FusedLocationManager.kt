/*
 * Obtains one device location for a weakly held activity and passes it to a LocationNotifier to
 * resolve a city, reporting progress and failures to a weakly held receiver.
 * startLocationDetection clears the published flag. It asks the fused client for a cached
 * location, with the system LocationManager as fallback, then checks location settings. If they
 * pass, it requests a single update and arms an 8-second timeout. The update callback, the
 * timeout, the cached-location path and userDeniedLocationSettings all funnel into
 * publishLocation. The first of these to find a location sets locationPublished, and later calls
 * then return at once. When the settings check fails for a foreground call, the system resolution
 * dialog is shown or a toast explains the problem; for a background call the receiver is told
 * instead.
 */
package com.welbevia.welbevia.compass

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.welbevia.welbevia.core.compass.LocationNotifier
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.log.LoggerImpl
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.util.Date

/**
 * Both constructor arguments are weak references, so this class never keeps the activity or
 * receiver alive. Every use re-reads them with get() and skips work, or throws at a !!, once they
 * are cleared.
 */
class FusedLocationManager(var context: WeakReference<FragmentActivity>, var
locationResultReceiver: WeakReference<LocationPermissionManager.LocationResultReceiver>) {
    private val TAG = "fused location manager"
    private val REQUEST_RESOLVE_ERROR = 3

    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * The same 8000 ms serves as the timeout, the request interval and the request expiry; the
     * fastest interval derived below is 4000 ms.
     */
    private val AUTO_DETECT_FETCHING_TIMEOUT = 8000L
    private val UPDATE_INTERVAL_IN_MILLISECONDS: Long = AUTO_DETECT_FETCHING_TIMEOUT
    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2
    /**
     * A no-argument Handler binds to the looper of the thread that builds this object, so the
     * timeout runnable runs on that thread.
     */
    private val autoDetectTimeOutHandler = Handler()

    private lateinit var mSettingsClient: SettingsClient
    private lateinit var mLocationRequest: LocationRequest
    private lateinit var mLocationSettingsRequest: LocationSettingsRequest
    private lateinit var mLocationCallback: LocationCallback
    private var mRequestingLocationUpdates: Boolean = false
    private var mLastUpdateTime: String = ""
    private var mCurrentLocation: Location? = null
    private var mLastKnownLocation: Location? = null
    /**
     * Set only when a non-null location is handed to the notifier, and reset only by
     * startLocationDetection.
     */
    private var locationPublished = false
    var mLocationManager: LocationManager? = null

    companion object {
        /**
         * Request code passed to startResolutionForResult; the activity sees it again in its
         * activity result, and getRequestCheckSettings exposes it for that match.
         */
        private const val REQUEST_CHECK_SETTINGS = 1

        fun getRequestCheckSettings(): Int {
            return REQUEST_CHECK_SETTINGS
        }
    }

    init {
        println("Location Client Singleton class invoked.")
        // Construction requires the activity to still be referenced; a cleared reference throws
        // NullPointerException here.
        mFusedLocationClient = context.get()?.let { LocationServices.getFusedLocationProviderClient(it) }!!
        mSettingsClient = LocationServices.getSettingsClient(context.get()!!)
        createLocationCallback()
    }

    private fun buildLocationSettingsRequest() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest)
        mLocationSettingsRequest = builder.build()
    }

    private fun createLocationCallback() {
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)

                mCurrentLocation = locationResult!!.lastLocation
                mLastUpdateTime = DateFormat.getTimeInstance().format(Date())
                // The first delivered fix goes straight to publishLocation, which also removes
                // these updates.
                publishLocation()
            }
        }
    }

    private fun createLocationRequest(priority: Int = LocationRequest.PRIORITY_HIGH_ACCURACY) {
        mLocationRequest = LocationRequest()
        mLocationRequest.interval = UPDATE_INTERVAL_IN_MILLISECONDS
        mLocationRequest.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
        mLocationRequest.priority = priority
        // Asks for one fix only, and expires the request 8 s after it is built, matching the
        // timeout posted in startLocationUpdates.
        mLocationRequest.numUpdates = 1
        mLocationRequest.expirationTime = SystemClock.elapsedRealtime() + AUTO_DETECT_FETCHING_TIMEOUT
    }

    private fun getLastKnownLocation(checkBackgroundUpdateValidity : Boolean) {
        if (ContextCompat.checkSelfPermission(context.get()!!, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        context.get()!!,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED) {

            val lastLocation = mFusedLocationClient.lastLocation
            lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    this.mLastKnownLocation = location
                } else {
                    this.mLastKnownLocation = getLastKnownLocationFallBack()
                }

                // Publishes the cached value immediately only when the caller asked for it;
                // otherwise it is kept as the backup that publishLocation uses if no fresh fix
                // arrives.
                if (this.mLastKnownLocation != null && checkBackgroundUpdateValidity) {
                    publishLocation()
                }
            }
        }
    }

    /**
     * Scans every enabled provider's cached fix and returns the one with the smallest accuracy
     * radius, or null if none has one.
     */
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocationFallBack(): Location? {
        mLocationManager = UcSharedApplication.getInstance().applicationContext.
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = mLocationManager?.getProviders(true)
        var bestLocation: Location? = null
        if (providers != null) {
            for (provider in providers) {
                // Providers with no cached fix are skipped.
                val location = mLocationManager?.getLastKnownLocation(provider) ?: continue
                // A smaller accuracy value is a tighter radius, e.g. gps at 12 m beats network at
                // 40 m, so the gps fix is kept.
                if ((bestLocation == null || location.accuracy < (bestLocation.accuracy))) {
                    bestLocation = location
                }
            }
        }
        return bestLocation
    }

    private fun publishLocation() {
        // Makes publishing idempotent once a location has been handed off.
        if (locationPublished) return

        // Stops the pending update and the timeout so neither can re-enter this method later.
        stopLocationUpdates()
        stopAutoDetectTimeOutHandler()
        locationResultReceiver.get()?.onLocationUnavailable()
        var localizationResultReceiver = locationResultReceiver.get()
        // A fresh update is preferred over the cached location.
        var location = mCurrentLocation ?: mLastKnownLocation

        if(location == null) {
            // The published flag stays false here, so a later callback or timeout may still
            // publish.
            localizationResultReceiver?.onLocationError()
        } else {
            locationPublished = true
            var locationNotifier = LocationNotifier(locationResultReceiver)
            // The flag is already set, so if the activity is gone the location is dropped and not
            // retried.
            context.get()?.let {
                locationNotifier.resolveCity(location)
            }
        }
    }

    private fun stopAutoDetectTimeOutHandler() {
        autoDetectTimeOutHandler.removeCallbacksAndMessages(null)
    }

    fun stopLocationUpdates() {
        context.get()?.let {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                    .addOnCompleteListener(it) {

                    }
        }
    }


    internal fun startLocationDetection(
        isBackgroundVerficationCall: Boolean,
        priority: LocationPermissionManager.LocationPriority = LocationPermissionManager.LocationPriority.PRIORITY_HIGH_ACCURACY
    ) {
        // Clearing the flag lets a new detection publish even after an earlier one did.
        locationPublished = false
        startLocationUpdates(isBackgroundVerficationCall, priority)
    }

    internal fun startLocationUpdates(isBackgroundVerficationCall: Boolean,
                                      priority: LocationPermissionManager.LocationPriority =
                                              LocationPermissionManager.LocationPriority.PRIORITY_HIGH_ACCURACY) {
        // Only a background call with a priority whose accuracyValue is above that of
        // PRIORITY_HIGH_ACCURACY publishes the cached location at once; for example, a foreground
        // call never does.
        val mustUpdateLastKnownLocationWithCurrentLocation: Boolean = isBackgroundVerficationCall &&
                priority.accuracyValue > LocationPermissionManager.LocationPriority
                        .PRIORITY_HIGH_ACCURACY.accuracyValue

        // The cached lookup runs alongside the settings check below, and either path may reach
        // publishLocation first.
        getLastKnownLocation(mustUpdateLastKnownLocationWithCurrentLocation)

        context.get()?.let {
            createLocationRequest(priority.accuracyValue)
            buildLocationSettingsRequest()

            mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener(it) {
                        mRequestingLocationUpdates = true
                        val activity = context.get()
                        // The fine check is guarded by the activity null test, but the coarse
                        // check uses !! and throws if the activity was cleared.
                        if ((activity != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
                                PackageManager.PERMISSION_GRANTED) ||
                                ContextCompat.checkSelfPermission(
                                        context.get()!!,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                ) == PackageManager.PERMISSION_GRANTED) {
                            if (!isBackgroundVerficationCall) {
                                locationResultReceiver.get()?.onLocationFetchStarted()
                            }

                            // Listeners registered with an activity run on the main thread, so
                            // Looper.myLooper() delivers the callback there.
                            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                                    mLocationCallback, Looper.myLooper())

                            // If no fix is published within 8 s, publishLocation falls back to the
                            // cached location or reports an error.
                            autoDetectTimeOutHandler.postDelayed(
                                    {
                                        if (!locationPublished) {
                                            publishLocation()
                                            locationResultReceiver.get()?.onLocationSearchStarted()
                                        }
                                    }, AUTO_DETECT_FETCHING_TIMEOUT)
                        }
                    }.addOnFailureListener(context.get()!!) { e ->
                        if (!isBackgroundVerficationCall) {
                            // The status code selects the branch; other codes fall through with no
                            // action.
                            when ((e as ApiException).statusCode) {
                                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                                    /* Show dialog by calling startResolutionForResult().*/
                                    val rae = e as ResolvableApiException
                                    // The user's choice returns to the activity under
                                    // REQUEST_CHECK_SETTINGS.
                                    rae.startResolutionForResult(context.get()!!, REQUEST_CHECK_SETTINGS)
                                } catch (sie: Exception) {
                                    sie.message?.let { error -> LoggerImpl.logD(this, error) }
                                }
                                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                                    val errorMessage = "Location settings are inadequate, and cannot be fixed " +
                                            "here. Fix in Settings."
                                    Log.e(TAG, errorMessage)
                                    Toast.makeText(context.get(), errorMessage, Toast.LENGTH_LONG).show()
                                    // No update was requested, so the requesting state is cleared.
                                    mRequestingLocationUpdates = false
                                }
                            }
                        } else {
                            // Background calls show no UI; they only tell the receiver that
                            // settings need attention.
                            locationResultReceiver.get()?.onLocationUnavailable()
                            locationResultReceiver.get()?.onLocationSettingsRequired()
                        }
                    }
        }
    }

    /**
     * Used when settings stay off: publishes whatever cached location exists, or reports an error.
     */
    fun userDeniedLocationSettings() {
        mRequestingLocationUpdates = false
        publishLocation()
    }

    fun userEnabledLocationSettings() {
        // Restarts as a foreground request at the default high accuracy without clearing
        // locationPublished, so a location already published is not sent again.
        startLocationUpdates(false)
    }
}
