/*
 * Keeps configs, overrides and parsed sheets in static fields that initialize fills and trackEvent
 * reads. A trackEvent call before initialize finds an empty config map and sends nothing. Both
 * methods are synchronized on the class, so a re-initialize can't interleave with a send.
 */
package com.welbevia.analytics_client_manager_android;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends each trigger to every channel whose event sheet lists it. The event a channel gets holds
 * the sheet's cells for that trigger, then the trigger's properties placed where the channel's
 * overrides say; a key path with dots ("event.section") makes nested objects.
 */
public class AnalyticsManager {

    private static final String TAG = "AnalyticsManager";

    private static HashMap<String, ChannelConfig> channelConfigs = new HashMap<>();
    private static HashMap<String, HashMap<String, DevOverrides>> devOverrides = new HashMap<>();
    private static final HashMap<String, HashMap<String, CSVProperties>> sheets = new HashMap<>();
    private static boolean enableLogging;
    private static boolean dryRun;

    /**
     * Reads each channel's sheet (a raw CSV resource named by the channel id) and initializes its
     * client. With dryRun the events are built and logged but not handed to the clients.
     */
    public static synchronized void initialize(HashMap<String, ChannelConfig> channelConfigs,
                                               HashMap<String, HashMap<String, DevOverrides>> devOverrides,
                                               Context context,
                                               boolean enableLogging,
                                               boolean dryRun) {
        // The caller's map is kept by reference. A channel added to it later has no sheet, so
        // trackEvent skips it.
        AnalyticsManager.channelConfigs = channelConfigs;
        AnalyticsManager.devOverrides = devOverrides != null ? devOverrides : new HashMap<String, HashMap<String, DevOverrides>>();
        AnalyticsManager.enableLogging = enableLogging;
        AnalyticsManager.dryRun = dryRun;
        // Clearing first drops the sheets of channels that are no longer configured.
        sheets.clear();
        for (Map.Entry<String, ChannelConfig> entry : channelConfigs.entrySet()) {
            HashMap<String, CSVProperties> triggers = null;
            try {
                triggers = AnalyticsUtility.readCsvTriggers(context.getResources(), entry.getValue().getChannelId());
            } catch (RuntimeException e) {
                Log.e(TAG, "No event sheet for channel " + entry.getKey(), e);
            }
            sheets.put(entry.getKey(), triggers != null ? triggers : new HashMap<String, CSVProperties>());
            entry.getValue().getClient().initialize(context);
        }
    }

    public static synchronized void trackEvent(String trigger, JSONObject params) {
        for (Map.Entry<String, ChannelConfig> entry : channelConfigs.entrySet()) {
            HashMap<String, CSVProperties> triggers = sheets.get(entry.getKey());
            CSVProperties row = triggers == null ? null : triggers.get(trigger);
            if (row == null) {
                continue;
            }
            HashMap<String, DevOverrides> channelOverrides = devOverrides.get(entry.getKey());
            DevOverrides overrides = channelOverrides == null ? null : channelOverrides.get(trigger);
            // A JSON error drops only this channel's event, and the loop moves on to the next
            // channel.
            try {
                JSONObject event = buildEvent(row, overrides, params);
                if (enableLogging) {
                    Log.d(TAG, entry.getKey() + " " + trigger + " " + event);
                }
                if (!dryRun) {
                    entry.getValue().getClient().sendEvent(event);
                }
            } catch (JSONException e) {
                Log.e(TAG, "Event " + trigger + " not sent to " + entry.getKey(), e);
            }
        }
    }

    public static JSONObject buildEvent(CSVProperties row, DevOverrides overrides, JSONObject params) throws JSONException {
        JSONObject event = new JSONObject();
        // Example: a row {name: "booked"} with override {"event.section": "event_section"} and
        // params {event_section: "cart"} gives {"name":"booked","event":{"section":"cart"}}.
        for (Map.Entry<String, String> cell : row.entrySet()) {
            putPath(event, cell.getKey(), cell.getValue());
        }
        // Overrides are written after the cells, so a param wins over a cell at the same path. An
        // override whose param is absent leaves the event as it is, and param values keep their
        // JSON type.
        if (overrides != null && params != null) {
            for (Map.Entry<String, String> override : overrides.entrySet()) {
                if (params.has(override.getValue())) {
                    putPath(event, override.getKey(), params.get(override.getValue()));
                }
            }
        }
        return event;
    }

    private static void putPath(JSONObject root, String path, Object value) throws JSONException {
        // For example, "a.b.c" gives the keys a, b and c, and the first two become nested objects.
        String[] keys = path.split("\\.");
        JSONObject node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            // optJSONObject returns null for a key that holds a non-object value, so that value is
            // replaced by a new object.
            JSONObject child = node.optJSONObject(keys[i]);
            if (child == null) {
                child = new JSONObject();
                node.put(keys[i], child);
            }
            node = child;
        }
        // put overwrites any earlier value at this path, including an object built there for a
        // deeper path.
        node.put(keys[keys.length - 1], value);
    }
}
