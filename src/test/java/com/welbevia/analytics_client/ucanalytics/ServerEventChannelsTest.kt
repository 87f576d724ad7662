package com.welbevia.analytics_client.ucanalytics

import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import backendstub.StandInServer
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.braderia.authenticationv2.view.activity.AuthActivityV2
import com.welbevia.analytics.prometheus.PerfTrackerPool
import com.welbevia.analytics.session.SessionManagerImpl
import com.welbevia.analytics_client.ucanalytics.channelClients.ucPerformance.PerformanceTracker
import com.welbevia.analytics_client.ucanalytics.channelClients.ucPerformance.UCPerformanceChannelClient
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.welbevia.core.app_init.wrappers.PerformanceWrapper
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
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
 * it to the backend's analytics, with the event's own name and page (the start's dev overrides). A backend call's
 * time goes out through the performance channel to the backend's performance analytics.
 */
@RunWith(RobolectricTestRunner::class)
class ServerEventChannelsTest {

    @Before
    fun freshAnalyticsSession() {
        // The analytics session manager and its event database are process-wide (first commit) and outlive each test's
        // app. A config fetch is answered on the main looper, which the host empties between tests: one an earlier test
        // left unanswered keeps the session fetching and pending, so no later client asks again and nothing is sent, and
        // even a late config first moves the whole unsent backlog once for every app's event repository the manager holds.
        // The server channel starts here on a fresh session manager, without earlier tests' stored events.
        SessionManagerImpl.instance = null
        val events = AnalyticsFacade.getDatabase(RuntimeEnvironment.getApplication()).openWritable()
        for (table in listOf("events_ucserver", "events_ucperformance")) events.delete(table, null, null)
        ChannelConfigMappings.ucServerChannel.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun theLoginPageLoadReachesTheBackendsAnalytics() {
        val server = StandInServer.shared()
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

    @Test
    fun anApiCallsTimeReachesTheBackendsPerformanceAnalytics() {
        val server = StandInServer.shared()
        // The tracker and its pool are process-wide too: they are built anew, as a fresh process's start builds them.
        PerformanceTracker.instance = null
        PerfTrackerPool.instance = null
        val channel = UCPerformanceChannelClient()
        PerformanceWrapper.initialize(RuntimeEnvironment.getApplication(), channel)
        // as RequestWatcherImpl times a backend call: begun, its result, ended (the wrapper's startTrace)
        PerformanceWrapper.logPageLoad("api-7", "home", "/v2/perf-7")
        PerformanceWrapper.markTrace("api-7", "api-7")
        PerformanceWrapper.logAttribute("api-7", "event_value", "200")
        PerformanceWrapper.startTrace("api-7")

        var sent: JSONObject? = null
        val end = System.currentTimeMillis() + 60_000
        while (sent == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            channel.analyticsClient?.flushBatch()
            Thread.sleep(20)
            sent = synchronized(server.store) { server.store.performanceEvents.map { JSONObject(it) } }
                .firstOrNull { it.optString("url") == "/v2/perf-7" }
        }
        assertEquals("api_loaded", sent!!.getString("event_name"))
        assertEquals("200", sent.getString("event_value"))
    }
}
