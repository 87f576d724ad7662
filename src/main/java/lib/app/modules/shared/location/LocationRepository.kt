/*
 * This turns LocationUtilImpl's current location into a LocationState for the address screens.
 */
package lib.app.modules.shared.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl

/** The location the app holds now (LocationUtilImpl), for the address screens; none until a location is set. */
object LocationRepository {

    @JvmStatic
    fun locationState(): LiveData<LocationState?> {
        val data = LocationUtilImpl.getLocationLiveData().value
        // Latitude and longitude both zero count as no location set, so the state is null.
        val state = if (data == null || (data.lat == 0f && data.long == 0f)) null else LocationState(
            data.lat.toDouble(), data.long.toDouble(), data.localityName, data.cityName, data.stateName,
            data.formattedAddress, data.countryId, null, data.localityAddress, data.localityAccuracy,
            data.isAutoLocationDetected, data.displayAddress, data.postalCode
        )
        // This returns a new LiveData holding a snapshot. Later location changes do not update it,
        // so callers call again for fresh data.
        return MutableLiveData(state)
    }

    /**
     * This is 0 when no location is held.
     */
    @JvmStatic
    fun currentAccuracy(): Float = LocationUtilImpl.getLocationLiveData().value?.localityAccuracy ?: 0f
}
