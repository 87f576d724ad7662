/*
 * Lists a user's gift cards from the StandInServer in SentReceivedGiftCardsActivity. Each test
 * signs a fresh user in, launches the activity, and polls the main looper until one tab fragment
 * has loaded. The fragments are told apart by their fragment_type argument: 1 is the received tab
 * and 0 is the sent tab. The received test stores a card a friend bought for the user's number and
 * counts the received list's rows. The empty test waits for the sent tab's empty-state text.
 */
package com.welbevia.welbevia.core.gift_card

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backendstub.StandInServer
import backendstub.Store
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My gift cards: a card a friend sent to this user's phone is listed under received cards; no sent cards show the sent tab's empty state. */
@RunWith(RobolectricTestRunner::class)
class SentReceivedGiftCardsActivityTest {
    private val server = StandInServer.shared()

    @Test
    fun aCardSentToTheUsersPhoneIsReceived() {
        // Both users live in the shared store; only the receiver signs in, and the card links the
        // two by buyer id and receiver phone.
        val friend = server.store.newUser("+91", "9800077007")
        val user = server.store.newUser("+91", "9800077008")
        val card = Store.GiftCard().apply {
            id = "gift-t8"; number = "1111222233334444"; pin = "123456"; amount = 500
            buyerId = friend.id; receiverPhone = "9800077008"; code = "gifttest08"
        }
        // The store is keyed by both the card number and the code, so a lookup by either one finds
        // the same card.
        server.store.giftCards[card.number] = card
        server.store.giftCards[card.code] = card
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = server.store.openSession(user, "device-gc8")
            phoneNumber = "+91"; phoneDataValue = "9800077008"; countryId = "IND"; name = "Ravi"
        })
        val activity = Robolectric.buildActivity(SentReceivedGiftCardsActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 60_000
        var rv: RecyclerView? = null
        // The fragments attach and load after setup, so the list is looked up again on each pass
        // until its adapter is set or 60 seconds pass.
        while (rv?.adapter == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            rv = activity.supportFragmentManager.fragments.filterIsInstance<SentReceivedCardsFragment>()
                .firstOrNull { it.requireArguments().getInt("fragment_type") == 1 }?.view?.findViewById(R.id.rv_gift_card)
        }
        // divider, the card, divider, the register row, end divider, then the six "know more" rows
        assertEquals(11, rv!!.adapter!!.itemCount)
    }

    @Test
    fun aUserWhoSentNoCardsSeesTheSentTabsEmptyState() {
        val user = server.store.newUser("+91", "9800077018")
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = server.store.openSession(user, "device-gc18")
            phoneNumber = "+91"; phoneDataValue = "9800077018"; countryId = "IND"; name = "Meera"
        })
        val activity = Robolectric.buildActivity(SentReceivedGiftCardsActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 60_000
        var sent: View? = null
        // Loops until the sent tab shows the no-cards text; this user has bought nothing, so the
        // list's load should end in the empty state.
        while (sent?.findViewById<TextView>(R.id.tv_empty_state_primary)?.text?.toString() != activity.getString(R.string.no_gift_cards_found)
            && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            sent = activity.supportFragmentManager.fragments.filterIsInstance<SentReceivedCardsFragment>()
                .firstOrNull { it.requireArguments().getInt("fragment_type") == 0 }?.view
        }
        // isShown also needs every parent to be visible, so this checks that the empty state is on
        // screen and not just set to VISIBLE.
        assertTrue(sent!!.findViewById<View>(R.id.iv_gc_empty_state).isShown)
        assertTrue(sent.findViewById<View>(R.id.tv_empty_state_primary).isShown)
    }
}
