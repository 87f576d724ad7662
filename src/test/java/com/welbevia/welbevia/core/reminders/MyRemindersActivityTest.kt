/*
 * Opens MyRemindersActivity for a signed-in user, a signed-out user and a user not yet opted in to
 * WhatsApp, then polls the main looper until the screen shows the list, the error state or the
 * opt-in toggle. Bookings and users are put straight into StandInServer's store, and both the
 * screen's views and the store are checked. Each test first reads ReactTestHost.context so that
 * object is initialized before any activity starts.
 */
package com.welbevia.welbevia.core.reminders

import android.app.Activity
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backendstub.StandInServer
import backendstub.Store
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.common.util.deeplinks.DeeplinkHandler
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reminders deep link opens the screen, which lists the reminders of the user's upcoming bookings. */
@RunWith(RobolectricTestRunner::class)
class MyRemindersActivityTest {
    private val server = StandInServer.shared()

    @Test
    fun theRemindersLinkListsUpcomingBookings() {
        ReactTestHost.context
        val user = server.store.newUser("+91", "9000070001")
        // The session token goes into the user data's alternatePhone; this test does not set the
        // token preference.
        LoginUtilImpl.setUserData(UserData().apply { userId = user.id; alternatePhone = server.store.openSession(user, "device-r") })
        // Only this confirmed booking is expected in the list; the cancelled one, which has no
        // slot, is there to be left out, so the list shows one row.
        server.store.bookings["bk_r1"] = Store.Booking().apply { id = "bk_r1"; userId = user.id; status = "confirmed"; categoryKey = "plumbers"; slot = "2026-12-20 10:00" }
        server.store.bookings["bk_r2"] = Store.Booking().apply { id = "bk_r2"; userId = user.id; status = "cancelled"; categoryKey = "plumbers" }

        // A plain activity that is never set up, used only as the context that starts the next
        // screen.
        val host = Robolectric.buildActivity(Activity::class.java).get()
        // DeeplinkHandler handles the link, and the activity start it makes is read back below so
        // the screen is launched with exactly that intent.
        DeeplinkHandler.openMyReminders(host, Uri.parse("welbevia://myreminders?action=open_myreminders"))
        val screen = Robolectric.buildActivity(MyRemindersActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.my_reminders_recycler_view)
        val end = System.currentTimeMillis() + 60_000
        // Waits for an adapter to be set rather than for a row count.
        while (list.adapter == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Two bookings are in the store and one is listed.
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun aSignedOutUserSeesTheErrorState() {
        ReactTestHost.context
        // Signs out before the screen is built, so the screen starts with no user.
        LoginUtilImpl.logoutUser()
        val screen = Robolectric.buildActivity(MyRemindersActivity::class.java).setup().get()
        val error = screen.findViewById<View>(R.id.error_state)
        val end = System.currentTimeMillis() + 60_000
        // Polls until the error view is visible or 60 seconds pass.
        while (error.visibility != View.VISIBLE && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(View.VISIBLE, error.visibility)
    }

    /** A user not yet on WhatsApp is offered the toggle with the reminders; turning it on opts them in. */
    @Test
    fun theWhatsappToggleOptsTheUserIn() {
        ReactTestHost.context
        val user = server.store.newUser("+91", "9000070002")
        // The same token goes into both the user data and the token preference.
        val token = server.store.openSession(user, "device-r2")
        LoginUtilImpl.setUserData(UserData().apply { userId = user.id; alternatePhone = token })
        PrefsUtil.putString("token", token)

        val screen = Robolectric.buildActivity(MyRemindersActivity::class.java).setup().get()
        val permission = screen.findViewById<View>(R.id.whatsapp_permission_layout)
        val end = System.currentTimeMillis() + 60_000
        while (permission.visibility != View.VISIBLE && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(View.VISIBLE, permission.visibility)
        // Setting isChecked in code fires the switch's change listener, just as a tap would.
        screen.findViewById<SwitchCompat>(R.id.whatsapp_toggle).isChecked = true
        // Reuses the first deadline and waits until the store's user record is opted in.
        while (!user.whatsappOptIn && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(user.whatsappOptIn)
    }
}
