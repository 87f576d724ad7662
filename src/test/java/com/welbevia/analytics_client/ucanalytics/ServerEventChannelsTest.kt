package com.welbevia.analytics_client.ucanalytics

import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import backendstub.StandInServer
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.braderia.authenticationv2.view.activity.AuthActivityV2
import com.welbevia.analytics.session.SessionManagerImpl
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/**
 * The login page's load event goes out through the channels its sheets name: the second server
 * sheet lists it, its client adds the device's ids and hands it to the server channel, which posts
 * it to the backend's analytics, with the event's own name and page (the start's dev overrides).
 */
@RunWith(RobolectricTestRunner::class)
class ServerEventChannelsTest {

    @Test
    fun theLoginPageLoadReachesTheBackendsAnalytics() {
        val server = StandInServer.shared()
        // The analytics session manager and its event database are process-wide (first commit) and outlive each test's
        // app. A config fetch is answered on the main looper, which the host empties between tests: one an earlier test
        // left unanswered keeps the session fetching and pending, so no later client asks again and nothing is sent, and
        // even a late config first moves the whole unsent backlog once for every app's event repository the manager holds.
        // The server channel starts here on a fresh session manager, without earlier tests' stored events.
        SessionManagerImpl.instance = null
        AnalyticsFacade.getDatabase(RuntimeEnvironment.getApplication()).openWritable().delete("events_ucserver", null, null)
        ChannelConfigMappings.ucServerChannel.initialize(RuntimeEnvironment.getApplication())
        val since = System.currentTimeMillis()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        UcReactApplication.getInstance().preferencePlugin.putBoolean("login_revamp_enabled", true)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigationUtil.startLoginV2(WeakReference(host), "profile", object : LoginCompletionCallback {
            override fun onLoginSkipped(activityRef: WeakReference<FragmentActivity>, pageSource: String) {}
            override fun onLoginSuccess(activityRef: WeakReference<FragmentActivity>, pageSource: String, responseObject: Bundle?) {}
        })
        Robolectric.buildActivity(AuthActivityV2::class.java, shadowOf(host).nextStartedActivity).setup()

        var sent: JSONObject? = null
        val end = System.currentTimeMillis() + 60_000
        while (sent == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            ChannelConfigMappings.flushUCServerChannel()
            Thread.sleep(20)
            sent = synchronized(server.store) { server.store.analyticsEvents.map { JSONObject(it) } }
                .firstOrNull { it.optLong("client_timestamp") >= since && it.optJSONObject("event")?.optString("name") == "login_page_loaded" }
        }
        assertNotNull(sent)
        assertEquals("device-7", sent!!.getJSONObject("event").getString("device_id"))
        assertEquals(ScreenTracker.currentScreen.value, sent.getJSONObject("event").getString("page"))
        assertEquals("login_revamp", sent.getJSONObject("event").getJSONObject("value").getString("key3"))
    }
}
