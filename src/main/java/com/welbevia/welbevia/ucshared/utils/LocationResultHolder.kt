/*
 * Process-wide holder through which one screen posts a LocationScreenResult and others observe it
 * through a read-only LiveData view.
 */
package com.welbevia.welbevia.ucshared.utils

import androidx.lifecycle.LiveData
import com.welbevia.welbevia.ucshared.location.LocationScreenResult

object LocationResultHolder {

    private val locationResults: SingleLiveEvent<LocationScreenResult> = SingleLiveEvent()

    fun getLocationResults(): LiveData<LocationScreenResult?> = locationResults

    /**
     * Assigns LiveData value directly, so callers must be on the main thread.
     */
    fun postLocationResult(locationScreenResult: LocationScreenResult) {
        locationResults.value = locationScreenResult
    }
}
