/*
 * Binds ReferralContactAdapter rows directly, without an activity, and checks what each row shows
 * and which listener call a click makes. bind builds an adapter over one contact, creates a holder
 * in a bare FrameLayout and binds position 0. The listener records each call as a string in
 * opened.
 */
package com.welbevia.welbevia.core.referral.invite_referral.contact_share

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.referral.models.ContactModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReferralContactAdapterTest {

    private val opened = mutableListOf<String>()
    private val listener = object : ReferralContactAdapter.ContactActionListener {
        // Records each call as text, so a test can compare the whole call sequence in one
        // assertion.
        override fun openShareSheet(position: Int) { opened += "share:$position" }
        override fun openWhatsApp(number: String, position: Int) { opened += "wa:$number:$position" }
    }

    private fun bind(contact: ContactModel, whatsApp: Boolean): View {
        // The third argument is an adapter-wide flag that turns the WhatsApp path on or off.
        val adapter = ReferralContactAdapter(listener, arrayListOf(contact), whatsApp)
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    @Test
    fun aContactWithoutPhotoShowsInitialsAndInvitesOverWhatsApp() {
        // The name has leading, trailing and doubled spaces and lowercase words, and the expected
        // initials are AR.
        val row = bind(ContactModel(" asha  rao ", "98450"), whatsApp = true)

        assertEquals("AR", row.findViewById<TextView>(ViewIds.name_initials).text.toString())
        // With WhatsApp on, the generic refer button stays hidden.
        assertEquals(View.GONE, row.findViewById<View>(ViewIds.refer_contact).visibility)
        row.findViewById<View>(ViewIds.whatsapp_share).performClick()
        // The click passes the raw number and the row's position, 0.
        assertEquals(listOf("wa:98450:0"), opened)
    }

    @Test
    fun anInvitedContactOnlyShowsTheSentLabel() {
        // isSelected marks the contact as already invited; WhatsApp is off here, so the hidden
        // refer button follows from the invite alone.
        val row = bind(ContactModel("Ravi", "1", isSelected = true), whatsApp = false)

        assertEquals(View.VISIBLE, row.findViewById<View>(ViewIds.invitation_send).visibility)
        assertEquals(View.GONE, row.findViewById<View>(ViewIds.refer_contact).visibility)
    }
}
