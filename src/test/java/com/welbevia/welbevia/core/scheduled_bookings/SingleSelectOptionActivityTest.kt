/*
 * Checks the intent builder for SingleSelectOptionActivity, then runs the screen against
 * StandInServer for one signed-in customer's booking. openModify creates the user and a confirmed
 * booking in the store, opens the screen in modify mode, and waits through waitFor until three
 * options are listed and laid out. The tests then click an option and either confirm its dialog or
 * open its calendar, and check the activity result, the booking's status in the store or the
 * calendar's range.
 */
package com.welbevia.welbevia.core.scheduled_bookings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CalendarView
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.core.databinding.SingleSelectOptionBinding
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder
import com.welbevia.welbevia.ucshared.common.ui.UCCalendarViewDialog
import backendstub.StandInServer
import backendstub.Store
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.common.ui.UCInfoDialogVerticalButtons
import com.welbevia.welbevia.ucshared.models.ScheduledBookingContext
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SingleSelectOptionActivityTest {

    /**
     * Polls for up to 60 seconds, running main-looper work between sleeps; on timeout it returns
     * without failing, and the assertion that follows fails instead.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theSkipOptionsScreenGetsItsBookingAction() {
        // The third argument, the scheduled booking context, is null; only the class and the
        // action are checked.
        val intent = NavigationUtil.getSingleSelectOptionActivityIntent(RuntimeEnvironment.getApplication(), "bookings", null, "pause")

        assertEquals(SingleSelectOptionActivity::class.java.name, intent.component!!.className)
        // The model travels as a parcelable under NavigationUtil.KEY_DATA.
        assertEquals("pause", intent.getParcelableExtra<SingleSelectOptionActivityModel>(NavigationUtil.KEY_DATA)!!.action)
    }

    /** Opens a signed-in customer's booking's modify options, laid out once its three options came. */
    private fun openModify(phone: String, device: String, bookingId: String): Triple<Store.Booking, SingleSelectOptionActivity, RecyclerView> {
        val server = StandInServer.shared()
        val user = server.store.newUser("+91", phone)
        // Stores the session token under the token preference for the screen's calls.
        PrefsUtil.putString("token", server.store.openSession(user, device))
        val booking = Store.Booking().apply {
            // Each caller passes its own phone, device and booking id, so tests do not share users
            // or bookings in the store.
            id = bookingId; userId = user.id; status = "confirmed"; categoryKey = "home_cleaning"; slot = "2026-01-05T10:00"
        }
        server.store.bookings[booking.id] = booking
        // The context's bookingId points at the stored booking, and the modify action asks for its
        // change options.
        val intent = NavigationUtil.getSingleSelectOptionActivityIntent(RuntimeEnvironment.getApplication(), "bookings",
            ScheduledBookingContext(planId = "plan-1", bookingId = booking.id), "modify")
        val screen = Robolectric.buildActivity(SingleSelectOptionActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.activity_single_select_options_list)
        // Waits for three options; the view model test lists them as reschedule, skip and pause,
        // so position 1 is skip and position 2 is pause.
        waitFor { (list.adapter?.itemCount ?: 0) == 3 }
        // Layout creates the view holders that the tests look up by position.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return Triple(booking, screen, list)
    }

    /** A skip chosen on the screen is confirmed in its dialog and saved: the stand-in's booking is cancelled. */
    @Test
    fun aConfirmedSkipCancelsTheBooking() {
        val (booking, screen, list) = openModify("9800077311", "device-ss", "bk-ss-2")
        // Position 1 is the skip option.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The bottom button acts on the chosen option and brings up the confirmation dialog.
        screen.findViewById<View>(R.id.activity_single_select_options_bottom_cta).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // single() also asserts that exactly one such dialog is showing.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<UCInfoDialogVerticalButtons>().single()
        // Finds the confirming button by its visible text, and single() requires exactly one view
        // with that text.
        ArrayList<View>().also { dialog.requireView().findViewsWithText(it, "Yes", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        // The activity finishes once the save has returned.
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The skip reaches the store as a cancelled booking.
        assertEquals("cancelled", booking.status)
    }

    /** The pause option's end date opens the calendar over the days the option's range allows. */
    @Test
    fun aPausesEndDateCanBePickedFromTheFollowingDays() {
        val (_, screen, list) = openModify("9800077312", "device-ss3", "bk-ss-3")
        // Position 2 is the pause option; its holder is a data-binding holder whose root view
        // takes the click.
        val pause = list.findViewHolderForAdapterPosition(2) as DataBindingViewHolder<*>
        (pause.binding as SingleSelectOptionBinding).root.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Walks the dialog's view tree level by level: each step maps every ViewGroup to its
        // children, and the sequence ends when a level is empty because ifEmpty then gives null.
        val calendar = screen.supportFragmentManager.fragments.filterIsInstance<UCCalendarViewDialog>().single().requireView().let { v ->
            generateSequence(listOf(v)) { level -> level.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                .flatten().filterIsInstance<CalendarView>().single()
        }
        // The selectable range must span at least one day, 86,400,000 ms, between minDate and
        // maxDate.
        assertTrue(calendar.maxDate - calendar.minDate >= 24 * 60 * 60 * 1000L)
    }
}
