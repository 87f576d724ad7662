/*
 * Checks that the delegate's listener is UcServiceSelectionInteractionListenerImpl, then follows
 * three navigations through it. Creating a request returns an intent for CreateRequestActivity
 * with its model in the data extra. The location screen is started for result under the caller's
 * code. A category landing page starts PageDetailActivity with the category in its model. The
 * activities are built without setup, since only their started intents are read from the shadow.
 */
package galvoVan

import android.app.Activity
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.core.common.util.Navigation.models.LocationScreenActivityModel
import com.welbevia.welbevia.ucshared.models.ScheduledBookingContext
import com.welbevia.welbevia.service_selection.CreateRequestActivityModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start hands service selection its navigator; the screens open others through it. */
@RunWith(RobolectricTestRunner::class)
class UcServiceSelectionInteractionListenerImplTest {

    @Test
    fun startRegistersTheNavigatorAndCreateRequestOpensThroughIt() {
        assertTrue(ServiceSelectionDelegate.listener is UcServiceSelectionInteractionListenerImpl)
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // This call returns the intent rather than starting it, so the test inspects the returned
        // value.
        val intent = ServiceSelectionDelegate.startCreateRequestActivity(activity, "ac_service", "AC", null, ScheduledBookingContext("plan"), null)
        assertEquals("com.welbevia.welbevia.service_selection.CreateRequestActivity", intent.component!!.className)
        val model = intent.getParcelableExtra<CreateRequestActivityModel>("data")!!
        assertEquals("ac_service", model.categoryKey)
        // a missing screen source goes to the screen as ""
        assertEquals("", model.screenSource)
    }

    @Test
    fun theLocationScreenIsAskedForAResultUnderTheCallersRequestCode() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // Among these arguments, "search" is expected back as the model's address and 77 as the
        // request code.
        ServiceSelectionDelegate.startLocationScreenActivityForResult(activity, true, false, "search", true, false, 15f, "ac_service", false, 77)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(77, started.requestCode)
        assertEquals("com.welbevia.welbevia.core.nb_flow.listing.LocationScreenActivity", started.intent.component!!.className)
        val model = started.intent.getParcelableExtra<LocationScreenActivityModel>("data")!!
        assertEquals(0, model.flags)
        assertEquals("search", model.address)
    }

    @Test
    fun aCategoryLandingPageOpensThePageDetailScreenForTheCategory() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        ServiceSelectionDelegate.listener.startCategoryLandingPageActivity(activity, "ac_service")
        // This screen is started with a plain start rather than for result, so nextStartedActivity
        // is read instead.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.welbevia.welbevia.core.luminosity.PageDetailActivity", intent.component!!.className)
        // This model travels as a Serializable under its own key, unlike the Parcelable data extra
        // used for the other two screens.
        val model = intent.getSerializableExtra("pageDetailActivityModel") as com.welbevia.welbevia.core.luminosity.PageDetailActivityModel
        assertEquals("ac_service", model.categoryKey)
    }
}
