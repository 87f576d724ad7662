/*
 * Covers the accept-invite flow against StandInServer. One test checks that a referral deep link
 * opens AcceptInviteActivity with the link attached. Another opens the screen from that link for a
 * freshly signed-in friend and waits until the server records the inviter. The last opens the
 * screen from the notification route with no link. It replaces the analytics logger to catch the
 * categories event and restores it in a finally block. The session token goes into PrefsUtil under
 * "token" before each screen opens.
 */
package com.welbevia.welbevia.core.referral.accept_invite

import android.app.Activity
import android.net.Uri
import android.os.Looper
import backendstub.StandInServer
import androidx.lifecycle.ViewModelProvider
import com.welbevia.analytics_client.ucanalytics.AnalyticsDelegate
import com.welbevia.analytics_client.ucanalytics.AnalyticsFacade
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.util.deeplinks.DeeplinkHandler
import com.welbevia.welbevia.core.referral.models.ReferralState
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AcceptInviteActivityTest {

    @Test
    fun aReferralLinkOpensTheAcceptInviteScreen() {
        // The host activity is only created, not set up, because openAcceptReferral only needs it
        // to start an intent.
        val host = Robolectric.buildActivity(Activity::class.java).get()
        val uri = Uri.parse("https://www.services.example/referral?code=AB12")
        DeeplinkHandler.openAcceptReferral(host, uri)

        val started = shadowOf(host).nextStartedActivity
        assertEquals(AcceptInviteActivity::class.java.name, started.component!!.className)
        // The full link travels unchanged as the "branch_data" parcelable extra.
        assertEquals(uri, started.getParcelableExtra<Uri>("branch_data"))
    }

    /** The screen a referral link opens accepts the invite for a new customer and shows the answer. */
    @Test
    fun theScreenAcceptsTheInvite() {
        val server = StandInServer.shared()
        val inviter = server.store.newUser("+91", "9800077321")
        val friend = server.store.newUser("+91", "9800077322")
        // Stores the friend's session token so the screen's requests are made as the friend.
        PrefsUtil.putString("token", server.store.openSession(friend, "device-accept"))
        val host = Robolectric.buildActivity(Activity::class.java).get()
        // Unlike the first test, this link carries the inviter's code as referral_code, the
        // parameter the server matches.
        DeeplinkHandler.openAcceptReferral(host, Uri.parse("https://www.services.example/referral?referral_code=" + inviter.referralCode))
        val screen = Robolectric.buildActivity(AcceptInviteActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The accept request completes off the main thread and posts back, so the loop idles the
        // main looper every 10 ms for up to 60 seconds until the server marks the friend.
        val end = System.currentTimeMillis() + 60_000
        while (friend.referredBy == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // About 30 more rounds of idling let the screen handle the response after the server has
        // recorded it.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(inviter.id, friend.referredBy)
        assertFalse(screen.isFinishing)
    }

    /**
     * The rewards push opens the screen without a link; it shows the invite the customer accepted and the
     * categories its reward is good for (the screen's categories event, sent once they are laid out).
     */
    @Test
    fun theRewardsPushShowsTheAcceptedInvite() {
        val server = StandInServer.shared()
        val inviter = server.store.newUser("+91", "9800077323")
        // The friend is already linked to the inviter, so the status the screen fetches reports
        // the invite as accepted.
        val friend = server.store.newUser("+91", "9800077324").apply { referredBy = inviter.id }
        PrefsUtil.putString("token", server.store.openSession(friend, "device-accept-push"))
        val real = AnalyticsFacade.logger
        val shown = mutableListOf<String?>()
        AnalyticsFacade.initialized = false // events then reach the logger at once
        AnalyticsFacade.logger = object : AnalyticsDelegate by real {
            override fun sendEvent(analyticsTriggers: AnalyticsTrigger, analyticsProps: AnalyticsProps) {
                // Keeps the event_value of the categories-loaded event only; every other event is
                // dropped.
                if (analyticsTriggers == AnalyticsTrigger.ReferralListCategoriesLoadedReceiver) shown.add(analyticsProps["event_value"])
            }
        }
        // The finally block restores the real logger and the initialized flag even if an assertion
        // fails, so later tests see normal analytics.
        try {
            val host = Robolectric.buildActivity(Activity::class.java).get()
            // The "notification" source builds the intent without a link, as the rewards push
            // opens it.
            val screen = Robolectric.buildActivity(AcceptInviteActivity::class.java,
                NavigationUtil.getAcceptInviteActivityIntent(host, "notification")).setup().get()
            // With the activity as owner, the provider returns the view model the screen already
            // created, so its response can be read.
            val viewModel = ViewModelProvider(screen)[AcceptInviteViewModel::class.java]
            val end = System.currentTimeMillis() + 60_000
            // Stops once the categories event arrives, the screen starts finishing, or 60 seconds
            // pass.
            while (shown.isEmpty() && !screen.isFinishing && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(ReferralState.ACCEPTED, viewModel.response!!.dataStore.referralStatus!!.state)
            assertFalse(screen.isFinishing)
        } finally {
            AnalyticsFacade.logger = real
            AnalyticsFacade.initialized = true
        }
        // Exactly one event is expected, with every category key in single quotes, joined by
        // commas. For example, keys a and b give "'a','b'".
        assertEquals(listOf(server.store.catalog.categories.keys.joinToString(",") { "'$it'" }), shown)
    }
}
