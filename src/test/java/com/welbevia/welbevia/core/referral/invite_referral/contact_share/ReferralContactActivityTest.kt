/*
 * Runs ReferralContactActivity over a content resolver whose phone query returns fixed rows, then
 * checks both the rows it lists and what StandInServer records for the user. Each test signs in by
 * storing a session token under the "token" preference, registers the cursor, builds the activity
 * and polls the main looper until the list and the store reach the expected state. The second test
 * also filters by search, invites the filtered row, and rebuilds the screen to see that the invite
 * was kept.
 */
package com.welbevia.welbevia.core.referral.invite_referral.contact_share

import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backendstub.StandInServer
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.referral.models.SingleInviteActionData
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor

/** The referral contact screen lists the phone's contacts (a number once) and saves them on the backend. */
@RunWith(RobolectricTestRunner::class)
class ReferralContactActivityTest {
    private val server = StandInServer.shared()

    /**
     * Minimal cursor over in-memory rows that overrides only moveToNext, getString and close;
     * columns are read by index into each row array.
     */
    private class Contacts(val rows: List<Array<String?>>) : BaseCursor() {
        // Starts before the first row, so the first moveToNext lands on row 0.
        var i = -1
        // Pre-increments and then compares, so with three rows the calls return true, true, true
        // and then false, which ends iteration.
        override fun moveToNext() = ++i < rows.size
        override fun getString(column: Int) = rows[i][column]
        override fun close() {}
    }

    @Test
    fun thePhonesContactsAreListedAndSaved() {
        val user = server.store.newUser("+91", "9800077002")
        // A new phone number per test gives each test its own user record in the store.
        PrefsUtil.putString("token", server.store.openSession(user, "device-contacts"))
        // The first and third rows hold the same digits once the space is dropped, so two distinct
        // numbers remain; the third column is null in every row.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).setCursor(Phone.CONTENT_URI, Contacts(listOf(
            arrayOf("Asha", "98000 11111", null), arrayOf("Ravi", "9800022222", null), arrayOf("Asha 2", "9800011111", null))))
        val activity = Robolectric.buildActivity(ReferralContactActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_contacts)
        val end = System.currentTimeMillis() + 60_000
        // Waits on both conditions, two listed rows and two saved numbers, because the list and
        // the backend save are checked separately.
        while ((list.adapter?.itemCount != 2 || user.savedContacts.size < 2) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(2, list.adapter?.itemCount)
        // The space is removed and the repeated number is saved once, giving two entries in this
        // order.
        assertEquals(listOf("9800011111", "9800022222"), user.savedContacts)
    }

    /**
     * A contact found by the search is the one invited (the row's position is the filtered list's), and the
     * backend keeps the invite: the screen opened again shows that contact invited.
     */
    @Test
    fun aSearchedContactIsTheOneInvited() {
        val user = server.store.newUser("+91", "9800077009")
        PrefsUtil.putString("token", server.store.openSession(user, "device-contacts2"))
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).setCursor(Phone.CONTENT_URI, Contacts(listOf(
            arrayOf("Asha", "9800011111", null), arrayOf("Ravi", "9800022222", null))))
        // as the refer screen opens it (contactPermissionGranted), with the invite's share text
        val invite = SingleInviteActionData(null, null, null, "Join with my code", null, null, null)
        // The invite travels under NavigationUtil.KEY_DATA, and the same intent is reused for the
        // second launch below.
        val intent = Intent(RuntimeEnvironment.getApplication(), ReferralContactActivity::class.java).putExtra(NavigationUtil.KEY_DATA, invite)
        val activity = Robolectric.buildActivity(ReferralContactActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_contacts)
        val end = System.currentTimeMillis() + 60_000
        while (list.adapter?.itemCount != 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Search text that matches only the second contact, so after filtering that contact sits
        // at position 0.
        activity.findViewById<EditText>(R.id.search_bar).setText("Ravi")
        // Moves the looper clock 400 ms ahead, so any delayed handling of the search text runs
        // before layout.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Clicks refer on child 0, the filtered row; the invite should go to the second contact,
        // not to the first row of the full list.
        list.getChildAt(0).findViewById<View>(R.id.refer_contact).performClick()
        // Gives 600 ms of looper time for the click to be handled and the row rebound before the
        // list is laid out again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.invitation_send).visibility)

        // A separate 60-second deadline, shared by both waits below.
        val later = System.currentTimeMillis() + 60_000
        // Only sleeps, without idling the looper, until the store records an invite.
        while (user.invitedContacts.isEmpty() && System.currentTimeMillis() < later) Thread.sleep(10)
        // Registers the cursor again, because the first one has already been read past its last
        // row and its moveToNext keeps returning false.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).setCursor(Phone.CONTENT_URI, Contacts(listOf(
            arrayOf("Asha", "9800011111", null), arrayOf("Ravi", "9800022222", null))))
        // Builds a second activity with the same intent; the sent label on the second row is
        // expected to come from what the store kept.
        val again = Robolectric.buildActivity(ReferralContactActivity::class.java, intent).setup().get()
        val rows = again.findViewById<RecyclerView>(R.id.rv_contacts)
        // Lays the list out on every call so that child 1 exists once the data arrives; before
        // that it returns null.
        fun ravi(): View? {
            rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
            return rows.getChildAt(1)?.findViewById(R.id.invitation_send)
        }
        while (ravi()?.visibility != View.VISIBLE && System.currentTimeMillis() < later) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // In the unfiltered order the invited contact is second, so the first row has no label and
        // the second row shows it.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(0, 1).map { rows.getChildAt(it).findViewById<View>(R.id.invitation_send).visibility })
    }
}
