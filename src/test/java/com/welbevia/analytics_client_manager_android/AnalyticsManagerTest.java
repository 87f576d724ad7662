/*
 * Checks two things about AnalyticsManager. First, buildEvent turns dotted sheet cells such as
 * "event.name" into nested JSON, and each dev override maps a dotted path to a props key whose
 * value is copied there. Second, initialize reaches every channel client, even one whose sheet id
 * is 0, and a trigger that no sheet lists sends no event.
 */
package com.welbevia.analytics_client_manager_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.welbevia.analytics_client.ResourceIds;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    @Test
    public void anEventHoldsTheSheetCellsAndThePropsWhereTheOverridesPlaceThem() throws Exception {
        CSVProperties row = new CSVProperties();
        row.put("event.name", "homepage_loaded");
        DevOverrides overrides = new DevOverrides();
        overrides.put("event.section", "event_section");
        overrides.put("context.city_key", "city_key");
        overrides.put("context.request_id", "request_id");
        JSONObject props = new JSONObject().put("event_section", "banner").put("city_key", "city_1").put("customer_id", "c-1");

        // "event.section" maps to "event_section", so event.section becomes
        // props["event_section"], which is "banner". "context.city_key" gives context.city_key =
        // "city_1" in the same way.
        JSONObject event = AnalyticsManager.buildEvent(row, overrides, props);

        assertEquals("homepage_loaded", event.getJSONObject("event").getString("name"));
        assertEquals("banner", event.getJSONObject("event").getString("section"));
        assertEquals("city_1", event.getJSONObject("context").getString("city_key"));
        // The override names request_id, but props holds no such key, so nothing is written there.
        assertFalse(event.getJSONObject("context").has("request_id"));
        // customer_id is in props but no override places it, so it is left out of the event.
        assertFalse(event.has("customer_id"));
    }

    @Test
    public void aTriggerNoSheetListsReachesNoChannelAndAMissingSheetStopsNoChannel() {
        final List<String> calls = new ArrayList<>();
        ChannelClient client = new ChannelClient() {
            @Override public void initialize(Context context) { calls.add("init"); }
            @Override public void sendEvent(JSONObject jsonObject) { calls.add("event"); }
        };
        HashMap<String, ChannelConfig> channels = new HashMap<>();
        channels.put("ucserver", new ChannelConfig(ResourceIds.ucserverevents_android, client));
        // Sheet id 0 names no sheet, yet this channel is still initialized, as the two "init"
        // entries show.
        channels.put("broken", new ChannelConfig(0, client));

        AnalyticsManager.initialize(channels, null, RuntimeEnvironment.getApplication(), true, false);
        AnalyticsManager.trackEvent("homepage_loaded", new JSONObject());

        // There is one "init" per channel and no "event", so homepage_loaded reached neither
        // channel.
        assertEquals(List.of("init", "init"), calls);
    }
}
