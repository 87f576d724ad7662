/*
 * Finds which city's bounding box contains a location by scanning
 * LocationCodeUtilImpl.citiesDataList in order. The first match is reported through
 * onCityLocationReceived. If no city matches, only onLocationReceived is called. The receiver is
 * held weakly, so every callback is skipped once it is no longer reachable.
 */
package com.welbevia.welbevia.core.compass

import android.location.Location

import com.google.android.gms.maps.model.LatLng
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.compass.LocationPermissionManager
import com.welbevia.welbevia.ucshared.extras.CitiesData
import com.welbevia.welbevia.ucshared.log.LoggerImpl

import java.lang.ref.WeakReference

/**
 * When the referenced receiver has been collected, get() returns null and every callback in this
 * class is skipped.
 */
class LocationNotifier(
    var locationResultReceiver: WeakReference<LocationPermissionManager.LocationResultReceiver>
) {

    private fun notifyCityMatched(matchedCityData: CitiesData?, mCurrentLocation: Location) {
        matchedCityData?.let { locationResultReceiver.get()?.onCityLocationReceived(it, mCurrentLocation) }
    }

    fun resolveCity(mCurrentLocation: Location) {
        val latLngLocation = LatLng(mCurrentLocation.latitude, mCurrentLocation.longitude)
        var cityCode: CitiesData?
        var cityFound = false
        LocationCodeUtilImpl.citiesDataList.let { citiesDataList ->
            for (city in citiesDataList) {
                // Bounds are read as south-west latitude, longitude, then north-east latitude,
                // longitude. For example, [12.8, 77.4, 13.1, 77.8] gives a south-west corner of
                // (12.8, 77.4) and a north-east corner of (13.1, 77.8). Cities with null bounds,
                // or with any count other than four, are skipped.
                city.bounds?.let { bounds ->
                    if (bounds.size == 4) {
                        val southWest: LatLng = LatLng(bounds[0], bounds[1])
                        val northEast: LatLng = LatLng(bounds[2], bounds[3])
                        try {
                            cityFound = LocationCodeUtilImpl.checkIfLocationExistsInTheCity(
                                southWest,
                                northEast,
                                latLngLocation
                            )
                        } catch (e: Exception) {
                            // After a failed check, the receiver gets onLocationReceived, but the
                            // loop still goes on to the remaining cities.
                            LoggerImpl.logE(this, e.toString())
                            locationResultReceiver.get()?.onLocationReceived(mCurrentLocation)
                        }
                        if (cityFound) {
                            cityCode = city
                            notifyCityMatched(cityCode, mCurrentLocation)
                            // The return stops the scan at the first matching city and skips the
                            // no-match callback below.
                            return
                        }
                    }
                }
            }
        }
        locationResultReceiver.get()?.onLocationReceived(mCurrentLocation)
    }
}
