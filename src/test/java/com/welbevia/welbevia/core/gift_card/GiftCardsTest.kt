/*
 * Runs the gift card purchase across its screens against the StandInServer. Each test signs a
 * fresh user in, asks GiftCardHandler to launch the list, and builds each next activity from the
 * intent the one before it started. It waits with waitFor for network-backed views and taps the
 * card at adapter position 1. It then fills the purchase form and waits for a start-for-result
 * with a known request code. The store flag giftCardPaymentOptionsV2 picks the payment route, and
 * the After method clears it so the web payment route is the default for every test.
 */
package com.welbevia.welbevia.core.gift_card

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backendstub.StandInServer
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.core.common.widgets.uc_webview.UcWebViewFragment
import com.welbevia.welbevia.core.common.widgets.uc_webview.activity.UcWebViewActivity
import com.welbevia.welbevia.core.reactnative.navigators.GiftCardHandler
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.uc_webview.CustomWebView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/**
 * RN's GIFTCARD opens the gift cards on sale; a card opens its purchase form, whose number rule
 * is checked before any request, and a valid form opens the order's payment page, whose purchase result takes the
 * buyer home.
 */
@RunWith(RobolectricTestRunner::class)
class GiftCardsTest {
    /**
     * The server and its store are shared, so the flag set in one test would leak without the
     * reset in the After method.
     */
    private val server = StandInServer.shared()

    /**
     * Idles the main looper and sleeps 10 ms between checks, for up to 60 seconds, then returns
     * whether or not done became true.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @After
    fun webPayment() { server.store.giftCardPaymentOptionsV2 = false }

    /** With the backend's payment options screen, the purchase goes to React Native's PAYMENT_OPTIONS under its order. */
    @Test
    fun aPurchaseOnThePaymentOptionsScreenCarriesItsOrder() {
        // Switches the backend to its payment options screen before any request, so the submit
        // goes to request code 145 instead of 105.
        server.store.giftCardPaymentOptionsV2 = true
        val user = server.store.newUser("+91", "9800077007")
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = server.store.openSession(user, "device-gc2")
            phoneNumber = "+91"; phoneDataValue = "9800077007"; countryId = "IND"; name = "Asha"
        })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GiftCardHandler().launchScreen(JSONObject(), host)
        val list = Robolectric.buildActivity(AllGiftCardsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_gift_card)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        // A detached RecyclerView has no children until measured and laid out; the 4000-pixel
        // height gives room for position 1 to get a view holder.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val form = Robolectric.buildActivity(GiftCardDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        form.findViewById<EditText>(R.id.et_sender_name).setText("Asha Rao")
        form.findViewById<EditText>(R.id.et_recipient_name).setText("Ravi Rao")
        form.findViewById<EditText>(R.id.et_recipient_number).setText("9800011111")
        form.findViewById<TextView>(R.id.tv_submit_button).performClick()
        var options: ShadowActivity.IntentForResult? = null
        // Each nextStartedActivityForResult call removes an entry from the log, so the loop skips
        // starts with other codes until one with code 145 is stored.
        waitFor { shadowOf(form).nextStartedActivityForResult?.takeIf { it.requestCode == 145 }?.also { options = it } != null }
        // The extras string is the failure message, so a mismatch shows what the intent carried.
        assertTrue(options!!.intent.extras.toString(), Regex("giftCardPurchaseId=gco").containsMatchIn(options!!.intent.extras.toString()))
    }

    @Test
    fun aGiftCardIsChosenAndPaidOnItsPaymentPage() {
        val user = server.store.newUser("+91", "9800077006")
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = server.store.openSession(user, "device-gc")
            phoneNumber = "+91"; phoneDataValue = "9800077006"; countryId = "IND"; name = "Asha"
        })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GiftCardHandler().launchScreen(JSONObject(), host)
        val list = Robolectric.buildActivity(AllGiftCardsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_gift_card)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val form = Robolectric.buildActivity(GiftCardDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        form.findViewById<EditText>(R.id.et_sender_name).setText("Asha Rao")
        form.findViewById<EditText>(R.id.et_recipient_name).setText("Ravi Rao")
        val number = form.findViewById<EditText>(R.id.et_recipient_number)
        // Five digits break the form's number rule, so the error is set on the field at once, with
        // no request sent.
        number.setText("98000")
        form.findViewById<TextView>(R.id.tv_submit_button).performClick()
        assertEquals(form.getString(R.string.please_enter_a_valid_number), number.error.toString())

        number.setText("9800011111")
        form.findViewById<TextView>(R.id.tv_submit_button).performClick()
        // the started-activity log is the app's; the earlier plain starts (-1) are skipped
        var payment: ShadowActivity.IntentForResult? = null
        // Code 105 marks the payment page start; earlier plain starts are dropped as the loop
        // drains the log.
        waitFor { shadowOf(form).nextStartedActivityForResult?.takeIf { it.requestCode == 105 }?.also { payment = it } != null }
        // The payment URL carries the order id that the server created on submit.
        assertTrue(payment!!.intent.extras.toString().contains("payments?order_id=gco"))

        // the payment page reports the purchase; its result takes the buyer home
        val page = Robolectric.buildActivity(UcWebViewActivity::class.java, payment!!.intent).setup().get()
        val web = page.supportFragmentManager.findFragmentByTag(UcWebViewActivity.WEBVIEW_FRAGMENT_TAG) as UcWebViewFragment
        web.webView!!.findViewById<CustomWebView>(com.welbevia.welbevia.widgetstore.R.id.web_view)
            .onBridgeEvent("""{"eventName":"gift_card_purchase_success","success":true}""")
        // The purchase success event finishes the page with result code 702.
        assertEquals(702, shadowOf(page).resultCode)
        assertTrue(page.isFinishing)
        // Hands the page's result back to the form as the system would, which starts the home
        // screen and finishes the form.
        shadowOf(form).receiveResult(payment!!.intent, 702, null)
        // generateSequence drains started activities until the log returns null; any of them being
        // the home screen is enough.
        assertTrue(generateSequence { shadowOf(form).nextStartedActivity }.any { it.component?.className == BottomNavigationBaseActivity::class.java.name })
        assertTrue(form.isFinishing)
    }
}
