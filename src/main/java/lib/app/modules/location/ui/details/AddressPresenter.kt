/*
 * This is the contract the address details screen uses with its presenter. It has lifecycle hooks
 * and read-only values from the screen's entity. It also has setters that record pin and camera
 * positions, which pendingActionSheet compares to choose the sheet to show.
 */
package lib.app.modules.location.ui.details

import android.location.Location
import com.welbevia.welbevia.compass.AddressFetcher
import com.welbevia.welbevia.ucshared.models.create_request.ActionBottomSheet

interface AddressPresenter {
    fun onStart()
    fun onStop()
    fun source(): String
    fun categoryKey(): String?
    fun isEditFlow(): Boolean
    fun screenVersion(): Float?
    fun isExistingAddress(): Boolean
    fun isNewLatLng(): Boolean
    /**
     * The sheet to show when the screen opens, as opposed to the one computed from pin movement.
     */
    fun initialActionSheet(): ActionBottomSheet?
    fun pendingActionSheet(): ActionBottomSheet?
    fun setLocation(location: Location)
    fun setPinMoved(pinMoved: Boolean)
    fun setAutoDetected(autoDetected: Boolean)
    fun updateCameraTarget(latitude: Double, longitude: Double)
    /**
     * This also records whether the point counts as new, for later isNewLatLng calls.
     */
    fun isLocationChanged(latitude: Double, longitude: Double): Boolean
    fun onAddressDetailsFetched(addressDetails: AddressFetcher.AddressDetails)
}
