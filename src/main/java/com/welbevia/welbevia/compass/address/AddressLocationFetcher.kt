package com.welbevia.welbevia.compass.address

import android.app.Activity
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.welbevia.welbevia.ucshared.models.UcAddress

/**
 * Fills an address's position from the device's last known location (with the locality the geocoder
 * gives, when it gives one) and tells the callback; without location permission it says so.
 */
class AddressLocationFetcher(private val activity: Activity, private val address: UcAddress, private val callback: Callback) {

    interface Callback {
        fun onAddressFetched(message: String?, address: UcAddress?)
        fun onAddressFetchFailed()
        fun onLocationPermissionDenied()
        fun onIntentSenderError(e: IntentSender.SendIntentException)
    }

    fun fetch() {
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callback.onLocationPermissionDenied()
            return
        }
        val manager = activity.getSystemService(LocationManager::class.java)
        val location: Location? = try {
            manager?.getProviders(true)?.mapNotNull { manager.getLastKnownLocation(it) }?.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
        if (location == null) {
            callback.onAddressFetchFailed()
            return
        }
        address.point = arrayListOf(location.longitude, location.latitude)
        address.isAutoDetected = true
        @Suppress("DEPRECATION")
        val locality = try {
            Geocoder(activity).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.locality
        } catch (e: Exception) {
            null
        }
        locality?.also { address.locality = it }
        callback.onAddressFetched(locality, address)
    }
}
