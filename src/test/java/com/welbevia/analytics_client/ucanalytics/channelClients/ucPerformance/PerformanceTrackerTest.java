package com.welbevia.analytics_client.ucanalytics.channelClients.ucPerformance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welbevia.analytics.prometheus.PerfTrackerPool;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PerformanceTrackerTest {

    /** Stands for the performance channel where the test must see what reaches it. */
    static final BlockingQueue<JSONObject> sent = new LinkedBlockingQueue<>();

    static class Channel implements PerformanceChannelMarker {
        @Override public void initialize(Context context) { }
        @Override public void sendEvent(JSONObject event) { sent.add(event); }
    }

    private PerformanceTracker tracker;

    @Before
    public void setUp() {
        // The app's start made its own tracker over the real performance channel: this test's stands in its place.
        PerformanceTracker.instance = null;
        PerformanceTracker.init(RuntimeEnvironment.getApplication(), new Channel());
        PerfTrackerPool.getInstance().callback = new PerformanceTrackerCallback(new Channel());
        tracker = PerformanceTracker.getInstance();
        sent.clear();
    }

    @Test
    public void aFinishedApiTraceReachesThePerformanceChannel() throws Exception {
        tracker.trackApiLoad("api_1", "home", "/v2/home");
        tracker.putTraceAttribute("api_1", "api_1");
        tracker.logEvent("api_1", "event_value", "200");
        // The timer starts on the pool's thread: the 20 ms are counted from once it has.
        CountDownLatch started = new CountDownLatch(1);
        PerfTrackerPool.getInstance().handler.post(started::countDown);
        assertTrue(started.await(60, TimeUnit.SECONDS));
        Thread.sleep(20);
        tracker.endTrace("api_1");

        JSONObject event = sent.poll(60, TimeUnit.SECONDS);
        assertEquals("api_loaded", event.getString("event_name"));
        assertEquals("home", event.getString("event_page"));
        assertEquals("/v2/home", event.getString("url"));
        assertEquals("200", event.getString("event_value"));
        assertTrue(event.getLong("time") >= 20);
    }

    @Test
    public void goingToTheBackgroundCancelsRunningTracesUnsent() throws Exception {
        tracker.trackPageLoad("page_1", "home");
        tracker.putTraceAttribute("page_1", "page_1");
        // The pool takes the trace and its timer on its own thread: the app goes to the background once both ran.
        CountDownLatch taken = new CountDownLatch(1);
        PerfTrackerPool.getInstance().handler.post(taken::countDown);
        assertTrue(taken.await(60, TimeUnit.SECONDS) && tracker.hasTrace("page_1"));
        PerfTrackerPool.getInstance().onBecameBackground();
        tracker.endTrace("page_1");

        assertNull(sent.poll(500, TimeUnit.MILLISECONDS));
        assertFalse(tracker.hasTrace("page_1"));
    }
}
