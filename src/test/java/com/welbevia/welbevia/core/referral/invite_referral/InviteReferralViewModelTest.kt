/*
 * Loads the referral screen's data through InviteReferralViewModel against StandInServer. signIn
 * clears earlier sign-ins and resets the network client. It stores the user id and token, then
 * makes LoginUtilImpl reload the user from preferences. load starts the fetch and waits for the
 * response. The tests check a successful load, a friend's scratch card shown and redeemed into the
 * wallet, and the error flag for a token the server never issued.
 */
package com.welbevia.welbevia.core.referral.invite_referral

import android.os.Looper
import backendstub.StandInServer
import backendstub.Store
import com.welbevia.welbevia.core.referral.basemodels.EarnedScratchCardItem
import com.welbevia.welbevia.core.referral.models.ScratchCardStateEnum
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender
import com.welbevia.postoffice.client.ErrorListener
import com.welbevia.postoffice.client.PostOfficeClient
import com.welbevia.postoffice.client.Request2
import com.welbevia.postoffice.client.RequestWatcher
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.core.referral.repository.InviteReferralDataSourceImpl
import com.welbevia.welbevia.ucshared.DefaultNetworkChecker
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.models.postbox.UcResponseHandler
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Invite friends: the referral screen's sections are fetched from the backend stand-in and flattened. */
@RunWith(RobolectricTestRunner::class)
class InviteReferralViewModelTest {
    private val server = StandInServer.shared()

    /**
     * Order matters: old state is cleared first, the client is set up, and preferences are written
     * before LoginUtilImpl reloads from them.
     */
    private fun signIn(token: String?) {
        LoginUtilImpl.logoutUser() // an earlier test's sign-in may still stand in this run
        synchronized(StandInServer.shared().store) { StandInServer.shared().store.deviceUser.clear() } // and its device at the stand-in
        PostOfficeClient.init(RuntimeEnvironment.getApplication(), UcResponseHandler(object : ErrorListener {
            override fun onError(errorModel: ResponseErrorModel) {}
        }), object : RequestWatcher {
            override fun <T> onRequestStarted(request: Request2<T>) {}
            override fun <T> onRequestFailed(request: Request2<T>, errorDetails: String?, errorCode: Int) {}
            override fun <T> onRequestSucceeded(request: Request2<T>, response: String?) {}
        })
        PrefsUtil.putString("userid", "someone")
        PrefsUtil.putString("token", token)
        // LoginUtilImpl reads the signed-in user from preferences as it does at start.
        LoginUtilImpl::class.java.getDeclaredMethod("initializeUserObject", UserData::class.java)
            .apply { isAccessible = true }.invoke(LoginUtilImpl, null)
    }

    private fun load(): InviteReferralViewModel {
        // Uses the real data source, network checker, login util and analytics sender.
        val viewModel = InviteReferralViewModel(InviteReferralDataSourceImpl(), DefaultNetworkChecker, LoginUtilImpl, DefaultAnalyticsSender)
        viewModel.getInviteReferralData()
        val end = System.currentTimeMillis() + 60_000
        // The loop ends once isWaitingForResponse is no longer true, or after 60 seconds. It idles
        // the main looper each round so the response can post back.
        while (viewModel.isWaitingForResponse.value == true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel
    }

    @Test
    fun theInviteScreenIsLoaded() {
        val user = server.store.newUser("+91", "9800033344")
        signIn(server.store.openSession(user, "device-ref"))
        val viewModel = load()
        assertFalse(viewModel.isNextworkOrResponseError.value!!)
        assertNotNull(viewModel.inviteReferralTemplatesList.value)
        assertTrue(viewModel.inviteReferralTemplatesList.value!!.isNotEmpty())
    }

    /** A friend who joined leaves the inviter an unlocked scratch card; scratching it redeems it into the wallet. */
    @Test
    fun aFriendsScratchCardIsShownAndScratched() {
        val user = server.store.newUser("+91", "9800033345")
        val friend = server.store.newUser("+91", "9800033346")
        // The voucher's code is the friend's id, which links the card to that referral; its amount
        // is 100.
        val card = Store.Voucher().apply { id = "rw-sc-1"; code = friend.id; title = "A friend joined"; amount = 100 }
        // The store is locked while it is changed, as signIn does with the same store.
        synchronized(server.store) { user.referrals.add(friend.id); user.vouchers.add(card) }
        signIn(server.store.openSession(user, "device-ref-sc"))
        val viewModel = load()
        val shown = viewModel.inviteReferralTemplatesList.value!!.filterIsInstance<EarnedScratchCardItem>().single().scratchCardsLeft!!
        // The amount 100 is shown as "₹100" next to the voucher's id.
        assertEquals(listOf("rw-sc-1", "\u20b9100"), listOf(shown.cardId, shown.amount))
        assertEquals(ScratchCardStateEnum.UNLOCKED, shown.state)

        // Scratching sends the redeem request for that card id.
        viewModel.apiCallOnCardScratched(shown.cardId!!)
        val end = System.currentTimeMillis() + 60_000
        // Only the card's claimed flag is polled, with no looper idling, since the store sets it
        // when the redeem request arrives.
        while (!card.claimed && System.currentTimeMillis() < end) Thread.sleep(10)
        // Redeeming the 100-rupee card raises the user's wallet balance to 100.
        assertEquals(100, user.walletBalance)
    }

    @Test
    fun anExpiredSessionShowsTheError() {
        // "expired-token" was never opened as a session, so the fetch fails and the error flag
        // must be true.
        signIn("expired-token")
        val viewModel = load()
        assertEquals(true, viewModel.isNextworkOrResponseError.value)
    }
}
