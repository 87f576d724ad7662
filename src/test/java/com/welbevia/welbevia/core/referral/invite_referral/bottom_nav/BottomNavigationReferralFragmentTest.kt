/*
 * Drives the home activity onto its rewards tab as a signed-in user, clicks the contact-share
 * button on the first single referral row, and checks that the READ_CONTACTS request goes through
 * the activity and that granting it starts ReferralContactActivity. The session is built with
 * StandInServer before the activity exists. The test then polls the main looper until the referral
 * list has loaded, and an @After step signs the user out and reloads the default tabs so later
 * tests do not start with this state.
 */
package com.welbevia.welbevia.core.referral.invite_referral.bottom_nav

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backendstub.StandInServer
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationManager
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab
import com.welbevia.welbevia.core.referral.basemodels.SingleReferralItemModel
import com.welbevia.welbevia.core.referral.invite_referral.InviteReferralItemAdapter
import com.welbevia.welbevia.core.referral.invite_referral.contact_share.ReferralContactActivity
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home's rewards tab shows the referral page; its contacts permission is asked through the home. */
@RunWith(RobolectricTestRunner::class)
class BottomNavigationReferralFragmentTest {

    /**
     * Runs after each test and resets the signed-in user and the tab set that this test changed.
     */
    @After
    fun signOutAndBackToTheDefaultTabs() {
        LoginUtilImpl.logoutUser()
        BottomNavigationManager.loadTabs(null)
    }

    /** Inviting from contacts on the rewards tab asks for the permission; once it is granted the contacts screen opens. */
    @Test
    fun grantingTheContactsPermissionOnTheRewardsTabOpensTheContacts() {
        val server = StandInServer.shared()
        val user = server.store.newUser("+91", "9800077011")
        // The session token from openSession goes into alternatePhone, and it is set before the
        // activity is built so the home starts signed in.
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = server.store.openSession(user, "device-rewards-tab")
            phoneNumber = "+91"; phoneDataValue = "9800077011"; countryId = "IND"; name = "Asha"
        })
        val home = Robolectric.buildActivity(BottomNavigationBaseActivity::class.java).setup().get()
        // Selects the tab by the enum's ordinal, so openNavigationFragment takes a position rather
        // than the enum itself.
        home.openNavigationFragment(BottomNavigationTab.REWARDS.ordinal)
        // Sixty-second deadline for the polling loop; when it passes the loop just stops, and the
        // lookups below then fail rather than wait forever.
        val end = System.currentTimeMillis() + 60_000
        // Looks the list up again on every pass, because it gives null until the rewards
        // fragment's view exists.
        fun list() = home.findViewById<RecyclerView>(R.id.invite_referral_recycler_view)
        // A null list makes the let give null, which is not true, so the loop keeps polling until
        // currentList holds at least one SingleReferralItemModel.
        while (list()?.let { (it.adapter as InviteReferralItemAdapter).currentList.any { m -> m is SingleReferralItemModel } } != true
            && System.currentTimeMillis() < end) {
            // Runs pending main-looper work, such as posted responses and list updates, then
            // sleeps briefly so background work can move on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val list = list()
        val adapter = list.adapter as InviteReferralItemAdapter
        // Measures and lays out the list in a fixed 1000x4000 box so that it creates view holders;
        // without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // Drops any activity starts queued during setup, so nextStartedActivity at the end can
        // only be the one that follows the grant.
        shadowOf(home).clearNextStartedActivities()
        // Clicks contact_share on the first single referral row; the !! fails the test if that row
        // was not laid out.
        list.findViewHolderForAdapterPosition(adapter.currentList.indexOfFirst { it is SingleReferralItemModel })!!
            .itemView.findViewById<View>(R.id.contact_share).performClick()
        // The recorded request carries the requestCode, which is echoed back to the activity
        // below.
        val request = shadowOf(home).lastRequestedPermission
        // single() also checks that exactly one permission was asked for.
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions.single())
        // Grants the permission on the application, so any permission check the activity makes
        // after the callback sees it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Calls the activity's result callback directly with the same requestCode, as the system
        // would after the dialog.
        home.onRequestPermissionsResult(request.requestCode, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(ReferralContactActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
