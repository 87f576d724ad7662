package lib.app.modules.location

import android.app.Activity
import android.content.Context
import com.welbevia.welbevia.core.nb_flow.listing.LocationScreenActivity

/**
 * Opens the location search screen from the address screens; its answer comes back to the activity's
 * onActivityResult under requestCode ("key_location_activity_result").
 */
object AddressBundle {

    @JvmStatic
    fun openLocationScreen(context: Context?, flags: Int, isAutoDetect: Boolean, showMap: Boolean, address: String?,
                           canEdit: Boolean, isConfirmRequired: Boolean, locationAccuracy: Float, locationName: String?,
                           showSkipButton: Boolean, requestCode: Int, activity: Activity) {
        activity.startActivityForResult(
            LocationScreenActivity.buildNavigationIntent(context ?: activity, flags, isAutoDetect, showMap, address, canEdit,
                isConfirmRequired, locationAccuracy, locationName, showSkipButton),
            requestCode
        )
    }
}
