/*
 * Tests the Wi-Fi configuration task's exchange with an appliance over a fake device client that
 * records every payload. Each test calls execute first. Appliance replies then come in through
 * onDataReceived and status notifications through onDataNotified. The main looper's clock is moved
 * on wherever the task waits before its next status poll. Callback outcomes are appended in order
 * to a single list.
 */
package com.galvoza.magic.core.communication.selsaria.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.core.communication.selsaria.callbacks.WifiConfigCallback;
import com.galvoza.magic.core.onboarding.selsaria.espressif.SelsariaDeviceClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WifiConfigTaskTest {

    /**
     * Holds every payload the task writes, in order, decoded as UTF-8.
     */
    private final List<String> sent = new ArrayList<>();
    private final List<Object> outcomes = new ArrayList<>();

    /**
     * Only sendData has an effect here, and it records the payload; disconnect and reset do
     * nothing.
     */
    private final SelsariaDeviceClient device = new SelsariaDeviceClient() {
        public void sendData(byte[] data) { sent.add(new String(data, StandardCharsets.UTF_8)); }
        public void disconnect() { }
        public void reset() { }
    };

    /**
     * JUnit creates a new test instance for each test method, so each test starts with its own
     * task and empty lists.
     */
    private final WifiConfigTask task = new WifiConfigTask("Home", "secret", "uat-1", new WifiConfigCallback() {
        public void onConfigSent() { outcomes.add("sent"); }
        public void onSuccess() { outcomes.add("success"); }
        public void onError(SelsariaError error) { outcomes.add(error); }
    });

    /**
     * Sends a type 4 status notification with the given lock, mqtt and wifi values to the task, as
     * if the device had sent it.
     */
    private void status(int lock, int mqtt, int wifi) {
        task.onDataNotified(device, ("{\"type\":4,\"lock\":" + lock + ",\"mqtt\":" + mqtt + ",\"wifi\":" + wifi + "}")
                .getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void credentialsAreSentThenStatusIsPolledUntilTheApplianceIsOnline() throws Exception {
        task.execute(device);
        // The first write is the credentials message: type 2, carrying the SSID passed to the
        // task.
        JSONObject credentials = new JSONObject(sent.get(0));
        assertEquals(2, credentials.getInt("type"));
        assertEquals("Home", credentials.getString("ssid"));

        // This is the appliance's type 2 acknowledgement. After three seconds of looper time the
        // task sends its first type 4 status request.
        task.onDataReceived(0, "{\"type\":2}".getBytes(StandardCharsets.UTF_8));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(4, new JSONObject(sent.get(1)).getInt("type"));

        status(1, 0, 0);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // A status with lock 1 and both mqtt and wifi at 0 leads to one more request after the
        // next wait, the third write.
        assertEquals(3, sent.size());
        status(1, 1, 1);
        // With mqtt and wifi both at 1, success is reported at once without idling. The list has
        // exactly two entries, so no error was reported along the way.
        assertEquals(List.of("sent", "success"), outcomes);
    }

    @Test
    public void aWrongPasswordIsReportedOnceTheRetriesRunOut() {
        task.execute(device);
        task.onDataReceived(0, "{\"type\":2}".getBytes(StandardCharsets.UTF_8));
        // Sixteen statuses with wifi -2 are delivered. The last outcome must be the password
        // error, which places that report after the task's retries within these sixteen.
        for (int i = 0; i <= 15; i++) status(1, 0, -2);
        assertEquals(SelsariaError.INCORRECT_PASSWORD_ERROR, outcomes.get(outcomes.size() - 1));
    }

    @Test
    public void aLockedApplianceStopsTheConfiguration() {
        task.execute(device);
        // A status with lock 0, even before any acknowledgement, ends the task with the lock
        // error.
        status(0, 0, 0);
        assertTrue(outcomes.contains(SelsariaError.LOCK_PCB_NOT_AVAILABLE));
    }
}
