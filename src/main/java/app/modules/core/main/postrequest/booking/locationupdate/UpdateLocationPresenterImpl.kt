/*
 * Stores the latest camera target and fetched address, then on the set-location tap checks them in
 * order. An address must have been fetched, its city must match the booking's, and the distance
 * from the start point picks the far dialog or the confirmation. Confirming sets the refresh flag
 * and shows success, and cancelling recentres the map.
 */
package app.modules.core.main.postrequest.booking.locationupdate

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.welbevia.welbevia.compass.AddressFetcher
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.post_request.booking.location_udpate.LocationFarDialogEntity

/**
 * The booking's new service location: the pin must stay in the booking's city; a pin farther than the
 * model's radius from where it started asks again (far dialog), a near one is confirmed; a confirmed
 * location is handed back to the caller with the screen's result.
 */
class UpdateLocationPresenterImpl(private val view: UpdateLocationView) : UpdateLocationPresenter {

    private val model = view.getLocationModel()
    private var lat = 0.0
    private var lng = 0.0
    private var accuracy = 0f
    private var autoDetected = false
    private var details: AddressFetcher.AddressDetails? = null
    private var updated = false

    /**
     * With no model position the start is 0,0, so the distance check measures from there.
     */
    override fun getInitialLatLng(): LatLng = model.latLng ?: LatLng(0.0, 0.0)

    override fun onCameraPositionChanged(lat: Double, lng: Double, accuracy: Float, isAutoDetected: Boolean) {
        this.lat = lat
        this.lng = lng
        this.accuracy = accuracy
        autoDetected = isAutoDetected
    }

    override fun onAddressFetched(details: AddressFetcher.AddressDetails?) {
        this.details = details
    }

    override fun onSetLocationClick() {
        val context = view.getViewContext()
        val address = details
        if (address == null) {
            view.showError(context.getString(R.string.location_update_failed))
            return
        }
        val city = address.getCity()
        // Only two non-empty cities that differ block the pin; case is ignored, so "Paris" and
        // "PARIS" pass, and an unknown city on either side skips the check.
        if (!model.city.isNullOrEmpty() && !city.isNullOrEmpty() && !model.city.equals(city, true)) {
            view.showError(context.getString(R.string.location_outside_booking_city, model.city))
            return
        }
        val results = FloatArray(1)
        val start = getInitialLatLng()
        // The distance in metres lands in results[0]; the target is the last camera position, not
        // the address's own point.
        Location.distanceBetween(start.latitude, start.longitude, lat, lng, results)
        // A radius of zero or less turns the far check off; with radius 500, a distance of 620
        // shows the far dialog and 480 the confirmation.
        if (model.radius > 0 && results[0] > model.radius) {
            view.showLocationFarDialog(LocationFarDialogEntity(true))
        } else {
            // The message names the neighbourhood, else the city, else nothing.
            view.showConfirmationDialog(autoDetected, context.getString(R.string.confirm_service_location, address.getNeighborhood() ?: city ?: ""))
        }
    }

    override fun onConfirmClick() {
        updated = true
        view.showSuccessDialog(view.getViewContext().getString(R.string.service_location_updated))
    }

    override fun onCancelClick() = view.recenterMap()

    override fun shouldRefreshScreen() = updated

    override fun getNewLocationData() = details

    override fun isAutoDetected() = autoDetected

    override fun getNewLocationAccuracy() = accuracy

    override fun getSource(): String? = SOURCE

    override fun getCurrentAccuracy() = accuracy

    override fun getTags(): String? = null

    override fun onStart() {}

    override fun onStop() {}

    companion object {
        const val SOURCE = "update_location"
    }
}
