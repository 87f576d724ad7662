/*
 * Obtains a single location fix from the fused location provider and reports it to a plugin
 * callback. Starting tracking asks for the last known location, builds a one-update request,
 * checks device location settings and, on success, requests updates while posting an 8-second
 * timeout. A location callback or the timeout, whichever comes first, calls publishLocation, which
 * cancels pending handler work and sends the current fix if there is one. The context must be an
 * Activity, because the settings task listeners cast it.
 */
package com.braderia.orion.plugins.impl

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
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
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.LocationPluginData
import java.text.DateFormat
import java.util.Date

class FusedLocationManager(context: Context, locationResultReceiver: PluginCallback<LocationPluginData, String>) {

	var context: Context = context
	val logTag = "fused location manager"
	private lateinit var mLocationCallback: LocationCallback
	private var currentLocation: Location? = null
	private lateinit var mLocationRequest: LocationRequest
	private var fusedLocationClient: FusedLocationProviderClient
	private var settingsClient: SettingsClient
	private lateinit var mLocationSettingsRequest: LocationSettingsRequest
	var listener: PluginCallback<LocationPluginData, String> = locationResultReceiver
	/**
	 * Results always go to resultListener, which is fixed at construction, so reassigning listener
	 * does not change where locations are delivered.
	 */
	private val resultListener: PluginCallback<LocationPluginData, String> = locationResultReceiver
	private val defaultPriority = 3
	private var lastKnownLocation: Location? = null
	var mLocationManager: LocationManager? = null
	companion object {
		private const val REQUEST_CHECK_SETTINGS = 1
	}
	/**
	 * 8000 ms serves as the request expiration and as the delay before the fallback publish;
	 * updates are requested every 8000 ms and no faster than 4000 ms.
	 */
	private val timeoutMillis = 8 * 1000L
	val intervalMillis = 8 * 1000L
	val fastestIntervalMillis = intervalMillis / 2

	/**
	 * Handler() binds to the looper of the constructing thread, so the manager must be created on
	 * a thread that has a looper.
	 */
	private var handler = Handler()
	private var requestingUpdates: Boolean = false
	private var lastUpdateTime = ""

	init {
		fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
		settingsClient = LocationServices.getSettingsClient(context)
		createLocationCallback()
	}

	private fun removeTimeoutCallbacks() {

		// A null token removes every pending runnable and message, which cancels the timeout
		// posted in startLocationUpdates.
		handler.removeCallbacksAndMessages(null)
	}

	private fun buildSettingsRequest() {
		val builder = LocationSettingsRequest.Builder()
		// Reads mLocationRequest, so createLocationRequest must run first or the lateinit access
		// throws.
		builder.addLocationRequest(mLocationRequest)
		mLocationSettingsRequest = builder.build()
	}

	private fun createLocationCallback() {
		mLocationCallback = object : LocationCallback() {
			override fun onLocationResult(locationResult: LocationResult) {
				super.onLocationResult(locationResult)
				currentLocation = locationResult!!.lastLocation
				lastUpdateTime = DateFormat.getTimeInstance().format(Date())
				publishLocation()
			}
		}
	}

	private fun createLocationRequest(priority: Int) {
		mLocationRequest = LocationRequest()
		mLocationRequest.interval = intervalMillis
		mLocationRequest.fastestInterval = fastestIntervalMillis
		mLocationRequest.priority = priority
		// One update only, and the request expires 8000 ms after creation on the elapsed-realtime
		// clock.
		mLocationRequest.numUpdates = 1
		mLocationRequest.expirationTime = SystemClock.elapsedRealtime() + timeoutMillis
	}

	private fun requestLastLocation() {
		// Returns without querying unless fine or coarse location is granted.
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
			ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
		) {
			return
		}

		val locationResult = fusedLocationClient.lastLocation
		// The listener runs later, so lastKnownLocation is filled asynchronously after this method
		// has returned.
		locationResult.addOnSuccessListener { location ->
			// Got last known location. In some rare situations this can be null.
			if (location != null) {
				lastKnownLocation = location
			} else {
				lastKnownLocation = findBestLastKnownLocation()
			}
		}

	}

	@SuppressLint("MissingPermission")
	private fun findBestLastKnownLocation(): Location? {
		var bestResult: Location? = null
		mLocationManager = context.applicationContext
			.getSystemService(Context.LOCATION_SERVICE) as LocationManager
		val providers = mLocationManager!!.getProviders(true)
		for (provider in providers) {
			val result = mLocationManager!!.getLastKnownLocation(provider) ?: continue
			// A smaller accuracy value means a tighter radius in meters; for example, a 12 m fix
			// replaces a 40 m fix, but a 60 m fix does not replace the 12 m one.
			if (bestResult == null || result.accuracy < bestResult.accuracy) {
				bestResult = result
			}
		}
		return bestResult
	}

	private fun publishLocation() {
		removeTimeoutCallbacks()
		// If no fix has arrived by the timeout, currentLocation is null and the callback gets
		// neither success nor error.
		currentLocation?.let {
			resultListener.success(
				LocationPluginData(
					latitude = it.latitude,
					longitude = it.longitude,
					localityAccuracy = it.accuracy,
				)
			)
		}
	}


	fun startLocationTracking(
		isBackgroundVerficationCall: Boolean,
		priority: LocationPluginImpl.LocationPriority
	) {
		startLocationUpdates(isBackgroundVerficationCall, priority)
	}

	private fun startLocationUpdates(
		isBackgroundVerficationCall: Boolean,
		priority: LocationPluginImpl.LocationPriority
	) {
		requestLastLocation()
		if (context != null) {
			createLocationRequest(priority.accuracyValue)
			buildSettingsRequest()
			settingsClient.checkLocationSettings(mLocationSettingsRequest)
				.addOnSuccessListener(context as Activity) {
					requestingUpdates = true
					if ((context != null
						&& ContextCompat.checkSelfPermission(
							context,
							Manifest.permission.ACCESS_FINE_LOCATION
						) == PackageManager.PERMISSION_GRANTED)
						|| (ContextCompat.checkSelfPermission(
							context,
							Manifest.permission.ACCESS_COARSE_LOCATION
						)) == PackageManager.PERMISSION_GRANTED
					) {
						// Looper.myLooper() is the looper of the thread running this listener, and
						// that thread receives the location callbacks.
						fusedLocationClient.requestLocationUpdates(
							mLocationRequest,
							mLocationCallback, Looper.myLooper()
						)
						// Set a delay to trigger publishLocation after the timeout
						handler.postDelayed({
							publishLocation()
						}, timeoutMillis)
					}
				}
				.addOnFailureListener(context as Activity) { e ->
					if (!isBackgroundVerficationCall) {
						// Only foreground calls reach this point; status codes other than the two
						// handled here are ignored.
						when ((e as ApiException).statusCode) {
							LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
								try {
									// Show the dialog by calling startResolutionForResult(), and check the
									// result in onActivityResult().
									val rae = e as ResolvableApiException
									// The outcome of the system dialog goes to the activity's
									// onActivityResult with request code 1, not to this class.
									rae.startResolutionForResult(
										context as Activity,
										REQUEST_CHECK_SETTINGS
									)
								} catch (sie: IntentSender.SendIntentException) {
									// The resolution dialog could not be shown; nothing else is done.
								}

							LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
								val errorMessage =
									"Location settings are inadequate, and cannot be " +
											"fixed here. Fix in Settings."
								Log.e(logTag, errorMessage)
								Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
								requestingUpdates = false
							}
						}
					}
				}
		}
	}
}
