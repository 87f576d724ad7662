/*
 * Tests GetHelpEventHandler directly and through the help center page. The handler is built with a
 * detached fragment, a host activity and a listener that counts dismissals. The direct tests send
 * actions straight to onEvent. The last test opens the help screen with NavigationUtil, finds the
 * page's CustomWebView and feeds it bridge JSON, so the events reach the handler as the page would
 * send them.
 */
package com.welbevia.welbevia.core.get_help

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welbevia.welbevia.widgetstore.uc_webview.WebViewAction
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.widgets.uc_webview.UcWebViewFragment
import com.welbevia.welbevia.core.common.widgets.uc_webview.activity.UcWebViewActivity
import com.welbevia.welbevia.core.edit_profile.EditProfileActivity
import com.welbevia.welbevia.ucshared.RecordingInteractionListener
import com.welbevia.welbevia.widgetstore.uc_webview.CustomWebView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetHelpEventHandlerTest {

    /**
     * The host is only created, not set up; the direct tests need it as a context and launcher
     * only.
     */
    private val host = Robolectric.buildActivity(Activity::class.java).get()
    private var dismissed = 0
    /**
     * Each dismissal bumps the counter, so the tests can check how many times the handler
     * dismissed.
     */
    private val handler = GetHelpEventHandler(Fragment(), host, object : com.welbevia.welbevia.widgetstore.uc_webview.DismissListener {
        override fun onDismiss() { dismissed++ }
    })

    @Test
    fun theHelpPageDismissesAndIgnoresOtherActions() {
        handler.onEvent(WebViewAction.DISMISS, JSONObject())
        // Picks the first action outside the three the tests cover; the final count of 1 shows it
        // does not dismiss.
        handler.onEvent(WebViewAction.values().first { it !in setOf(WebViewAction.DISMISS, WebViewAction.DEEPLINK, WebViewAction.EDIT_PROFILE) }, JSONObject())

        assertEquals(1, dismissed)
    }

    @Test(expected = JSONException::class)
    fun aDeeplinkEventWithoutBodyFails() {
        // A deeplink action needs fields in its body, so an empty object must throw JSONException.
        handler.onEvent(WebViewAction.DEEPLINK, JSONObject())
    }

    /** The help center page (NavigationUtil's help screen) hands its bridge events to this handler: edit profile opens, dismiss closes. */
    @Test
    fun theHelpCenterPagesEventsReachTheHandler() {
        RecordingInteractionListener.register()
        val app = Robolectric.buildActivity(Activity::class.java).setup().get()
        NavigationUtil.startGetHelpV2Activity(app, "u1", "pune", "IND")
        // The help screen is built from the intent the host just started, as the system would do
        // it.
        val screen = Robolectric.buildActivity(UcWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = screen.supportFragmentManager.findFragmentByTag(UcWebViewActivity.WEBVIEW_FRAGMENT_TAG) as UcWebViewFragment
        // The bridge is the CustomWebView inside the fragment's web view container, found by its
        // id.
        val bridge = page.webView!!.findViewById<CustomWebView>(com.welbevia.welbevia.widgetstore.R.id.web_view)

        // The event name in the JSON selects the action: edit_profile should start
        // EditProfileActivity and dismiss should finish the screen.
        bridge.onBridgeEvent("""{"eventName":"edit_profile"}""")
        assertEquals(EditProfileActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        bridge.onBridgeEvent("""{"eventName":"dismiss"}""")
        assertTrue(screen.isFinishing)
    }
}
