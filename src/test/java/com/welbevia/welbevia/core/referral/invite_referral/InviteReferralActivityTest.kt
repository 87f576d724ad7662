/*
 * Opens the refer-and-earn screen the way the profile does, through NavigationUtil, for a new
 * StandInServer user whose session is set in LoginUtilImpl. The inviteRow helper waits until the
 * adapter holds the invite row, lays out the list and returns that row's view. It also fills user
 * and screen for the tests. The tests then click the share and contact buttons and read the header
 * binding.
 */
package com.welbevia.welbevia.core.referral.invite_referral

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backendstub.StandInServer
import backendstub.Store
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.databinding.ReferralInfoBinding
import com.welbevia.welbevia.core.referral.basemodels.HeaderItem
import com.welbevia.welbevia.core.referral.basemodels.SingleReferralItemModel
import com.welbevia.welbevia.core.referral.invite_referral.contact_share.ReferralContactActivity
import com.welbevia.welbevia.ucshared.base.databinding.DataBindingViewHolder
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Refer and earn, opened as the profile opens it: the invite row gives out the customer's code and invites contacts. */
@RunWith(RobolectricTestRunner::class)
class InviteReferralActivityTest {
    private val server = StandInServer.shared()
    /**
     * Set by inviteRow, so each test must call it before reading user or screen.
     */
    private lateinit var user: Store.User
    private lateinit var screen: InviteReferralActivity

    /**
     * Each test passes its own phone number, so every run creates a separate user and device
     * session.
     */
    private fun inviteRow(phone: String): View {
        user = server.store.newUser("+91", phone)
        LoginUtilImpl.setUserData(UserData().apply {
            // The session token from openSession is stored in alternatePhone of the user data.
            userId = user.id; alternatePhone = server.store.openSession(user, "device-invite-$phone")
            phoneNumber = "+91"; phoneDataValue = phone; countryId = "IND"; name = "Asha"
        })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NavigationUtil.startInviteAndReferActivity(host)
        screen = Robolectric.buildActivity(InviteReferralActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.invite_referral_recycler_view)
        val adapter = list.adapter as InviteReferralItemAdapter
        val end = System.currentTimeMillis() + 60_000
        // Polls every 10 ms for up to 60 seconds until the fetched list holds a
        // SingleReferralItemModel.
        while (adapter.currentList.none { it is SingleReferralItemModel } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A 4000-pixel-tall layout binds enough rows that the invite row has a view holder; an
        // unbound position would return null and fail the !!.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return list.findViewHolderForAdapterPosition(adapter.currentList.indexOfFirst { it is SingleReferralItemModel })!!.itemView
    }

    @Test
    fun theInviteRowSharesTheReferralCode() {
        inviteRow("9800077008").findViewById<View>(R.id.app_view_1).performClick()
        val clip = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The clipboard text is passed as the failure message, so a mismatch shows what was
        // copied.
        assertTrue(clip.getItemAt(0).text.toString(), clip.getItemAt(0).text.contains(user.referralCode))
    }

    /** Inviting from contacts asks for the permission; once it is granted the contacts screen opens. */
    @Test
    fun grantingTheContactsPermissionOpensTheContacts() {
        // Tapping contact share asks for READ_CONTACTS as its single requested permission.
        inviteRow("9800077010").findViewById<View>(R.id.contact_share).performClick()
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(screen).lastRequestedPermission.requestedPermissions.single())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The permission result is passed back by hand with the recorded request code; only then
        // does the screen act on the grant.
        screen.onRequestPermissionsResult(shadowOf(screen).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(ReferralContactActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun theInviteHeaderShowsItsTexts() {
        // The row's parent is the RecyclerView itself, so the header can be found in the same
        // list.
        val list = inviteRow("9800077012").parent as RecyclerView
        val adapter = list.adapter as InviteReferralItemAdapter
        val header = (list.findViewHolderForAdapterPosition(adapter.currentList.indexOfFirst { it is HeaderItem }) as DataBindingViewHolder<*>).binding as ReferralInfoBinding
        // The header shows the rupee sign before Store.REFERRAL_REWARD, and the title reads "Your
        // code" followed by the user's code.
        assertEquals("Invite friends, get \u20b9" + Store.REFERRAL_REWARD, header.text.text.toString())
        assertEquals("Your code " + user.referralCode, header.title.text.toString())
    }
}
