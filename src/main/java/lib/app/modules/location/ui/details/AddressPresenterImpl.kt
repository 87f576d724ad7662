package lib.app.modules.location.ui.details

import android.location.Location
import com.welbevia.welbevia.compass.AddressFetcher
import com.welbevia.welbevia.ucaddress.add_address.address_details.AddressDetailsFragmentEntity
import com.welbevia.welbevia.ucshared.models.create_request.ActionBottomSheet

/**
 * Keeps where the pin is and where it started. A fetched address counts as a change when it lies farther than a
 * metre from the last one. Moving the pin of a saved address farther than the entity's locality threshold (km)
 * from where it started asks the user to confirm (the "address not correct" sheet); a pin never moved on a new
 * address gets the "pin not marked" sheet when the user goes on.
 */
class AddressPresenterImpl(
    private val view: AddressView,
    private val entity: AddressDetailsFragmentEntity
) : AddressPresenter {

    private var current: Location? = null
    private var start: Location? = null
    private var lastFetched: Location? = null
    private var pinMoved = false
    private var autoDetected = false
    private var newLatLng = false

    override fun onStart() {
        if (!isExistingAddress()) view.resetFields()
    }

    override fun onStop() {}

    override fun source(): String = entity.source
    override fun categoryKey(): String? = entity.categoryKey
    override fun isEditFlow(): Boolean = entity.isEditFlow
    override fun screenVersion(): Float? = entity.screenVersion
    override fun isExistingAddress(): Boolean = entity.addressEntity.address?._id != null
    override fun isNewLatLng(): Boolean = newLatLng

    override fun initialActionSheet(): ActionBottomSheet? = entity.addressEntity.incorrectAddress

    override fun pendingActionSheet(): ActionBottomSheet? {
        if (!pinMoved && !isExistingAddress()) return entity.addressEntity.pinNotMarked
        val from = start ?: return null
        val to = current ?: return null
        val thresholdKm = entity.addressEntity.localityChangeThresholdKm
        return if (thresholdKm > 0 && from.distanceTo(to) / 1000.0 > thresholdKm) entity.addressEntity.incorrectAddress else null
    }

    override fun setLocation(location: Location) {
        if (start == null) start = Location(location)
        current = Location(location)
    }

    override fun setPinMoved(pinMoved: Boolean) { this.pinMoved = pinMoved }
    override fun setAutoDetected(autoDetected: Boolean) { this.autoDetected = autoDetected }

    override fun updateCameraTarget(latitude: Double, longitude: Double) {
        if (latitude == 0.0 && longitude == 0.0) return
        current = Location("").also { it.latitude = latitude; it.longitude = longitude }
        if (start == null) start = Location(current!!)
    }

    override fun isLocationChanged(latitude: Double, longitude: Double): Boolean {
        val fetched = Location("").also { it.latitude = latitude; it.longitude = longitude }
        val last = lastFetched
        newLatLng = last == null || last.distanceTo(fetched) > 1f
        return newLatLng
    }

    override fun onAddressDetailsFetched(addressDetails: AddressFetcher.AddressDetails) {
        lastFetched = Location("").also { it.latitude = addressDetails.latitude; it.longitude = addressDetails.longitude }
    }
}
