package lib.app.modules.shared.location

import com.welbevia.welbevia.ucshared.location.DisplayAddress

/** The user's current location as the address screens read it (from LocationUtilImpl's location data). */
data class LocationState(
    val latitude: Double?,
    val longitude: Double,
    val locationName: String?,
    val cityName: String?,
    val stateName: String?,
    val completeAddress: String?,
    val countryCode: String?,
    val countryName: String?,
    val displayName: String?,
    val accuracy: Float?,
    val isNewLatLng: Boolean?,
    val displayAddress: DisplayAddress? = null,
    val postalCode: String? = null
)
