/*
 * Everything the location update presenter needs from its screen: the booking's model and a
 * context, plus the dialogs, errors, map recentring and result hand-off it can trigger.
 */
package app.modules.core.main.postrequest.booking.locationupdate

import android.content.Context
import com.welbevia.welbevia.core.common.util.Navigation.models.UpdateLocationActivityModel
import com.welbevia.welbevia.core.post_request.booking.location_udpate.LocationFarDialogEntity

/** What the booking's location update screen shows. Written from UpdateLocationActivity (nobody held it). */
interface UpdateLocationView {
    /**
     * UpdateLocationPresenterImpl reads this once, in its constructor.
     */
    fun getLocationModel(): UpdateLocationActivityModel
    fun getViewContext(): Context
    fun showLoader()
    fun hideLoader()
    fun recenterMap()
    fun showSuccessDialog(desc: String?)
    fun showConfirmationDialog(state: Boolean, message: String?)
    fun showLocationFarDialog(entity: LocationFarDialogEntity)
    fun onLocationUpdateFailed()
    fun showError(status: String?)
    fun showToast(error: String?)
    fun returnLocationResult()
}
