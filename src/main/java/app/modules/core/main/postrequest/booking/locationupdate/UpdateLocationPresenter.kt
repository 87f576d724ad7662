/*
 * Contract between the location update screen and its presenter: the screen feeds camera moves,
 * fetched addresses and button taps in, and reads the chosen location, its accuracy and the
 * refresh flag back out.
 */
package app.modules.core.main.postrequest.booking.locationupdate

import com.google.android.gms.maps.model.LatLng
import com.welbevia.welbevia.compass.AddressFetcher

/** Written from UpdateLocationActivity's calls (nobody held it). */
interface UpdateLocationPresenter {
    fun getInitialLatLng(): LatLng
    fun onCameraPositionChanged(lat: Double, lng: Double, accuracy: Float, isAutoDetected: Boolean)
    fun onAddressFetched(details: AddressFetcher.AddressDetails?)
    fun onSetLocationClick()
    fun onConfirmClick()
    fun onCancelClick()
    /**
     * In UpdateLocationPresenterImpl this is true once a location has been confirmed.
     */
    fun shouldRefreshScreen(): Boolean
    fun getNewLocationData(): AddressFetcher.AddressDetails?
    fun isAutoDetected(): Boolean
    fun getNewLocationAccuracy(): Float
    fun getSource(): String?
    fun getCurrentAccuracy(): Float
    fun getTags(): String?
    fun onStart()
    fun onStop()
}
