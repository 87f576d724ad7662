/*
 * Tests the analytics client against a JDK HttpServer on a free localhost port. The first test
 * serves config and events endpoints and clears the events table. It builds a client with a
 * session manager and the database, logs one event and waits for the config to arrive. It then
 * flushes and requires every event in the first posted batch to carry the session id and user id.
 * The second test checks that building fails without an install source. waitFor idles the main
 * looper and sleeps until its condition holds or 60 seconds pass.
 */
package com.welbevia.analytics.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welbevia.analytics.database.DatabaseHelper;
import com.welbevia.analytics.extra.Util;
import com.welbevia.analytics.models.AttributionInfo;
import com.welbevia.analytics.models.ClientInfo;
import com.welbevia.analytics.models.UserType;
import com.welbevia.analytics.session.SessionManagerImpl;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsClientTest {

    private HttpServer server;
    /**
     * The server's handler thread appends here while the test thread reads; CopyOnWriteArrayList
     * lets both use the list without locking.
     */
    private final List<String> posted = new CopyOnWriteArrayList<>();

    @After
    public void stop() {
        // Server stays null in the builder test, which never starts one.
        if (server != null) server.stop(0);
    }

    @Test
    public void anEventIsStoredThenSentInTheNextBatchOnceTheServerConfigArrives() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // The config reply gives a server time and the session uuid that the session manager takes
        // up.
        server.createContext("/analytics/getconfig", ex -> answer(ex, "{\"server_time\":1700000000000,\"uuid\":\"session-1\"}"));
        server.createContext("/analytics/events", ex -> {
            posted.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer(ex, "{}");
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        // The events table is one per JVM: the app's server channel of earlier tests leaves its events there.
        DatabaseHelper.getInstance(context).getWritableDatabase().delete("events_ucserver", null, null);
        SessionManagerImpl sessions = new SessionManagerImpl();
        sessions.init(context);
        // The environment returns the server URL, "events" and the name of the table cleared
        // above. The test's endpoints sit under that URL.
        AnalyticsClient client = new AnalyticsClient.Builder(context)
                .setClientInfo(new Info())
                .setInstallSource(new Source())
                .setEnvironment(new Environment("http://localhost:" + server.getAddress().getPort() + "/analytics/"))
                .setSessionManager(sessions)
                .setDatabase(DatabaseHelper.getInstance(context))
                .setAppInfo(uuid -> { })
                .build();

        client.onEvent("{\"event_name\":\"homepage_loaded\"}");
        // The event is logged before the config arrives, and the test waits until the config is no
        // longer pending.
        waitFor(() -> !sessions.isConfigPending());
        assertEquals("session-1", sessions.getSession().getUuid());

        // The batch may hold other events, so every entry is checked for the session and user, and
        // homepage_loaded must be among them.
        client.flushBatch();
        waitFor(() -> !posted.isEmpty());
        JSONArray batch = new JSONArray(posted.get(0));
        boolean found = false;
        for (int i = 0; i < batch.length(); i++) {
            JSONObject event = batch.getJSONObject(i);
            assertEquals("session-1", event.getJSONObject("session").getString("session_id"));
            assertEquals("customer-7", event.getJSONObject("user").getString("user_id"));
            found |= "homepage_loaded".equals(event.optString("event_name"));
        }
        assertTrue(found);
    }

    @Test
    public void aClientWithoutInstallSourceIsNotBuilt() {
        try {
            // No install source is set, so build throws a RuntimeException with the message below,
            // spelled as in the code.
            new AnalyticsClient.Builder(RuntimeEnvironment.getApplication())
                    .setClientInfo(new Info())
                    .setEnvironment(new Environment("http://localhost/"))
                    .build();
            // fail() throws an AssertionError, which is not a RuntimeException, so it escapes the
            // catch and fails the test if build succeeds.
            fail();
        } catch (RuntimeException e) {
            assertEquals("AnalyticsIntallSourceProvider cannot be null", e.getMessage());
        }
    }

    /**
     * Sends status 200 with the exact byte length as the content length. Closing the body stream
     * ends the exchange.
     */
    private static void answer(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Checks the condition before each idle. Once 60 seconds have passed it fails with "timed
     * out".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Feeds the builder the server URL through getAppName, along with fixed platform and
     * environment names.
     */
    private static class Environment extends AnalyticsEventEnvironment {
        private final String url;

        Environment(String url) {
            this.url = url;
        }

        @Override public String getAppName() { return url; }
        @Override public String getPlatform() { return "events"; }
        @Override public String getEnvironmentName() { return "events_ucserver"; }
    }

    /**
     * Gives fixed client values: user id customer-7, which the batch check expects, and WIFI as
     * the only allowed event type.
     */
    private static class Info implements ClientInfo {
        @Override public String getVersion() { return "7.1"; }
        @Override public String getBundleVersion() { return null; }
        @Override public String getDeviceId() { return "device-1"; }
        @Override public String getIdfa() { return null; }
        @Override public String getDeviceOs() { return "35"; }
        @Override public String getCarrier() { return "carrier"; }
        @Override public String getIpAddress() { return "::1"; }
        @Override public float getLat() { return 12.5f; }
        @Override public float getLong() { return 77.25f; }
        @Override public String getBandwidth() { return "wifi"; }
        @Override public String getUserId() { return "customer-7"; }
        @Override public UserType getUserType() { return UserType.UserTypeCustomer; }
        @Override public List<Util.EventType> getAllowedEventTypes() { return Arrays.asList(Util.EventType.WIFI); }
    }

    /**
     * Sets the three UTM fields and leaves every other attribution field null.
     */
    private static class Source implements AttributionInfo {
        @Override public String getUtmSource() { return "google"; }
        @Override public String getUtmMedium() { return "cpc"; }
        @Override public String getUtmCampaign() { return "spring"; }
        @Override public String getUtmContent() { return null; }
        @Override public String getUtmText() { return null; }
        @Override public String getAfPid() { return null; }
        @Override public String getAfCampaign() { return null; }
        @Override public String getAfInstallTime() { return null; }
        @Override public String getAfClickTime() { return null; }
        @Override public String getAfCampaignId() { return null; }
        @Override public String getAfChannel() { return null; }
        @Override public String getCreationSource() { return null; }
    }
}
