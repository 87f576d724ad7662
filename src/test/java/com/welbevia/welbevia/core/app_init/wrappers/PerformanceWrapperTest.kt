/*
 * Checks PerformanceWrapper's trace calls through a channel that collects sent events in a
 * blocking queue. Before each test, setUp clears PerformanceTracker's instance and wires both the
 * wrapper and PerfTrackerPool's callback to that channel. The report must carry the url given to
 * logPageLoad and the attribute set on the trace.
 */
package com.welbevia.welbevia.core.app_init.wrappers

import android.content.Context
import com.welbevia.analytics.prometheus.PerfTrackerPool
import com.welbevia.analytics_client.ucanalytics.channelClients.ucPerformance.PerformanceChannelMarker
import com.welbevia.analytics_client.ucanalytics.channelClients.ucPerformance.PerformanceTracker
import com.welbevia.analytics_client.ucanalytics.channelClients.ucPerformance.PerformanceTrackerCallback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The request watchers' calls: logPageLoad + markTrace at the start, startTrace at the end reports; endTrace drops. */
@RunWith(RobolectricTestRunner::class)
class PerformanceWrapperTest {
    /**
     * Events may arrive from another thread, so a blocking queue lets the test wait with poll and
     * a timeout.
     */
    private val sent = LinkedBlockingQueue<JSONObject>()
    private val channel = object : PerformanceChannelMarker {
        override fun initialize(context: Context) {}
        override fun sendEvent(event: JSONObject) { sent.add(event) }
    }

    @Before
    fun setUp() {
        // Clearing the shared instance lets initialize build a tracker with this test's channel
        // instead of keeping one from an earlier test.
        PerformanceTracker.instance = null
        PerformanceWrapper.initialize(RuntimeEnvironment.getApplication(), channel)
        PerfTrackerPool.getInstance().callback = PerformanceTrackerCallback(channel)
    }

    private fun begin(id: String) {
        PerformanceWrapper.logPageLoad(id, "home", "/v2/home")
        PerformanceWrapper.markTrace(id, id)
        // The event_value attribute set here is the one the report must carry back.
        PerformanceWrapper.logAttribute(id, "event_value", "200")
    }

    @Test
    fun startTraceEndsTheRequestsTraceAndReportsIt() {
        begin("api_a")
        PerformanceWrapper.startTrace("api_a")
        val event = sent.poll(60, TimeUnit.SECONDS)!!
        assertEquals("/v2/home", event.getString("url"))
        assertEquals("200", event.getString("event_value"))
    }

    @Test
    fun endTraceDropsTheTraceUnreported() {
        begin("api_b")
        PerformanceWrapper.endTrace("api_b")
        // Nothing arriving within 500 ms counts as nothing reported.
        assertNull(sent.poll(500, TimeUnit.MILLISECONDS))
    }
}
