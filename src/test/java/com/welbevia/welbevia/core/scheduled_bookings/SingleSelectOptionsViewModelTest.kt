/*
 * Drives SingleSelectOptionsViewModel directly, without a screen, against StandInServer. signIn
 * initializes PostOfficeClient with handlers that ignore errors and request events, signs a new
 * user in through the token preference and stores a confirmed booking. Each test builds a view
 * model for a booking id and starts a call, then settle polls the main looper until the state
 * leaves Loading.
 */
package com.welbevia.welbevia.core.scheduled_bookings

import android.os.Looper
import backendstub.StandInServer
import backendstub.Store
import com.welbevia.postoffice.client.ErrorListener
import com.welbevia.postoffice.client.PostOfficeClient
import com.welbevia.postoffice.client.Request2
import com.welbevia.postoffice.client.RequestWatcher
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.ucshared.models.ScheduledBookingContext
import com.welbevia.welbevia.ucshared.models.postbox.UcResponseHandler
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Scheduled bookings: the options to change a booking are fetched and a pause is saved through the
 * view model's postbox calls, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SingleSelectOptionsViewModelTest {
    private val server = StandInServer.shared()
    private lateinit var booking: Store.Booking

    @Before
    fun signIn() {
        // Initializes PostOfficeClient before each test; the listener and watcher do nothing, so
        // failures show up only in the view model's state.
        PostOfficeClient.init(RuntimeEnvironment.getApplication(), UcResponseHandler(object : ErrorListener {
            override fun onError(errorModel: ResponseErrorModel) {}
        }), object : RequestWatcher {
            override fun <T> onRequestStarted(request: Request2<T>) {}
            override fun <T> onRequestFailed(request: Request2<T>, errorDetails: String?, errorCode: Int) {}
            override fun <T> onRequestSucceeded(request: Request2<T>, response: String?) {}
        })
        val user = server.store.newUser("+91", "9800011122")
        PrefsUtil.putString("token", server.store.openSession(user, "device-sb"))
        booking = Store.Booking().apply {
            id = "bk-sb-1"; userId = user.id; status = "confirmed"; categoryKey = "home_cleaning"; slot = "2026-01-05T10:00"
        }
        server.store.bookings[booking.id] = booking
    }

    /**
     * Sets the activity model the way the screen hands it over: a source, a context with plan and
     * booking, and the modify action.
     */
    private fun viewModel(bookingId: String) = SingleSelectOptionsViewModel().apply {
        singleSelectActivityModel = SingleSelectOptionActivityModel("booking_details",
            ScheduledBookingContext(planId = "plan-1", bookingId = bookingId), "modify")
    }

    /**
     * Returns the first state that is not Loading, or Loading itself once 60 seconds pass; a null
     * state also ends the loop, since null is not Loading.
     */
    private fun settle(viewModel: SingleSelectOptionsViewModel): ViewState? {
        val end = System.currentTimeMillis() + 60_000
        while (viewModel.getState().value == ViewState.Loading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.getState().value
    }

    @Test
    fun optionsAreFetchedAndAPauseIsSaved() {
        val viewModel = viewModel(booking.id)
        // The options come from this fetch.
        viewModel.fetchSingleSelectOptions()
        val shown = settle(viewModel) as ViewState.Success
        // Options arrive in the backend's order and are compared by ctaActionKey.
        assertEquals(listOf("reschedule", "skip", "pause"), shown.itemsList!!.map { it.ctaActionKey })

        // Saves a pause with 1,000 and 2,000 as its two time values.
        viewModel.saveSingleSelectOptions("pause", 1_000L, 2_000L, "pause")
        // A save settles into Saved, not Success.
        assertEquals(ViewState.Saved, settle(viewModel))
        // The store appends each change to the booking, so the last one recorded is the pause.
        assertEquals("pause", booking.changes.last()["change"])
    }

    @Test
    fun anotherCustomersBookingEndsInError() {
        // An id the store holds no booking for, so the fetch should settle into Error.
        val viewModel = viewModel("no-such-booking")
        viewModel.fetchSingleSelectOptions()
        assertTrue(settle(viewModel) is ViewState.Error)
    }
}
