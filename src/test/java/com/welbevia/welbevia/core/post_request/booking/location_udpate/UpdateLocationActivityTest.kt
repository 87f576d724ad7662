/*
 * Checks the screen that moves a booking's service location, started with an
 * UpdateLocationActivityModel read back from a hand-written Parcel. pin moves the presenter's
 * camera to a point, gives the screen address details for a city and taps the set-location button;
 * press answers the latest AlertDialog. Each step idles the main looper so that dialogs and
 * results exist before the next call reads them. A pin 0.0004° from the booking's point on each
 * axis is handed back. The same pin in another city is refused on screen, and one 0.0784° further
 * north raises a dialog.
 */
package com.welbevia.welbevia.core.post_request.booking.location_udpate

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.model.LatLng
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.compass.AddressFetcher
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.util.Navigation.models.UpdateLocationActivityModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The booking's new service location: a near pin in the booking's city is confirmed and handed back; another city is refused; a far pin asks again. */
@RunWith(RobolectricTestRunner::class)
class UpdateLocationActivityTest {
    private fun open(): UpdateLocationActivity {
        ReactTestHost.context
        // The writes must follow the order and types in which the model's Parcel constructor reads
        // them, and setDataPosition(0) rewinds so that reading starts at the first value.
        val p = Parcel.obtain()
        p.writeByte(1); p.writeParcelable(LatLng(12.9716, 77.5946), 0); p.writeString("MG Road"); p.writeInt(1)
        p.writeString("Bangalore"); p.writeString("MG Road"); p.writeFloat(500f); p.writeByte(0); p.writeByte(0)
        p.writeString(null); p.writeByte(0)
        p.setDataPosition(0)
        val intent = Intent(RuntimeEnvironment.getApplication(), UpdateLocationActivity::class.java)
            .putExtra(NavigationUtil.KEY_DATA, UpdateLocationActivityModel(p))
        return Robolectric.buildActivity(UpdateLocationActivity::class.java, intent).setup().get()
    }

    private fun pin(screen: UpdateLocationActivity, lat: Double, lng: Double, city: String) {
        screen.mPresenter.onCameraPositionChanged(lat, lng, 0f, false)
        val details = AddressFetcher.AddressDetails()
        // Only the city and the neighborhood are set; the city is what the Bangalore and Mumbai
        // cases differ on.
        AddressFetcher.AddressDetails.setCity(details, city)
        AddressFetcher.AddressDetails.setNeighborhood(details, "Brigade Road")
        screen.setAddressDetails(details)
        screen.findViewById<View>(R.id.tv_set_service_location_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun press(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aConfirmedLocationIsHandedBack() {
        val screen = open()
        pin(screen, 12.9720, 77.5950, "Bangalore")
        // Two positive presses come before the result is read; press idles after each, so a dialog
        // that the first press opens is the latest one when the second is made.
        press(AlertDialog.BUTTON_POSITIVE)
        press(AlertDialog.BUTTON_POSITIVE)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        assertTrue(result.getBooleanExtra("refresh_screen", false))
        assertEquals("Bangalore", result.getParcelableExtra<AddressFetcher.AddressDetails>("new_location_data")!!.getCity())
    }

    @Test
    fun anotherCityIsRefused() {
        val screen = open()
        pin(screen, 12.9720, 77.5950, "Mumbai")
        assertEquals(View.VISIBLE, screen.tvErrorMessage.visibility)
        // A refused city leaves the button unclickable as well as showing the error, and the
        // screen stays open.
        assertFalse(screen.tvUpdateLocationButton.isClickable)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aFarPinAsksAgainAndCancelKeepsTheScreen() {
        val screen = open()
        pin(screen, 13.0500, 77.5946, "Bangalore")
        press(AlertDialog.BUTTON_NEGATIVE)
        assertFalse(screen.isFinishing)
    }
}
