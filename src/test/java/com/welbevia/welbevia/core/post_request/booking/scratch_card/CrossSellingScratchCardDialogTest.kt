/*
 * Shows the cross-sell scratch card dialog in two ways: through ScratchCardHandler.launchScreen
 * with the card under scratch_card_info, and constructed directly. card builds the card JSON with
 * an UNSCRATCHED and a SCRATCHED state, each with its own heading, and only the scratched state
 * carries a reward title. The second test gives the signed-in user a voucher with the card's id,
 * reports reveal progress and polls until the store marks that voucher claimed.
 */
package com.welbevia.welbevia.core.post_request.booking.scratch_card

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backendstub.StandInServer
import com.google.gson.Gson
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.reactnative.navigators.ScratchCardHandler
import com.welbevia.welbevia.ucshared.models.ScratchCardInfo
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The SCRATCH_CARD navigator shows the cross-sell card; scratching past 30% shows the reward and redeems it on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CrossSellingScratchCardDialogTest {
    private val server = StandInServer.shared()

    private fun card(id: String) = """{"scratch_card_id":"$id","states":[
        {"state_name":"UNSCRATCHED","data":{"heading":{"text":"Scratch to win"},"show_divider":false,"is_cancelable":true}},
        {"state_name":"SCRATCHED","data":{"heading":{"text":"You won"},"show_divider":true,"is_cancelable":true,
         "reward_info":{"reward_title":{"text":"100 off"}}}}]}"""

    @Test
    fun theNavigatorShowsTheCard() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ScratchCardHandler().launchScreen(JSONObject("""{"scratch_card_info":${card("rw-x")}}"""), activity)
        // launchScreen shows the dialog itself, so the test finds it through ShadowDialog rather
        // than holding a reference.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Scratch to win", dialog.findViewById<TextView>(R.id.tv_heading).text.toString())
    }

    @Test
    fun aScratchedCardIsRedeemed() {
        val user = server.store.newUser("+91", "9800077031")
        // The voucher shares its id, rw-sc1, with the card's scratch_card_id.
        val voucher = backendstub.Store.Voucher().apply { id = "rw-sc1"; title = "Scratch card"; amount = 100 }
        user.vouchers.add(voucher)
        PrefsUtil.putString("token", server.store.openSession(user, "device-scratch"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CrossSellingScratchCardDialog(activity, activity, Gson().fromJson(card("rw-sc1"), ScratchCardInfo::class.java), null, null)
        dialog.show()
        // A progress of 0.5 is past the 30% reveal point, so the dialog switches to the SCRATCHED
        // state and its reward title.
        dialog.onRevealProgress(null, 0.5f)
        assertEquals("100 off", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_reward_title).text.toString())
        val end = System.currentTimeMillis() + 60_000
        // Redemption completes asynchronously, so the looper is idled until the voucher is claimed
        // or 60 seconds pass.
        while (!voucher.claimed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(voucher.claimed)
    }
}
