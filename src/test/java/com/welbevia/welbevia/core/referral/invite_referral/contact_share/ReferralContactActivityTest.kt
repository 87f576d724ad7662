package com.welbevia.welbevia.core.referral.invite_referral.contact_share

import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.recyclerview.widget.RecyclerView
import backendstub.StandInServer
import com.welbevia.welbevia.core.R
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

    private class Contacts(val rows: List<Array<String?>>) : BaseCursor() {
        var i = -1
        override fun moveToNext() = ++i < rows.size
        override fun getString(column: Int) = rows[i][column]
        override fun close() {}
    }

    @Test
    fun thePhonesContactsAreListedAndSaved() {
        val user = server.store.newUser("+91", "9800077002")
        PrefsUtil.putString("token", server.store.openSession(user, "device-contacts"))
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).setCursor(Phone.CONTENT_URI, Contacts(listOf(
            arrayOf("Asha", "98000 11111", null), arrayOf("Ravi", "9800022222", null), arrayOf("Asha 2", "9800011111", null))))
        val activity = Robolectric.buildActivity(ReferralContactActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_contacts)
        val end = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount != 2 || user.savedContacts.size < 2) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(2, list.adapter?.itemCount)
        assertEquals(listOf("9800011111", "9800022222"), user.savedContacts)
    }
}
