/*
 * Robolectric tests that drive the navigator plugin held by UcReactApplication.instance from a
 * plain AppCompatActivity, then inspect what it shows or starts. open passes a screen name and
 * JSON as ScreenPluginData. The callback collects every success map sent back to JS in toJs and
 * ignores errors. The tests cover the OTP bottom sheet and its required request_id, the profile
 * and provider profile screens, and the gift card round trip through OffersAndCouponsActivity and
 * handleResult. They also cover the store rating dialog's failure toast, and a web page that
 * finishes on a dismiss bridge event.
 */
package plugin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import android.app.AlertDialog
import android.content.DialogInterface
import com.google.gson.Gson
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.DialogPluginData
import com.welbevia.plugins.data.impl.OpenWebViewData
import com.welbevia.plugins.utils.ReviewPromptType
import com.welbevia.plugins.data.impl.ScreenPluginData
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.welbevia.checkout.offers.OffersAndCouponsActivity
import com.welbevia.welbevia.core.bottomnavigation.ProfileActivity
import com.welbevia.welbevia.core.common.widgets.uc_webview.UcWebViewFragment
import com.welbevia.welbevia.core.common.widgets.uc_webview.activity.UcWebViewActivity
import com.welbevia.welbevia.core.post_request_new.ViewOTPBottomSheet
import com.welbevia.welbevia.ucshared.models.GiftCardContext
import com.welbevia.welbevia.widgetstore.uc_webview.CustomWebView
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** JS asks React Native's navigator plugin, as the app's start registered it, to open a native screen. */
@RunWith(RobolectricTestRunner::class)
class NavigatorPluginImplTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own activity and starts
     * with no fragments or started intents.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Success maps are kept in arrival order, so a test reads the latest one with last().
     */
    private val toJs = ArrayList<HashMap<Any, Any>>()
    private val callback = object : PluginCallback<HashMap<Any, Any>, Any> {
        override fun success(response: HashMap<Any, Any>) { toJs.add(response) }
        // Errors are dropped; the tests check only successes or what the activity shows.
        override fun error(error: Any) {}
    }

    /**
     * screen defaults to REQUEST_OTP; the other tests pass their screen name as the second
     * argument.
     */
    private fun open(json: String, screen: String = "REQUEST_OTP") = UcReactApplication.instance.navigatorPlugin.openScreen(screen,
        activity, ScreenPluginData().apply { jsonData = JSONObject(json) }, callback)

    @Test
    fun requestOtpShowsTheOtpSheetThatCannotBeDismissed() {
        // meta_data holds the sheet's heading, code and video stream URL, next to the request id
        // and category key.
        open("""{"request_id":"r-1","category_key":"cleaning","meta_data":{"heading":"Safety first","code":"4321","video":{"stream_url":"http://127.0.0.1:9/none.m3u8"}}}""")
        // Idling runs the fragment transaction that adds the sheet before the fragment list is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // single() also asserts that exactly one fragment was added.
        val sheet = activity.supportFragmentManager.fragments.single() as ViewOTPBottomSheet
        // A sheet that is not cancelable cannot be dismissed by back or by a tap outside it.
        assertFalse(sheet.isCancelable)
    }

    @Test
    fun aRequestWithoutItsIdShowsNothing() {
        // Without request_id, openScreen throws JSONException, and the next line checks that no
        // fragment was added before it did.
        assertThrows(JSONException::class.java) { open("""{"category_key":"cleaning","meta_data":{}}""") }
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun theProfilePageOutsideHomeStartsTheProfileScreen() {
        open("{}", "PROFILE_PAGE")
        // The profile screen is started for a result with request code 1007, which the next lines
        // check along with its class.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ProfileActivity::class.java.name, started.intent.component?.className)
        assertEquals(1007, started.requestCode)
    }

    /** A booking's professional opens the provider profile page, the provider's data where that page reads it. */
    @Test
    fun aBookingsProfessionalOpensTheProviderProfilePage() {
        open("""{"request_id":"r-1","category_key":"cleaning","provider_id":"p-7"}""", "PROVIDER_PROFILE")
        // The options bundle carries the route, and under initData a providerProfileData bundle
        // holding the provider_id taken from the JSON.
        val options = shadowOf(activity).nextStartedActivityForResult.intent.getBundleExtra("bundle")!!
        assertEquals("providerprofile", options.getString("route"))
        assertEquals("p-7", options.getBundle("initData")!!.getBundle("providerProfileData")!!.getString("provider_id"))
    }

    /** The payment page's gift card: the offers screen for its pre-request; the card applied there goes back to JS as its id and pin. */
    @Test
    fun theGiftCardAppliedAtCheckoutGoesBackToJs() {
        open("""{"pre_request_id":"pr-9","category_key":"cleaning"}""", "GIFTCARD_CHECKOUT")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(OffersAndCouponsActivity::class.java.name, started.intent.component?.className)
        // The pre_request_id sent by JS becomes the pre_req_id extra of the offers screen.
        assertEquals("pr-9", started.intent.getStringExtra("pre_req_id"))
        // what the offers screen sets once the card is applied
        val applied = Intent().putExtra("giftcard_checkout_data", Gson().toJson(GiftCardContext("gc-1", "1234", true)))
        // handleResult gets the request code the plugin started the offers screen with, and
        // answers JS through the callback with an Intent stored under INTENT.
        UcReactApplication.instance.navigatorPlugin.handleResult(activity, started.requestCode, Activity.RESULT_OK, applied)
        val result = toJs.last()["INTENT"] as Intent
        // GiftCardContext gc-1 with pin 1234 goes in as Gson JSON and comes back split into the
        // giftCardId and giftCardPin extras.
        assertEquals(listOf("gc-1", "1234"), listOf(result.getStringExtra("giftCardId"), result.getStringExtra("giftCardPin")))
    }

    /** JS's store-rating prompt: its yes asks Play for the in-app review (this host has no Play Store, so Play answers with an error). */
    @Test
    fun theRatingPromptsYesAsksForTheInAppReview() {
        // The APP_STORE_RATING style with a category key makes the plugin show the prompt, which
        // the next line takes as the latest dialog.
        UcReactApplication.instance.navigatorPlugin.openDialog(activity, DialogPluginData().apply { style = ReviewPromptType.APP_STORE_RATING; categoryKey = "cleaning" })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val end = System.currentTimeMillis() + 60_000
        // The review request answers later, so the loop idles the main looper until a toast
        // appears or a minute passes.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(activity.getString(com.welbevia.welbevia.ucshared.R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
        // The failure shows only the toast; no activity is started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** A booking's web page that JS opens hands its events to the booking's handler: the page's dismiss closes it. */
    @Test
    fun aBookingsWebPageClosesOnItsDismiss() {
        // openWebView starts UcWebViewActivity, and that started intent is built into a real
        // activity so the page can be driven.
        UcReactApplication.instance.navigatorPlugin.openWebView(OpenWebViewData("http://127.0.0.1:9/booking", "Booking"), activity)
        val page = Robolectric.buildActivity(UcWebViewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        (page.supportFragmentManager.findFragmentByTag(UcWebViewActivity.WEBVIEW_FRAGMENT_TAG) as UcWebViewFragment).webView!!
            .findViewById<CustomWebView>(com.welbevia.welbevia.widgetstore.R.id.web_view).onBridgeEvent("""{"eventName":"dismiss"}""")
        // The dismiss event sent through the web view's bridge finishes the activity that hosts
        // the page.
        assertTrue(page.isFinishing)
    }
}
