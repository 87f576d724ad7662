/*
 * Lists what the map address screen calls on its presenter: lifecycle hooks, settings read from
 * the screen's entity, and pin tracking, where location and camera calls move the pin and
 * onAddressFetched records the address that hasLocationChanged compares against.
 */
package app.core.platform.address.details.contract

import android.location.Location
import com.welbevia.welbevia.compass.AddressFetcher
import com.welbevia.welbevia.ucshared.models.create_request.ActionBottomSheet

interface AddressDetailsPresenter {
    fun onStart()
    fun onStop()
    fun getSource(): String
    fun getCategory(): String?
    fun isCityChangeEnabled(): Boolean
    fun getSearchRadius(): Float
    fun isMobileCapture(): Boolean
    fun isIncompleteAddress(): Boolean
    fun getInitialActionSheet(): ActionBottomSheet?
    fun getActionSheet(): ActionBottomSheet?
    fun setPinMoving(moving: Boolean)
    fun setAutoDetected(autoDetected: Boolean)
    fun setCurrentLocation(location: Location)
    fun onCameraTargetChanged(latitude: Double, longitude: Double)
    fun hasLocationChanged(latitude: Double, longitude: Double): Boolean
    fun onAddressFetched(addressDetails: AddressFetcher.AddressDetails)
}
