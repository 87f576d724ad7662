package app.core.features.shared.utils

import com.welbevia.welbevia.ucshared.location.LocationUtilImpl

/** The selected city's id (the app keys cities by their city key). */
object CityUtilImpl {
    fun getCityId(): String = LocationUtilImpl.cityKey
}
