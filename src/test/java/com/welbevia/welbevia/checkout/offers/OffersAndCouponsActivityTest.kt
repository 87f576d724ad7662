package com.welbevia.welbevia.checkout.offers

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backendstub.StandInServer
import com.welbevia.welbevia.core.R
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The offers screen lists the pre-request's offers; tapping one applies its code. */
@RunWith(RobolectricTestRunner::class)
class OffersAndCouponsActivityTest {
    @Test
    fun showsAnOfferAndAppliesIt() {
        // Evaluated only for its side effect; the value is discarded.
        ReactTestHost.context
        val server = StandInServer.shared()
        val user = server.store.newUser("+91", "9800072501")
        LoginUtilImpl.setUserData(UserData().apply {
            // The value that openSession returns for this device is stored in alternatePhone as it
            // stands, so the app's requests carry this user's session.
            userId = user.id; alternatePhone = server.store.openSession(user, "device-offers")
            phoneNumber = "+91"; phoneDataValue = "9800072501"; countryId = "IND"
        })
        // One item in the cart so that the pre-request named below has contents for the backend to
        // price offers against.
        user.cart["hc_bathroom"] = 1
        val intent = Intent(RuntimeEnvironment.getApplication(), OffersAndCouponsActivity::class.java)
            .putExtra("pre_req_id", "cart_" + user.id).putExtra("category_key", "home_cleaning")
        val screen = Robolectric.buildActivity(OffersAndCouponsActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view_payment_methods)
        // Polls for up to 60 seconds, draining the main looper and sleeping 10 ms between checks.
        // On timeout it returns quietly, so the assertion after it reports the failure.
        fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 60_000
            while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Measuring with 0 (an unspecified spec) and laying out at 1080×1920 makes the
        // RecyclerView bind its view holders. Without it, findViewHolderForAdapterPosition below
        // returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The `!!` throws for any position that did not fit in the 1920-pixel layout. Each row's
        // itemView must be a TextView.
        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView as TextView }
        // first throws if no row's text starts with this offer title.
        val row = rows.first { it.text.startsWith("10% off with HDFC Bank cards") }
        row.performClick()
        waitFor { screen.supportFragmentManager.findFragmentByTag("simple_dialog") != null }
        assertEquals(true, screen.supportFragmentManager.findFragmentByTag("simple_dialog") != null)
    }
}
