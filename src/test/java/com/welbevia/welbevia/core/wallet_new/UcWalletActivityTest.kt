/*
 * Signs a user in through LoginUtilImpl with a session from StandInServer, then posts a credit of
 * 300 and a debit of 50 to that user. It launches the wallet through CustomerProfileWalletHandler
 * and builds UcWalletActivity from the captured intent. The test finds the wallet fragment by its
 * tag, waits for the balance text and then for the two ledger rows. It lays the ledger out by hand
 * to read each row's signed value.
 */
package com.welbevia.welbevia.core.wallet_new

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import backendstub.StandInServer
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.reactnative.navigators.CustomerProfileWalletHandler
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** RN's CUSTOMER_PROFILE_WALLET opens the wallet: the stand-in's balance and its ledger, a debit signed as one. */
@RunWith(RobolectricTestRunner::class)
class UcWalletActivityTest {
    private val server = StandInServer.shared()

    /**
     * Polls for up to 60 s, idling the main looper and sleeping 10 ms between checks.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theWalletShowsTheBalanceAndItsLedger() {
        val user = server.store.newUser("+91", "9800077301")
        LoginUtilImpl.setUserData(UserData().apply {
            // alternatePhone carries the session token that openSession returns for this user.
            userId = user.id; alternatePhone = server.store.openSession(user, "device-wallet")
            phoneNumber = "+91"; phoneDataValue = "9800077301"; countryId = "IND"; name = "Asha"
        })
        server.store.credit(user, 300, "gift card gift-w1")
        // 300 credited minus 50 debited leaves 250, shown below as "₹250".
        server.store.debit(user, 50, "booking bk-w1")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CustomerProfileWalletHandler().launchScreen(JSONObject(), host)
        val screen = Robolectric.buildActivity(UcWalletActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // An empty payload is enough; the handler marks the screen's source as "profile".
        assertEquals("profile", screen.source)

        val wallet = screen.supportFragmentManager.findFragmentByTag("UC_WALLET_FRAGMENT") as BottomNavigationWalletFragment
        // This waits for the exact balance text rather than any text, so an earlier placeholder
        // value does not end the wait.
        waitFor { wallet.binding.cashSection.amountText.text.toString() == "\u20b9250" }
        assertEquals("\u20b9250", wallet.binding.cashSection.amountText.text.toString())
        val ledger = wallet.binding.ledgerSection.ledgerRecyclerView
        waitFor { (ledger.adapter?.itemCount ?: 0) == 2 }
        // Without a manual layout, the view holders below would be null.
        ledger.measure(0, 0); ledger.layout(0, 0, 1000, 2000)
        val values = (0 until 2).map { ledger.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(ViewIds.item_uc_ledger_value).text.toString() }
        // The debit, posted last, comes first and carries "- "; the credit carries "+ ".
        assertEquals(listOf("- \u20b950", "+ \u20b9300"), values)
    }
}
