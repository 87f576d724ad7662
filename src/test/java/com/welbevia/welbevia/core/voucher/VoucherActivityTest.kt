/*
 * Adds a voucher to a new StandInServer user, signs that user in through PrefsUtil, and builds
 * VoucherActivity. The test polls until the list has the voucher row and the redeem card, lays the
 * list out by hand, taps the first row's CTA, and waits until the server's own objects show the
 * claim. The voucher's flag and the user's balance are read from the store, not from the screen.
 */
package com.welbevia.welbevia.core.voucher

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backendstub.StandInServer
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My vouchers: the stand-in's voucher is listed with the redeem card, and its CTA claims it into the wallet. */
@RunWith(RobolectricTestRunner::class)
class VoucherActivityTest {
    private val server = StandInServer.shared()

    /**
     * Polls for up to 60 s, idling the main looper and sleeping 10 ms so that server answers can
     * land.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aVoucherIsListedAndRedeemed() {
        val user = server.store.newUser("+91", "9800077001")
        val voucher = backendstub.Store.Voucher().apply { id = "rw-t1"; title = "Welcome reward"; amount = 100 }
        user.vouchers.add(voucher)
        PrefsUtil.putString("token", server.store.openSession(user, "device-voucher"))
        val activity = Robolectric.buildActivity(VoucherActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.voucher_list)
        // One voucher plus the redeem card gives 2 rows.
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        // Without this layout the list has no child views, and getChildAt(0) would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Child 0 is the first laid-out row, which the next assertion expects to be the voucher,
        // not the card.
        val row = list.getChildAt(0)
        assertEquals("Welcome reward", row.findViewById<TextView>(R.id.tv_voucher_name).text.toString())
        row.findViewById<TextView>(R.id.tv_voucher_cta).performClick()
        // The voucher's amount is 100, so a claim credits 100 to the new user's wallet.
        waitFor { voucher.claimed && user.walletBalance == 100 }
        assertTrue(voucher.claimed)
        assertEquals(100, user.walletBalance)
    }
}
