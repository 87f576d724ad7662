package com.welbevia.welbevia.core.bottomnavigation

import android.os.Looper
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import android.view.View
import android.widget.CompoundButton
import backendstub.StandInServer
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import com.welbevia.welbevia.ucshared.common.ui.UcInfoDialogHorizontalButtons
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.bottomnavigation.fragments.profile.BottomNavigationProfileFragment
import com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models.ProfileItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    companion object {
        init {
            StandInServer.shared()
        }
    }

    @Test
    fun signedOutProfileShowsTheLoginButtonAndOnlyTheFooterAndBackCloses() {
        LoginUtilImpl.logoutUser() // an earlier test's sign-in may still stand in this run
        // The clear runs inside synchronized on the store, so it cannot interleave with other code
        // that locks the same store.
        synchronized(StandInServer.shared().store) { StandInServer.shared().store.deviceUser.clear() } // and its device at the stand-in
        ReactTestHost.context
        // setup() runs create, start, postCreate, resume and visible, so the fragment is attached
        // before it is looked up.
        val screen = Robolectric.buildActivity(ProfileActivity::class.java).setup()
        try {
            val activity = screen.get()
            val profile = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
                as BottomNavigationProfileFragment
            // refreshPage starts the profile load, and the answer arrives asynchronously; hence
            // the polling loop.
            profile.refreshPage()
            // The stand-in refuses the profile to a signed-out user: the error path leaves the footer.
            val end = System.currentTimeMillis() + 60_000
            // Each idle runs the queued main-looper tasks, and the short sleep gives background
            // replies time to post more. The loop exits on the first non-empty list or at the
            // 60-second deadline; a timeout shows up as the assertion failure below.
            while (profile.items.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // Exactly one item, the logo footer: no menu rows are built for a signed-out user.
            assertEquals(listOf(ProfileItem.ProfileItemType.LOGO_FOOTER), profile.items.map { it.type })
            // An adapter count of one shows the single item also reached the RecyclerView.
            assertEquals(1, profile.recyclerView.adapter!!.itemCount)
            assertEquals(View.VISIBLE, profile.loginLogoutButton.visibility)

            // With no sub-page open, back must finish the profile activity.
            activity.onBackPressed()
            assertTrue(activity.isFinishing)
        } finally {
            // The profile follows every later sign-in and sign-out (the app's shared login LiveData) until destroyed.
            screen.pause().stop().destroy()
            // Its last profile calls are still out: their 401s (each logs out) land here, not on the next test's sign-in.
            val quiet = System.currentTimeMillis() + 2_000
            // The drain runs for a fixed two seconds rather than until a condition, so any late
            // replies are handled inside this test.
            while (System.currentTimeMillis() < quiet) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
    }

    @Test
    fun theSettingsRowOpensTheWhatsAppSwitchAtTheUsersOptInAndOffAsksFirst() {
        val store = StandInServer.shared().store
        val user = store.newUser("+91", "9800055511").apply { whatsappOptIn = true }
        LoginUtilImpl.setUserData(UserData().apply {
            // The session opened for this user and device goes into the alternatePhone field, so
            // the profile calls are made as this signed-in user.
            userId = user.id; alternatePhone = store.openSession(user, "device-pf")
            phoneNumber = "+91"; phoneDataValue = "9800055511"; countryId = "IND"; name = "Asha"
        })
        ReactTestHost.context
        val screen = Robolectric.buildActivity(ProfileActivity::class.java).setup()
        try {
            val activity = screen.get()
            val profile = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as BottomNavigationProfileFragment
            profile.refreshPage()
            val end = System.currentTimeMillis() + 60_000
            // This test waits for the SETTINGS row in particular, which only a signed-in load
            // produces.
            while (profile.items.none { it.type == ProfileItem.ProfileItemType.SETTINGS } && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // Tapping settings switches the fragment to a filtered list, whose adapter is read
            // next.
            profile.onItemClick(profile.items.first { it.type == ProfileItem.ProfileItemType.SETTINGS })
            val rows = profile.filteredAdapter!!
            // The view holder at position 0 is created and bound by hand instead of waiting for a
            // layout pass. The test expects that row to carry the WhatsApp toggle.
            val row = rows.createViewHolder(profile.recyclerView, rows.getItemViewType(0)).also { rows.bindViewHolder(it, 0) }
            val toggle = row.itemView.findViewById<CompoundButton>(ViewIds.profile_toggle)
            assertEquals(View.VISIBLE, toggle.visibility)
            assertTrue(toggle.isChecked)
            // Unchecking is an opt-out, which must open a confirmation dialog rather than apply at
            // once.
            toggle.isChecked = false
            // The idle lets the fragment transaction that adds the dialog commit.
            shadowOf(Looper.getMainLooper()).idle()
            // The dialog is looked up by its tag in the profile's child fragment manager.
            assertTrue(profile.childFragmentManager.findFragmentByTag(UcInfoDialogHorizontalButtons.TAG) != null)
        } finally {
            screen.pause().stop().destroy() // the profile leaves the shared EventBus
            LoginUtilImpl.logoutUser()
            // The whatsapp_optin preference is removed so later tests do not read this test's
            // value.
            PrefsUtil.remove("whatsapp_optin")
        }
    }

    @Test
    fun theMyRatingsRowOpensTheBookingsListAndHelpTheHelpCenter() {
        val store = StandInServer.shared().store
        // Each test uses a different phone number (…11, …12, …13), so its user stays separate in
        // the shared store.
        val user = store.newUser("+91", "9800055512")
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = store.openSession(user, "device-pr")
            phoneNumber = "+91"; phoneDataValue = "9800055512"; countryId = "IND"; name = "Ravi"
        })
        ReactTestHost.context
        val screen = Robolectric.buildActivity(ProfileActivity::class.java).setup()
        try {
            val profile = screen.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as BottomNavigationProfileFragment
            profile.refreshPage()
            val end = System.currentTimeMillis() + 60_000
            // The test waits for the MY_RATINGS row, which appears only after the signed-in
            // profile has loaded.
            while (profile.items.none { it.type == ProfileItem.ProfileItemType.MY_RATINGS } && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // the row's tap action names no static page: the bookings list opens (the row had no tap action and threw)
            profile.onItemClick(profile.items.first { it.type == ProfileItem.ProfileItemType.MY_RATINGS })
            // The opened screen's route travels in the "bundle" extra and must equal the
            // bookings-list route that NavigationUtil builds.
            val route = shadowOf(screen.get()).nextStartedActivity.getBundleExtra("bundle")!!.getString("route")
            assertEquals(com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil.getBookingsListRNRoute(), route)
            // the help row opens the help center (it too had no tap action and threw)
            profile.onItemClick(profile.items.first { it.type == ProfileItem.ProfileItemType.HELP })
            // Each nextStartedActivity call pops one recorded start, so this reads the help row's
            // intent rather than the ratings one.
            assertEquals("helpcenter/helpcenter_flow", shadowOf(screen.get()).nextStartedActivity.getBundleExtra("bundle")!!.getString("route"))
        } finally {
            screen.pause().stop().destroy()
            LoginUtilImpl.logoutUser()
        }
    }

    @Test
    fun theMyGiftCardsAndMyRemindersRowsOpenTheirScreens() {
        val store = StandInServer.shared().store
        val user = store.newUser("+91", "9800055513")
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = store.openSession(user, "device-pg")
            phoneNumber = "+91"; phoneDataValue = "9800055513"; countryId = "IND"; name = "Meera"
        })
        ReactTestHost.context
        val screen = Robolectric.buildActivity(ProfileActivity::class.java).setup()
        try {
            val profile = screen.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as BottomNavigationProfileFragment
            profile.refreshPage()
            val end = System.currentTimeMillis() + 60_000
            // The test waits for MY_GIFT_CARDS, the row it taps first.
            while (profile.items.none { it.type == ProfileItem.ProfileItemType.MY_GIFT_CARDS } && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // the stand-in's my_gift_cards row is listed (it was read by nothing) and opens the sent and received cards
            profile.onItemClick(profile.items.first { it.type == ProfileItem.ProfileItemType.MY_GIFT_CARDS })
            // These rows open native screens, so they are checked by the started component's class
            // name rather than by a route.
            assertEquals(com.welbevia.welbevia.core.gift_card.SentReceivedGiftCardsActivity::class.java.name,
                shadowOf(screen.get()).nextStartedActivity.component!!.className)
            // the My reminders row opens the user's reminders (its case was empty)
            profile.onItemClick(profile.items.first { it.type == ProfileItem.ProfileItemType.MY_REMINDERS })
            assertEquals(com.welbevia.welbevia.core.reminders.MyRemindersActivity::class.java.name,
                shadowOf(screen.get()).nextStartedActivity.component!!.className)
        } finally {
            // The activity is destroyed before sign-out so the live profile does not react to the
            // sign-out.
            screen.pause().stop().destroy()
            LoginUtilImpl.logoutUser()
        }
    }
}
