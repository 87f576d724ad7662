/*
 * Follows a url_webview tap from a home block to the web page. DiscoveryItemsClickHandlerImpl
 * handles a TapAction parsed from JSON with a bare activity as its host. Robolectric records the
 * started intent, and UcWebViewActivity is built from it. The test then reads CookieManager's
 * cookie string for the URL and expects the token, source and device entries together.
 */
package com.welbevia.welbevia.core.common.widgets.uc_webview

import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.common.widgets.uc_webview.activity.UcWebViewActivity
import com.welbevia.welbevia.core.homescreen.DiscoveryItemsClickHandlerImpl
import com.welbevia.welbevia.core.homescreen.HomeScreenTrackingConfig
import com.welbevia.welbevia.ucshared.RecordingInteractionListener
import com.welbevia.welbevia.ucshared.extras.TapAction
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A home block's web link opens the app's web page with every cookie its opener built, not only the first. */
@RunWith(RobolectricTestRunner::class)
class UcWebViewFragmentTest {
    @Test
    fun aWebLinkPageGetsAllItsCookies() {
        RecordingInteractionListener.register()
        ReactTestHost.context
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // This is a minimal tracking config; its sourceScreenName of homescreen is the value the
        // source cookie must carry.
        val config = object : HomeScreenTrackingConfig {
            override val screenVersion = ""
            override val blockViewTrigger = AnalyticsTrigger.LuminosityBlockViewed
            override val blockClickTrigger = AnalyticsTrigger.LuminosityBlockClicked
            override val sourceScreenName = "homescreen"
        }
        val url = "https://pages.example/offer"
        val tap = Gson().fromJson("""{"type":"url_webview","data":{"url":"$url"}}""", TapAction::class.java)
        // The host activity fills both leading parameters; the null, false and zero positions are
        // the remaining arguments of onTapAction.
        DiscoveryItemsClickHandlerImpl(host, host, config).onTapAction(tap, null, false, 0, 0)
        // Building the web activity from the recorded intent is the step expected to set the
        // cookies.
        Robolectric.buildActivity(UcWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup()

        val cookies = CookieManager.getInstance().getCookie(url)
        // getCookie joins every cookie for the URL into one string, so all three names must appear
        // in it. The message argument prints the whole string on failure.
        assertTrue(cookies, cookies.contains("_uc_user_token=") && cookies.contains("source=homescreen") && cookies.contains("device_os=android"))
    }
}
