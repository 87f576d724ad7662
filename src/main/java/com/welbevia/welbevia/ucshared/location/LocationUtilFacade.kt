/*
 * Forwards static location reads and writes to LocationUtilImpl, so Java callers can use them as
 * static members through @JvmStatic; it holds no state of its own.
 */
package com.welbevia.welbevia.ucshared.location

import kotlin.jvm.JvmStatic

@Deprecated("Use ILocationUtil")
object LocationUtilFacade {
    @JvmStatic
    val isAutoLocationDetected: Boolean
        get() = LocationUtilImpl.isAutoLocationDetected

    @JvmStatic
    val address: String
        get() = LocationUtilImpl.address

    @JvmStatic
    val cityKey: String
        get() = LocationUtilImpl.cityKey

    @JvmStatic
    val cityName: String
        get() = LocationUtilImpl.cityName

    @JvmStatic
    val lat: Float
        get() = LocationUtilImpl.lat

    @JvmStatic
    val localityAccuracy: Float
        get() = LocationUtilImpl.localityAccuracy

    @JvmStatic
    val localityAddress: String
        get() = LocationUtilImpl.localityAddress

    @JvmStatic
    val localityName: String
        get() = LocationUtilImpl.localityName

    @JvmStatic
    val locationKey: String
        get() = LocationUtilImpl.locationKey

    @JvmStatic
    val long: Float
        get() = LocationUtilImpl.long

    /**
     * Built from this object's own lat and long getters rather than from LocationUtilImpl.latLong,
     * but gives the same comma-joined text, e.g. lat 12.5 and long 77.25 give "12.5,77.25".
     */
    @JvmStatic
    val latLong: String
        get() = "${lat},${long}"

    @JvmStatic
    val placeId: String
        get() = LocationUtilImpl.placeId

    @JvmStatic
    val postalCode: String
        get() = LocationUtilImpl.postalCode

    @JvmStatic
    val countryId: String
        get() = LocationUtilImpl.countryId

    /**
     * Passing a lambda selects LocationUtilImpl's public overload, which also republishes the data
     * to its LiveData and notifies UcSharedModuleInteractor.
     */
    @JvmStatic
    fun setLocationData(setters: (LocationData.() -> Unit)) {
        LocationUtilImpl.setLocationData(setters)
    }
}
