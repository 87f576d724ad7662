package app.core.platform.address.details.contract

import android.location.Location
import com.welbevia.welbevia.compass.AddressFetcher
import com.welbevia.welbevia.ucaddress.add_address.address_details.AddressDetailsFragmentEntity
import com.welbevia.welbevia.ucshared.models.create_request.ActionBottomSheet

/**
 * Keeps the pin of the map address screen: where it is, where it started, and the last address fetched for it.
 * A fetch counts as a change when it lies more than a metre from the last. The action sheet the user can ask for is
 * "pin not marked" while the pin was never moved, else "address not correct" once it moved farther than the entity's
 * threshold (km) from where it started. A location from the device's own fix is a mobile capture; an address with
 * no locality is incomplete.
 */
class AddressDetailsPresenterImpl(
    private val view: AddressView,
    private val entity: AddressDetailsFragmentEntity
) : AddressDetailsPresenter {

    private var start: Location? = null
    private var current: Location? = null
    private var lastFetched: AddressFetcher.AddressDetails? = null
    private var pinMoving = false
    private var autoDetected = false

    override fun onStart() {}
    override fun onStop() {}
    override fun getSource(): String = entity.source
    override fun getCategory(): String? = entity.categoryKey
    override fun isCityChangeEnabled(): Boolean = entity.addressEntity.isGlobalLocationAllowed
    override fun getSearchRadius(): Float = entity.addressEntity.localityChangeThresholdKm.toFloat()
    override fun isMobileCapture(): Boolean = autoDetected
    override fun isIncompleteAddress(): Boolean = lastFetched?.let { it.locality.isNullOrEmpty() && it.displayAddress == null } ?: false
    override fun getInitialActionSheet(): ActionBottomSheet? = entity.addressEntity.incorrectAddress

    override fun getActionSheet(): ActionBottomSheet? {
        if (!pinMoving) return entity.addressEntity.pinNotMarked
        val from = start ?: return null
        val to = current ?: return null
        val thresholdKm = entity.addressEntity.localityChangeThresholdKm
        return if (thresholdKm > 0 && from.distanceTo(to) / 1000.0 > thresholdKm) entity.addressEntity.incorrectAddress else null
    }

    override fun setPinMoving(moving: Boolean) { pinMoving = moving }
    override fun setAutoDetected(autoDetected: Boolean) { this.autoDetected = autoDetected }

    override fun setCurrentLocation(location: Location) {
        if (start == null) start = Location(location)
        current = Location(location)
    }

    override fun onCameraTargetChanged(latitude: Double, longitude: Double) {
        if (latitude == 0.0 && longitude == 0.0) return
        setCurrentLocation(Location("").also { it.latitude = latitude; it.longitude = longitude })
    }

    override fun hasLocationChanged(latitude: Double, longitude: Double): Boolean {
        val last = lastFetched ?: return true
        val results = FloatArray(1)
        Location.distanceBetween(last.latitude, last.longitude, latitude, longitude, results)
        return results[0] > 1f
    }

    override fun onAddressFetched(addressDetails: AddressFetcher.AddressDetails) { lastFetched = addressDetails }
}
