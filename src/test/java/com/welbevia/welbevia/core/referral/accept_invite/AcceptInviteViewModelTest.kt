/*
 * Accepts the same invite link twice through two separate AcceptInviteViewModel instances signed
 * in as the same friend. The accept helper starts the request and polls the main looper until the
 * view model's state is set. It requires SUCCESS and returns the referral state from the response.
 * A swapped analytics logger records the status of each onboarding event, and a finally block
 * restores it.
 */
package com.welbevia.welbevia.core.referral.accept_invite

import android.net.Uri
import android.os.Looper
import backendstub.StandInServer
import com.welbevia.analytics_client.ucanalytics.AnalyticsDelegate
import com.welbevia.analytics_client.ucanalytics.AnalyticsFacade
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender
import com.welbevia.postoffice.client.ErrorListener
import com.welbevia.postoffice.client.PostOfficeClient
import com.welbevia.postoffice.client.Request2
import com.welbevia.postoffice.client.RequestWatcher
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.core.referral.models.ReferralState
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.postbox.UcResponseHandler
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Accepting an invite: a new customer's invite link is accepted once by the backend stand-in, never twice,
 * and the onboarding event tells which.
 */
@RunWith(RobolectricTestRunner::class)
class AcceptInviteViewModelTest {
    /**
     * One shared server instance, so users made here live in the same store the client talks to.
     */
    private val server = StandInServer.shared()

    /**
     * A rejected invite still ends in SUCCESS, because the request itself succeeds; the referral
     * state inside the response tells accepted from rejected.
     */
    private fun accept(viewModel: AcceptInviteViewModel): ReferralState? {
        viewModel.acceptInvite()
        val end = System.currentTimeMillis() + 60_000
        // The state stays null until the response is posted to the main thread, so the loop idles
        // the looper and sleeps 10 ms per round, for 60 seconds at most.
        while (viewModel.state.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(AcceptInviteViewModel.ResultState.SUCCESS, viewModel.state.value)
        return viewModel.response!!.dataStore.referralStatus!!.state
    }

    @Test
    fun anInviteIsAcceptedOnceOnly() {
        // Sets up the network client with no-op error and request listeners before any view model
        // sends a request.
        PostOfficeClient.init(RuntimeEnvironment.getApplication(), UcResponseHandler(object : ErrorListener {
            override fun onError(errorModel: ResponseErrorModel) {}
        }), object : RequestWatcher {
            override fun <T> onRequestStarted(request: Request2<T>) {}
            override fun <T> onRequestFailed(request: Request2<T>, errorDetails: String?, errorCode: Int) {}
            override fun <T> onRequestSucceeded(request: Request2<T>, response: String?) {}
        })
        val inviter = server.store.newUser("+91", "9800055566")
        val friend = server.store.newUser("+91", "9800077788")
        // The friend's session token makes both accept calls come from the same customer.
        PrefsUtil.putString("token", server.store.openSession(friend, "device-friend"))
        val link = Uri.parse("https://welbevia.example/invite?referral_code=" + inviter.referralCode)

        val real = AnalyticsFacade.logger
        val statuses = mutableListOf<Any?>()
        AnalyticsFacade.initialized = false // events then reach the logger at once
        AnalyticsFacade.logger = object : AnalyticsDelegate by real {
            override fun sendEvent(analyticsTriggers: AnalyticsTrigger, analyticsProps: AnalyticsProps) {
                // Only the "status" property of onboarding events is kept, in the order they are
                // sent.
                if (analyticsTriggers == AnalyticsTrigger.ReferralOnboardingLoaded) statuses.add(analyticsProps.get("status"))
            }
        }
        try {
            val first = AcceptInviteViewModel(DefaultAnalyticsSender, LoginUtilImpl, LocationUtilImpl).apply { inviteUri = link }
            assertEquals(ReferralState.ACCEPTED, accept(first))
            // A fresh view model with the same link is rejected, because the friend already has an
            // inviter from the first call.
            val again = AcceptInviteViewModel(DefaultAnalyticsSender, LoginUtilImpl, LocationUtilImpl).apply { inviteUri = link }
            assertEquals(ReferralState.REJECTED, accept(again))
        } finally {
            AnalyticsFacade.logger = real
            AnalyticsFacade.initialized = true
        }
        // One onboarding event per accept: "success" for the first, then "failed" for the second.
        assertEquals(listOf("success", "failed"), statuses)
    }
}
